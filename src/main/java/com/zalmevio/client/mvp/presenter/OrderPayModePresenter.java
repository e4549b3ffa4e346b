package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.OrderPayModeResponse;
import com.zalmevio.client.mvp.contract.OrderPayModeContract;

public class OrderPayModePresenter extends BasePresenter<OrderPayModeContract.View2> {

    /**
     * Fetches the pay mode of one order; the view is used only while hasData() holds and only for
     * a zero code.
     */
    public void loadOrderPayMode(String orderId) {

        httpData.getOrderPayMode(orderId, new BaseSubscriber<OrderPayModeResponse>(getData()) {
            @Override
            public void onSuccess(OrderPayModeResponse response) {

                if (!hasData()) return;

                if (response.code == 0) {
                    getData().showPayMode(response.data);
                }
            }
        });
    }
}
