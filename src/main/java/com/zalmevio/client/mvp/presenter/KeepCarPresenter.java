/*
 * Loads a car's maintenance info and updates its insurance and maintenance dates, driving the
 * maintenance view from the replies. Server messages appear as short toasts. Loading is hidden
 * both on a nonzero code and when the request ends in error, so the view is not left waiting.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.MaintainInfoResponse;
import com.zalmevio.client.mvp.contract.MaintainInfoContract;
import com.zalmevio.client.utils.AppUtils;

public class KeepCarPresenter extends BasePresenter<MaintainInfoContract.View2> {

    public void updateInsureEndTime(String userId, String carId, String endTime, String insureStartTime, String nowMileage, String fristRoadTime, String lastKeepTime, String lastKeepMileage){
        httpData.updateInsureEndTime(userId, carId, endTime, insureStartTime, nowMileage, fristRoadTime, lastKeepTime, lastKeepMileage, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                // The toast shows the server message on success and failure alike; only code 0
                // tells the view that the update went through.
                if (isViewAttached()){
                    AppUtils.showShortToast(base.massage);
                    if (base.code == 0){
                        getView().onInsureEndTimeUpdated();
                    }
                }
            }
        });
    }

    public void getKeepCarInfo(String userId, String carId) {
        httpData.getKeepCarInfo(userId, carId, new BaseSubscriber<MaintainInfoResponse>(getView()) {
            @Override
            public void onSuccess(MaintainInfoResponse response) {
                if (isViewAttached()){
                    if (response.code == 0){
                        getView().showMaintainInfo(response.data);
                    }else {
                        // A failure never reaches showMaintainInfo, so the loading state has to be
                        // cleared here.
                        AppUtils.showShortToast(response.massage);
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs before the loading state is hidden.
                super.onErrorFinished();
                if (isViewAttached()){
                    getView().hideLoading();
                }
            }
        });
    }
}
