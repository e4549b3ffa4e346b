package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface LoginFlowContract {
    /**
     * Narrower than LoginContract: it adds only showLogin and onActionResult to TextCallback.
     */
    interface View2 extends TextCallback {
        void showLogin(LoginBean loginBean);

        void onActionResult(String result);
    }
}
