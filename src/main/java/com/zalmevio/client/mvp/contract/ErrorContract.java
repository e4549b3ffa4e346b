/*
 * Declares View2; an implementer must supply every TextCallback method as well as the one declared
 * here.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;

public interface ErrorContract {
    interface View2 extends TextCallback {
        /**
         * Adds only onActionResult to TextCallback.
         */
        void onActionResult(String result);
    }
}
