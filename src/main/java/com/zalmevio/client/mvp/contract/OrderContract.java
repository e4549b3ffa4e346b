package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;

public interface OrderContract {
    interface View2 extends TextCallback {
        /**
         * Adds only onActionResult and hideLoading to TextCallback.
         */
        void onActionResult(String result);

        void hideLoading();
    }
}
