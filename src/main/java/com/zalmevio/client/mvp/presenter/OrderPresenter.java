/*
 * Loads the order status list and paged orders, and completes an order by number, reporting each
 * result to an OrderListContract view. The order list request is the only one that hides loading
 * on failure, both on a non-zero code and on a transport error. The status and completion requests
 * act only on code 0.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.mvp.contract.OrderListContract;

public class OrderPresenter extends BasePresenter<OrderListContract.View2> {
    public void loadOrderStatus() {
        httpData.getOrderStatus(new BaseSubscriber<OrderStateResponse>(getView()) {
            @Override
            public void onSuccess(OrderStateResponse orderStateResponse) {
                if(isViewAttached() && orderStateResponse.code == 0) {
                    getView().showOrderStates(orderStateResponse.data);
                }
            }
        });
    }

    /**
     * status, type and payStatus are passed straight through to the request, with page and
     * pageSize choosing the slice.
     */
    public void loadOrderList(String userId, String status, String type, String payStatus, int page, int pageSize) {
        httpData.getOrderList(userId, status, type, payStatus, page, pageSize, new BaseSubscriber<OrderListResponse>(getView()) {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {
                if (isViewAttached()) {
                    if (orderListResponse.code == 0) {
                        getView().showOrders(orderListResponse.data);
                    } else {
                        // Hiding loading on a non-zero code keeps the view out of its loading
                        // state when no orders arrive.
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // The base handling runs before loading is hidden.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }

    public void completeOrder(String orderNo) {
        httpData.completeTmOrder(orderNo, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base baseResult) {
                // The server message reaches onActionResult only when completion returns code 0.
                // Failures get only BaseSubscriber's handling.
                if(isViewAttached() && baseResult.code == 0) {
                    getView().onActionResult(baseResult.massage);
                }
            }
        });
    }
}
