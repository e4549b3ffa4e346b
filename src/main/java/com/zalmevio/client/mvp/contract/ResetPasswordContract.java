/*
 * Declares View2 with showLogin and onActionResult, the same pair that LoginFlowContract.View2
 * declares.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.LoginBean;

public interface ResetPasswordContract {
    interface View2 extends TextCallback {
        void showLogin(LoginBean loginBean);

        void onActionResult(String result);
    }
}
