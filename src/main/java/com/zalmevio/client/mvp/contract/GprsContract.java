/*
 * Declares View2, which receives one GPRS bean and a no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.GPRS;

public interface GprsContract {
    interface View2 extends TextCallback {
        void showGprs(GPRS gprs);

        void hideLoading();
    }
}
