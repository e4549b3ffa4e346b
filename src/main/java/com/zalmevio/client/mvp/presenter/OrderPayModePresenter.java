package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.OrderPayModeResponse;
import com.zalmevio.client.mvp.contract.OrderPayModeContract;

public class OrderPayModePresenter extends BasePresenter<OrderPayModeContract.View2> {

    /**
     * Fetches the pay mode of one order; the view is used only while isViewAttached() holds and only for
     * a zero code.
     */
    public void loadOrderPayMode(String orderId) {

        httpData.getOrderPayMode(orderId, new BaseSubscriber<OrderPayModeResponse>(getView()) {
            @Override
            public void onSuccess(OrderPayModeResponse response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showPayMode(response.data);
                }
            }
        });
    }
}
