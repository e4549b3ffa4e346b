/*
 * Declares View2, which gets a FlowModel bean and three string callbacks, for a warning message,
 * tip content and an action result.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.FlowResponse;

public interface FlowContract {
    interface View2 extends TextCallback {
        void showWarning(String msg);

        void showTip(String content);

        void onActionResult(String result);

        void showFlow(FlowResponse.FlowModel body);
    }
}
