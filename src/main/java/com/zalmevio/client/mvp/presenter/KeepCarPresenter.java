package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.MaintainInfoResponse;
import com.zalmevio.client.mvp.contract.MaintainInfoContract;
import com.zalmevio.client.utils.AppUtils;

public class KeepCarPresenter extends BasePresenter<MaintainInfoContract.View2> {

    public void updateInsureEndTime(String userId, String carInsureId, String endTime, String carId, String bean, String bao, String year, String mileage){
        httpData.updateInsureEndTime(userId, carInsureId, endTime, carId, bean, bao, year, mileage, new BaseSubscriber<Base>(getData()) {
            @Override
            public void onSuccess(Base base) {
                if (hasData()){
                    AppUtils.showShortToast(base.massage);
                    if (base.code == 0){
                        getData().onInsureEndTimeUpdated();
                    }
                }
            }
        });
    }

    public void getKeepCarInfo(String userId, String keepkey) {
        httpData.getKeepCarInfo(userId, keepkey, new BaseSubscriber<MaintainInfoResponse>(getData()) {
            @Override
            public void onSuccess(MaintainInfoResponse response) {
                if (hasData()){
                    if (response.code == 0){
                        getData().showMaintainInfo(response.data);
                    }else {
                        AppUtils.showShortToast(response.massage);
                        getData().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (hasData()){
                    getData().hideLoading();
                }
            }
        });
    }
}
