package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.mvp.contract.OrderListContract;

/**
 * Loads order states and paged order lists for the order-list view, and completes orders.
 */
public class OrderPresenter extends BasePresenter<OrderListContract.View2> {
    public void loadOrderStatus() {
        httpData.getOrderStatus(new BaseSubscriber<OrderStateResponse>(getData()) {
            @Override
            public void onSuccess(OrderStateResponse orderStateResponse) {
                // States are shown only for code 0.
                if(hasData() && orderStateResponse.code == 0) {
                    getData().showOrderStates(orderStateResponse.data);
                }
            }
        });
    }

    public void loadOrderList(String userId, String id, String startTime, String endTime, int page, int pageSize) {
        httpData.getOrderList(userId, id, startTime, endTime, page, pageSize, new BaseSubscriber<OrderListResponse>(getData()) {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {
                if (hasData()) {
                    // Code 0 shows the orders. Other codes only end the loading state.
                    if (orderListResponse.code == 0) {
                        getData().showOrders(orderListResponse.data);
                    } else {
                        getData().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // Failed requests also end loading, after the base error handling.
                super.onErrorFinished();
                if (hasData()) {
                    getData().hideLoading();
                }
            }
        });
    }

    public void completeOrder(String id) {
        httpData.completeTmOrder(id, new BaseSubscriber<Base>(getData()) {
            @Override
            public void onSuccess(Base baseResult) {
                // The server message reaches onActionResult only when completion returns code 0.
                // Failures get only BaseSubscriber's handling.
                if(hasData() && baseResult.code == 0) {
                    getData().onActionResult(baseResult.massage);
                }
            }
        });
    }
}
