/*
 * Declares View2, adding to TextCallback one callback that receives an OrderPayMode bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.OrderPayModeResponse;

public interface OrderPayModeContract {
    interface View2 extends TextCallback {
        void showPayMode(OrderPayModeResponse.OrderPayMode orderPayMode);
    }
}
