package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface LoginFlowContract {
    /**
     * Narrower than LoginContract: it adds only showLogin and downloadUpdate to TextCallback.
     */
    interface View2 extends TextCallback {
        void showLogin(LoginBean loginBean);

        void downloadUpdate(String path);
    }
}
