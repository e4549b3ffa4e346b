/*
 * Declares View2, which receives an OBDManger bean, a result string and a no-argument onLoadFailed
 * through separate callbacks.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.OBDManagerResponse;

public interface ObdManagerContract {
    interface View2 extends TextCallback {


        void onActionResult(String result);

        void onLoadFailed();

        void showObdManager(OBDManagerResponse.OBDManger obdManger);
    }
}
