package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface SocialLoginContract {
    /**
     * Same login and register callbacks as LoginContract, but without showWarning or showVerified.
     */
    interface View2 extends TextCallback {
        void showLogin(LoginBean loginBean);

        void onActionResult(String result);

        void showRegister(LoginBean loginBean);

        void hideLoading();
    }
}
