/*
 * Reads a device's Wi-Fi info and saves a new Wi-Fi name and password for it, reporting to the
 * Wi-Fi view. A failed read just hides loading. A save passes the server message to onActionResult
 * on code 0, or to showWarning otherwise.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.WifiInfoResponse;
import com.zalmevio.client.mvp.contract.WifiInfoContract;

public class WifiPresenter extends BasePresenter<WifiInfoContract.View2> {
    public void getWifiInfo(String deviceId){
        httpData.getWifiInfo(deviceId, new BaseSubscriber<WifiInfoResponse>(getView()) {
            @Override
            public void onSuccess(WifiInfoResponse response) {
                if (isViewAttached()){
                    if (response.code == 0){
                        getView().showWifiInfo(response.data);
                    }else{
                        // A nonzero code only clears loading, and this request defines no error
                        // override.
                        getView().hideLoading();
                    }
                }

            }
        });
    }

    public void saveWifi(String deviceId,String name, String password) {
        httpData.saveWifi(deviceId, name, password, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (isViewAttached()){
                    if (base.code == 0){
                        getView().onActionResult(base.massage);
                    }else {
                        getView().showWarning(base.massage);
                    }
                }
            }
        });
    }
}
