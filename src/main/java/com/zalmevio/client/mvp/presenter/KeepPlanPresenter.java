package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.mvp.contract.KeepPlanContract;
import com.zalmevio.client.utils.AppUtils;

public class KeepPlanPresenter extends BasePresenter<KeepPlanContract.View2> {
    public void getKeepPlanInfo(String userId, String maintainId){
        httpData.getKeepPlanInfo(userId, maintainId, new BaseSubscriber<KeepPlanResponse>(getView()) {
            @Override
            public void onSuccess(KeepPlanResponse keepPlanResponse) {
                if (!isViewAttached()){
                    return;
                }
                if (keepPlanResponse.code == 0){
                    getView().showKeepPlan(keepPlanResponse.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()){
                    getView().hideLoading();
                }
            }
        });
    }

    public void updateInsureEndTime(String userId, String keepId, String endTime, String carId, String deadline, String insureId, String year, String mileage){
        httpData.updateInsureEndTime(userId, keepId, endTime, carId, deadline, insureId, year, mileage, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (!isViewAttached()){
                    return;
                }
                AppUtils.showShortToast(base.massage);
            }
        });
    }
}
