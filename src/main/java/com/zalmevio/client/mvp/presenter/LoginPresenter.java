/*
 * Runs three verification calls: requesting a code, checking it, and setting a new password, each
 * as one httpData call whose LoginResponse is routed to the view. Code 0 sends the response data
 * to a success callback. Other codes surface the server's massage text: by toast for code
 * requests, by warning for checks, and by onActionResult for password updates. Callbacks run only
 * while the view is attached.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.mvp.contract.LoginContract;
import com.zalmevio.client.utils.AppUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View2> {


    /**
     * timeStamp and encryptionContent are passed through unchanged; this class does not build
     * them.
     */
    public void requestVerificationCode(String mobile, String checkType, String timeStamp, String encryptionContent) {
        httpData.getVerificationCode(mobile, checkType, timeStamp, encryptionContent, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if(isViewAttached()) {
                    // Code 0 passes the data to onCodeSent. Otherwise the server message is
                    // shown as a toast and loading ends.
                    if (loginResponse.code == 0) {
                        getView().onCodeSent(loginResponse.data);
                    } else {
                        AppUtils.showShortToast(loginResponse.massage);
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // After a transport error only loading is hidden; no message is shown here.
                super.onErrorFinished();
                if(isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    public void verifyCode(String mobile, String checkCode) {
        httpData.checkVerification(mobile, checkCode, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if(isViewAttached()) {
                    if (loginResponse.code == 0) {
                        getView().onCodeVerified(loginResponse.data);
                    } else {
                        // A failed check shows the server message as a warning but, unlike the
                        // code request, does not hide loading. Errors get only BaseSubscriber's
                        // handling.
                        getView().showWarning(loginResponse.massage);
                    }
                }
            }
        });

    }

    public void updatePassword(String mobile, String passWord, String sign, String code) {
        httpData.updatePassWord(mobile, passWord, sign, code, new BaseSubscriber<LoginResponse>(getView()) {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if(isViewAttached()) {
                    // Code 0 goes to onPasswordUpdated. Other codes pass the server message to
                    // showUpdateError.
                    if (loginResponse.code == 0) {
                        getView().onPasswordUpdated(loginResponse.data);
                    } else {
                        // Any non-zero code sends the server message to onActionResult.
                        getView().onActionResult(loginResponse.massage);
                    }
                }
            }
        });
    }
}
