package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;

public interface OrderContract {
    interface View2 extends TextCallback {
        /**
         * Adds only downloadUpdate and hideLoading to TextCallback.
         */
        void downloadUpdate(String path);

        void hideLoading();
    }
}
