/*
 * Fetches the keep handbook for one user's car and hands its data to showKeepHandbook when the
 * code is 0 and the view is attached. Any other response leaves the view untouched by this class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.contract.KeepHandbookContract;

public class KeepHandbookPresenter extends BasePresenter<KeepHandbookContract.View2> {


    public void loadKeepHandbook(String userId, String carId) {
        httpData.getKeepHandbook(userId, carId, new BaseSubscriber<KeepHandbookResponse>(getView()) {
            @Override
            public void onSuccess(KeepHandbookResponse response) {
                if(isViewAttached() && response.code == 0) {
                    getView().showKeepHandbook(response.data);
                }
            }
        });
    }
}
