/*
 * Fetches the user's initial profile data and, when the reply code is 0 and a view is still
 * attached, hands it to the view; nonzero codes are dropped with no message.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.mvp.contract.MyInfoContract;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.View2> {
    public void getMeInitInfo(String userId){
        httpData.getMeInitInfo(userId, new BaseSubscriber<MyInfoResponse>(getView()) {
            @Override
            public void onSuccess(MyInfoResponse response) {
                if (!isViewAttached()){
                    return;
                }
                if (response.code == 0){
                    getView().showMyInfo(response.data);
                }
            }
        });
    }
}
