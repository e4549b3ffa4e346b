/*
 * Requests the insurance info for one user's car and passes its data to showInsureInfo when the
 * code is 0 and the view is still attached. Other codes and errors get no view callback from this
 * class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.InsureInfoResponse;
import com.zalmevio.client.mvp.contract.InsureInfoContract;

public class InsurancePresenter extends BasePresenter<InsureInfoContract.View2> {


    public void loadInsureInfo(String userId, String carId) {
        httpData.getInsureInfo(userId, carId, new BaseSubscriber<InsureInfoResponse>(getView()) {
            @Override
            public void onSuccess(InsureInfoResponse insureInfoResponse) {
                if(isViewAttached() && insureInfoResponse.code == 0) {
                    getView().showInsureInfo(insureInfoResponse.data);
                }
            }
        });
    }
}
