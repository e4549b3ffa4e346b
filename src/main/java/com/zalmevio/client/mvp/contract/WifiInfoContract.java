/*
 * Declares View2, which receives a WifiInfo bean, a warning string and a result string, plus a
 * no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.WifiInfoResponse;

public interface WifiInfoContract {
    interface View2 extends TextCallback {
        void showWifiInfo(WifiInfoResponse.WifiInfo wifiInfo);

        void showWarning(String msg);

        void onActionResult(String result);

        void hideLoading();
    }
}
