package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderStateResponse;

import java.util.List;

public interface OrderListContract {
    /**
     * Orders and order states come through separate methods with separate lists. This interface
     * fixes no order between them.
     */
    interface View2 extends TextCallback {
        void showOrders(List<OrderListResponse.OrderItem> orderItems);

        void showOrderStates(List<OrderStateResponse.OrderState> orderStates);

        void onActionResult(String result);

        void hideLoading();
    }
}
