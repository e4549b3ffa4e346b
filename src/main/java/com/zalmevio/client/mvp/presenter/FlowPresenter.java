/*
 * Handles a car's traffic features: it loads flow figures by car id, switches Wi-Fi on a device
 * and sets a flow alarm value, and reports all three to a FlowContract.View2. Each callback drops
 * the result when no view is attached and treats code 0 as success.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.mvp.contract.FlowContract;

public class FlowPresenter extends BasePresenter<FlowContract.View2> {
    public void loadFlowInfo(String carId) {
        // The id types differ: flow is read by carId, while the two write calls take a deviceId.
        httpData.flowMonitoring(carId, new BaseSubscriber<FlowResponse>(getView()) {
            @Override
            public void onSuccess(FlowResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showFlow(response.data);
                }
            }
        });
    }

    /**
     * On success the view receives the onOff argument, not anything from the response. On
     * failure the server message is shown as a warning.
     */
    public void switchWifi(String deviceId, String onOff) {
        // onOff is captured by the anonymous subscriber, so the success branch can hand it back
        // without reading the response.
        httpData.switchWifi(deviceId, onOff, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(onOff);
                } else {
                    getView().showWarning(response.massage);
                }
            }
        });
    }

    public void setFlowAlarm(String deviceId, String flowAlarm) {
        httpData.setFlowAlarm(deviceId, flowAlarm, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    // Success shows the server message as a tip. Unlike switchWifi, a nonzero code
                    // is not reported from here.
                    getView().showTip(response.massage);
                }
            }
        });
    }
}
