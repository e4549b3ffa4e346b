/*
 * Drives the order and payment steps: it lists usable coupons, prices an order with a coupon, and
 * creates and confirms orders. It also requests WeChat Pay, Alipay or UnionPay data for an order
 * number and reads order and shop details. Each method sends one request through httpData and maps
 * the reply to OrderPayContract.View2 callbacks. Failures fall into two groups: pricing and
 * confirmation call onOrderRequestFailed(), while order creation and the WeChat Pay and Alipay
 * requests call onPayRequestFailed(). UnionPay, the coupon list and the detail loads handle a
 * nonzero code in their own ways.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.bean.StringDataResponse;
import com.zalmevio.client.bean.UnionPayResponse;
import com.zalmevio.client.bean.WXPayResponse;
import com.zalmevio.client.mvp.contract.OrderPayContract;

/**
 * Presenter for the order and payment screens. Every callback checks isViewAttached() before calling
 * getView(), and acts on response.code 0 except where an else branch is shown.
 */
public class OrderPresenter3 extends BasePresenter<OrderPayContract.View2> {
    /**
     * pageNum and pageSize are forwarded for paging. buyNum is an int here, while createOrder
     * takes it as a String.
     */
    public void loadCouponList(int couponType, String orderType, String orderNo, String serviceInfoId, String goodsId, int buyNum, int pageNum, int pageSize) {
        httpData.getOrderCouponList(couponType, orderType, orderNo, serviceInfoId, goodsId, buyNum, pageNum, pageSize, new BaseSubscriber<CouponInfoResponse>(getView()) {
            @Override
            public void onSuccess(CouponInfoResponse response) {
                if (!isViewAttached()) return;

                // A nonzero code makes no view call.
                if (response.code == 0) {
                    getView().showCouponInfo(response.data);
                }
            }
        });
    }

    /**
     * Fetches WeChat Pay data for an existing order number. Any nonzero code goes to
     * onPayRequestFailed().
     */
    public void createWxPayOrder(String orderNumber) {
        httpData.createWXpayOrder(orderNumber, new BaseSubscriber<WXPayResponse>(getView()) {
            @Override
            public void onSuccess(WXPayResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showWxPay(response.data);
                } else {
                    getView().onPayRequestFailed();
                }
            }
        });
    }

    /**
     * Prices the order with the chosen coupon. A nonzero code routes to
     * onOrderRequestFailed().
     */
    public void calculateOrderPrice(String couponNo, String orderType, String orderNo, int buyNum, String serviceInfoId, String goodsId) {
        httpData.reckonOrderPrice(couponNo, orderType, orderNo, buyNum, serviceInfoId, goodsId, new BaseSubscriber<CheckOutResponse>(getView()) {
            @Override
            public void onSuccess(CheckOutResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    // The priced result only goes to showCheckout() and is not kept, so a later
                    // confirmOrder call gets its couponNo again from its own caller.
                    getView().showCheckout(response.data);
                } else {
                    getView().onOrderRequestFailed();
                }
            }
        });
    }

    /**
     * On success the server message, not a data payload, is passed to onActionResult(). A nonzero
     * code routes to onOrderRequestFailed().
     */
    public void confirmOrder(String orderNo, String couponNo, String payModeCode, String payType, String userId, String remark) {
        httpData.confirmOrder(orderNo, couponNo, payModeCode, payType, userId, remark, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    // Only the server's message reaches the view; the order is not reloaded here.
                    getView().onActionResult(response.massage);
                } else {
                    getView().onOrderRequestFailed();
                }
            }
        });
    }

    /**
     * Takes every order field as a String, buyNum included, and forwards all 21 of them, in
     * declaration order, to httpData.createOrder.
     */
    public void createOrder(String orderType, String payModeCode, String deliveryCode, String shopId, String activityId, String goodsId, String buyNum, String buyerMsg, String userId, String userMobile,
                            String deviceId, String name, String mobile, String province, String city, String district, String addressDetail, String serviceInfoId, String insure,
                            String couponNo, String dealerId) {
        httpData.createOrder(orderType, payModeCode, deliveryCode, shopId, activityId, goodsId, buyNum, buyerMsg, userId, userMobile, deviceId, name, mobile, province, city,
                district, addressDetail, serviceInfoId, insure, couponNo, dealerId, new BaseSubscriber<OrderInfoResponse>(getView()) {
            @Override
            public void onSuccess(OrderInfoResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    // On code 0 the created order goes to showOrderInfo(). The payment methods in
                    // this class take an order number rather than these fields.
                    getView().showOrderInfo(response.data);
                } else {
                    // A failed creation is reported as a payment failure, not through
                    // onOrderRequestFailed().
                    getView().onPayRequestFailed();
                }
            }
        });
    }

    /**
     * On success the string in response.data goes to showAlipay(). A nonzero code goes to
     * onPayRequestFailed().
     */
    public void createAlipayOrder(String orderNumber) {
        httpData.createAlipayOrder(orderNumber, new BaseSubscriber<StringDataResponse>(getView()) {
            @Override
            public void onSuccess(StringDataResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showAlipay(response.data);
                } else {
                    getView().onPayRequestFailed();
                }
            }
        });
    }

    /**
     * A nonzero code here only hides loading and keeps the page open, unlike the other payment
     * calls, which call onPayRequestFailed. On success the payload is read through getView(), not a field.
     */
    public void createUnionPayOrder(String orderNumber) {
        httpData.createUnionPayOrder(orderNumber, new BaseSubscriber<UnionPayResponse>(getView()) {
            @Override
            public void onSuccess(UnionPayResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    // The payload is read through the getData() accessor here, whereas the other
                    // calls read a data field.
                    getView().showUnionPay(response.getData());
                } else {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * A nonzero code makes no view call, both here and in loadShopDetail below.
     */
    public void loadOrderDetail(String orderNumber) {
        httpData.getOrderDetail(orderNumber, new BaseSubscriber<OrderDetailResponse>(getView()) {
            @Override
            public void onSuccess(OrderDetailResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showOrderDetail(response.data);
                }
            }
        });
    }

    /**
     * Sends the same getShopDetail request as MaintenancePresenter.loadShopDetail, but checks
     * isViewAttached() before reading the code.
     */
    public void loadShopDetail(String shopId) {
        httpData.getShopDetail(shopId, new BaseSubscriber<BusinessDetailResponse>(getView()) {
            @Override
            public void onSuccess(BusinessDetailResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showBusinessDetail(response.data);
                }
            }
        });
    }
}
