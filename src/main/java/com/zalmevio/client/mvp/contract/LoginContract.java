package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface LoginContract {
    interface View2 extends TextCallback {
        /**
         * onCodeVerified, onPasswordUpdated and onCodeSent all take a LoginBean, so implementers must
         * handle each one separately.
         */
        void onCodeVerified(LoginBean loginBean);

        void showWarning(String msg);

        void onActionResult(String result);

        void onPasswordUpdated(LoginBean loginBean);

        void hideLoading();

        void onCodeSent(LoginBean loginBean);
    }
}
