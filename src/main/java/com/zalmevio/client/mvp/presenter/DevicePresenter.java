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
     * Looks up the device for the given car, device id and device password; on a zero code the result goes
     * to showObdActive().
     */
    public void validateDevice(String carBaseInfoId, String deviceId, String devicePwd) {

        httpData.validateDevice(carBaseInfoId, deviceId, devicePwd, new BaseSubscriber<ValidateDeviceResponse>(getView()) {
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
    public void activateObd(String carBaseInfoId, String deviceId, String devicePwd, String VINcode) {

        httpData.activeObd(carBaseInfoId, deviceId, devicePwd, VINcode, new BaseSubscriber<Base>(getView()) {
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
