package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface SocialLoginContract {
    /**
     * Same code callbacks as LoginContract, but without showWarning or onPasswordUpdated.
     */
    interface View2 extends TextCallback {
        void onCodeVerified(LoginBean loginBean);

        void onActionResult(String result);

        void onCodeSent(LoginBean loginBean);

        void hideLoading();
    }
}
