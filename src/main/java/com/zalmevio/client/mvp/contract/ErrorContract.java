package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;

public interface ErrorContract {
    interface View2 extends TextCallback {
        /**
         * Adds only downloadUpdate to TextCallback, and its parameter is named body.
         */
        void downloadUpdate(String body);
    }
}
