package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.ValidateDeviceResponse;
import com.zalmevio.client.mvp.contract.ValidateDeviceContract;

/**
 * 绑定obd
 */

public class DevicePresenter extends BasePresenter<ValidateDeviceContract.Callback> {

    /**
     * Looks up the device for the given code, ID card and mobile; on a zero code the result goes
     * to showObdActive().
     */
    public void validateDevice(String code, String idCard, String mobile) {

        httpData.validateDevice(code, idCard, mobile, new BaseSubscriber<ValidateDeviceResponse>(getView()) {
            @Override
            public void onSuccess(ValidateDeviceResponse response) {

                if (!isViewAttached())
                    return;

                if (response.code == 0) {
                    getView().showObdActive(response.data);
                }
            }
        });

    }

    /**
     * On a zero code the server's massage text is handed to onObdActivated(); any other code reaches
     * the view only through BaseSubscriber.
     */
    public void activateObd(String obd, String code, String idCard, String mobile) {

        httpData.activeObd(obd, code, idCard, mobile, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached())
                    return;

                if (response.code == 0) {
                    getView().onObdActivated(response.massage);
                }
            }
        });

    }
}
