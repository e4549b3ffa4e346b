/*
 * View2 adds one showDelivery callback, with the same signature as in AddressContract.View2.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.DeliveryResponse;

public interface DeliveryContract {
    interface View2 extends TextCallback {
        void showDelivery(DeliveryResponse.Delivery delivery);
    }
}
