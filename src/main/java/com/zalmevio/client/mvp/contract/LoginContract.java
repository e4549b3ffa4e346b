package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface LoginContract {
    interface View2 extends TextCallback {
        /**
         * showLogin, showRegister and showVerified all take a LoginBean, so implementers must
         * handle each one separately.
         */
        void showLogin(LoginBean loginBean);

        void showWarning(String msg);

        void onActionResult(String result);

        void showRegister(LoginBean loginBean);

        void hideLoading();

        void showVerified(LoginBean loginBean);
    }
}
