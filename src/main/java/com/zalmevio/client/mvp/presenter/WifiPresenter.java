package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.WifiInfoResponse;
import com.zalmevio.client.mvp.contract.WifiInfoContract;

public class WifiPresenter extends BasePresenter<WifiInfoContract.View2> {
    public void getWifiInfo(String userId){
        httpData.getWifiInfo(userId, new BaseSubscriber<WifiInfoResponse>(getData()) {
            @Override
            public void onSuccess(WifiInfoResponse response) {
                if (hasData()){
                    if (response.code == 0){
                        getData().showWifiInfo(response.data);
                    }else{
                        getData().hideLoading();
                    }
                }

            }
        });
    }

    public void saveWifi(String userId,String name, String password) {
        httpData.saveWifi(userId, name, password, new BaseSubscriber<Base>(getData()) {
            @Override
            public void onSuccess(Base base) {
                if (hasData()){
                    if (base.code == 0){
                        getData().onActionResult(base.massage);
                    }else {
                        getData().showWarning(base.massage);
                    }
                }
            }
        });
    }
}
