package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.mvp.contract.KeepPlanContract;
import com.zalmevio.client.utils.AppUtils;

public class KeepPlanPresenter extends BasePresenter<KeepPlanContract.View2> {
    public void getKeepPlanInfo(String userId, String maintainId){
        httpData.getKeepPlanInfo(userId, maintainId, new BaseSubscriber<KeepPlanResponse>(getData()) {
            @Override
            public void onSuccess(KeepPlanResponse keepPlanResponse) {
                if (!hasData()){
                    return;
                }
                if (keepPlanResponse.code == 0){
                    getData().showKeepPlan(keepPlanResponse.data);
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

    public void updateInsureEndTime(String userId, String keepId, String endTime, String carId, String deadline, String insureId, String year, String mileage){
        httpData.updateInsureEndTime(userId, keepId, endTime, carId, deadline, insureId, year, mileage, new BaseSubscriber<Base>(getData()) {
            @Override
            public void onSuccess(Base base) {
                if (!hasData()){
                    return;
                }
                AppUtils.showShortToast(base.massage);
            }
        });
    }
}
