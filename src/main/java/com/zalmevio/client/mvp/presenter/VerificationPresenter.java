package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.mvp.contract.SocialLoginContract;
import com.zalmevio.client.utils.AppUtils;

public class VerificationPresenter extends BasePresenter<SocialLoginContract.View2> {
    public void getVerificationCode(String mobile, String weichatNo, String qq, String register) {
        httpData.getVerificationCode(mobile, weichatNo, qq, register, new BaseSubscriber<LoginResponse>(getData()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!hasData()) {
                    return;
                }
                if (response.code == 0) {
                    getData().showRegister(response.data);
                } else {
                    AppUtils.showShortToast(response.massage);
                    getData().hideLoading();
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (hasData()) {
                    getData().hideLoading();
                }
            }
        });
    }

    public void checkVerification(String verification, String key) {
        httpData.checkVerification(verification, key, new BaseSubscriber<LoginResponse>(getData()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!hasData()) {
                    return;
                }
                if (response.code == 0) {
                    getData().showLogin(response.data);
                } else {
                    getData().onActionResult(response.massage);
                }
            }
        });

    }
}
