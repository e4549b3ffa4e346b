/*
 * Requests a verification code for a mobile number and then checks the code the user entered,
 * reporting to the social login view. When sending fails, the server message appears as a toast
 * and loading is hidden, on a nonzero code or an error. When checking fails with a nonzero code,
 * the server message goes to onActionResult.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.mvp.contract.SocialLoginContract;
import com.zalmevio.client.utils.AppUtils;

public class VerificationPresenter extends BasePresenter<SocialLoginContract.View2> {
    /**
     * timeStamp and encryptionContent pass through unchanged, so the caller must build them.
     */
    public void getVerificationCode(String mobile, String type, String timeStamp, String encryptionContent) {
        httpData.getVerificationCode(mobile, type, timeStamp, encryptionContent, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.code == 0) {
                    getView().onCodeSent(response.data);
                } else {
                    AppUtils.showShortToast(response.massage);
                    getView().hideLoading();
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first, then the loading state is cleared.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    public void checkVerification(String mobile, String code) {
        httpData.checkVerification(mobile, code, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.code == 0) {
                    getView().onCodeVerified(response.data);
                } else {
                    // Unlike sending, a failed check neither hides loading nor overrides error
                    // handling.
                    getView().onActionResult(response.massage);
                }
            }
        });

    }
}
