/*
 * Declares View2, the callbacks a view implements to receive a list of AddressBean entries, a
 * Delivery bean, a result string and a no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.DeliveryResponse;

import java.util.List;

public interface AddressContract {
    interface View2 extends TextCallback {
        void showAddresses(List<AddressResponse.AddressBean> addressBeans);

        void showDelivery(DeliveryResponse.Delivery body);

        void onActionResult(String result);

        void hideLoading();
    }
}
