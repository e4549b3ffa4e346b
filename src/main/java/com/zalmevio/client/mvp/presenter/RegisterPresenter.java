package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.mvp.contract.ResetPasswordContract;

public class RegisterPresenter extends BasePresenter<ResetPasswordContract.View2> {

    /**
     * A zero code passes the returned login data to showLogin(); any other code passes the
     * server's massage text to onActionResult().
     */
    public void register(String mobile, String passWord, String sign, String code) {

        httpData.register(mobile, passWord, sign, code, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showLogin(response.data);
                } else {
                    getView().onActionResult(response.massage);
                }
            }
        });

    }
}
