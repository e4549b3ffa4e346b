/*
 * Fetches the maintenance plan for a user's car and updates insurance and maintenance dates
 * through the same update request that KeepCarPresenter uses. The plan is shown only on code 0. An
 * error hides the loading state, while a nonzero code leaves the view as it is.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.KeepPlanResponse;
import com.zalmevio.client.mvp.contract.KeepPlanContract;
import com.zalmevio.client.utils.AppUtils;

public class KeepPlanPresenter extends BasePresenter<KeepPlanContract.View2> {
    public void getKeepPlanInfo(String userId, String carId){
        httpData.getKeepPlanInfo(userId, carId, new BaseSubscriber<KeepPlanResponse>(getView()) {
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
                // The base error handling runs first; loading is hidden only while a view is
                // attached.
                super.onErrorFinished();
                if (isViewAttached()){
                    getView().hideLoading();
                }
            }
        });
    }

    public void updateInsureEndTime(String userId, String carId, String endTime, String insureStartTime, String nowMileage, String fristRoadTime, String lastKeepTime, String lastKeepMileage){
        httpData.updateInsureEndTime(userId, carId, endTime, insureStartTime, nowMileage, fristRoadTime, lastKeepTime, lastKeepMileage, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (!isViewAttached()){
                    return;
                }
                // Unlike the plan request, the update reports only through a toast of the server
                // message, whatever the code, and never calls back into the view.
                AppUtils.showShortToast(base.massage);
            }
        });
    }
}
