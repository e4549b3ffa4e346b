package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.mvp.contract.CheckoutContract;

/**
 * Every callback calls the view only while isViewAttached() is true; otherwise the result is dropped.
 */
public class OrderConfirmPresenter extends BasePresenter<CheckoutContract.View2> {
    /**
     * 加载订单支付可用优惠券
     *
     * @param couponType
     * @param orderType
     * @param orderNo
     * @param serviceInfoId
     * @param goodsId
     * @param buyNum
     * @param pageNum
     * @param pageSize
     */
    public void loadCoupons(int couponType, String orderType, String orderNo, String serviceInfoId, String goodsId, int buyNum, int pageNum, int pageSize) {
        // Arguments reach getOrderCouponList in the order received; buyNum, pageNum and pageSize pass
        // through unchecked.
        httpData.getOrderCouponList(couponType, orderType, orderNo, serviceInfoId, goodsId, buyNum, pageNum, pageSize,
                new BaseSubscriber<CouponInfoResponse>(getView()) {
                    @Override
                    public void onSuccess(CouponInfoResponse response) {
                        if (isViewAttached()) {
                            // A non-zero code is handled like a failed request.
                            if (response.code == 0) {
                                getView().showCouponInfo(response.data);
                            } else {
                                getView().onCouponsLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        // The base error handling runs first, then onCouponsLoadFailed runs.
                        super.onErrorFinished();
                        if (isViewAttached()) {
                            getView().onCouponsLoadFailed();
                        }
                    }
                });
    }

    /**
     * 加载订单支付可用地址
     *
     * @param memberId
     */
    public void loadAddresses(String memberId) {
        // A non-zero code and a failed request both end in onAddressesLoadFailed, so the screen
        // cannot tell no addresses from a failure.
        httpData.getOrderAddressList(memberId,
                new BaseSubscriber<AddressResponse>(getView()) {
                    @Override
                    public void onSuccess(AddressResponse response) {
                        if (isViewAttached()) {
                            if (response.code == 0) {
                                getView().showAddresses(response.data);
                            } else {
                                getView().onAddressesLoadFailed();
                            }
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        super.onErrorFinished();
                        if (isViewAttached()) {
                            getView().onAddressesLoadFailed();
                        }
                    }
                });
    }

    /**
     * 加载商品列表
     *
     * @param goodsTypeId
     * @param activityId
     * @param page
     * @param rows
     */
    public void loadGoods(String goodsTypeId, String activityId, int page, int rows) {
        // Only goods type, activity and paging are supplied; the four other filters are passed as
        // null.
        httpData.getGoodList(goodsTypeId, activityId, null, null, null, null, page, rows,
                new BaseSubscriber<GoodListResponse>(getView()) {
                    @Override
                    public void onSuccess(GoodListResponse response) {
                        // There is no error override, so a non-zero code or a failed request
                        // leaves the goods list as it was.
                        if (isViewAttached() && response.code == 0) {
                            getView().showGoods(response.data);
                        }
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////
    //                         See the below(计算订单价格)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 计算订单价格
     *
     * @param couponNo
     * @param orderType
     * @param orderNo
     * @param goodsCount
     * @param serviceInfoId
     * @param goodsId
     */
    public void reckonPrice(String couponNo, String orderType, String orderNo, int goodsCount, String serviceInfoId, String goodsId) {
        // The price comes from the server, based on coupon, order type, order, count, service and goods;
        // nothing is computed here.
        httpData.reckonOrderPrice(couponNo, orderType, orderNo, goodsCount, serviceInfoId, goodsId,
                new BaseSubscriber<CheckOutResponse>(getView()) {
                    @Override
                    public void onSuccess(CheckOutResponse response) {
                        if (isViewAttached()) {
                            if (response.code == 0) {
                                getView().showCheckout(response.data);
                            } else {
                                // On a non-zero code only the loading indicator is cleared, and
                                // the checkout shown before stays unchanged.
                                getView().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onErrorFinished() {
                        super.onErrorFinished();
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    ///////////////////////////////////////////////////////////////////////////
    //                         See the below(提交订单)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 提交订单
     *
     * @param orderType
     * @param payModeCode
     * @param deliveryCode
     * @param shopId
     * @param activityId
     * @param goodsId
     * @param buyNum
     * @param buyerMsg
     * @param userId
     * @param userMobile
     * @param deviceId
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param addressDetail
     * @param serviceInfoId
     * @param insure
     * @param couponNo
     * @param dealerId
     */
    public void submitOrder(String orderType, String payModeCode, String deliveryCode, String shopId, String activityId,
                            String goodsId, String buyNum, String buyerMsg, String userId, String userMobile, String deviceId, String name, String mobile, String province, String city,
                            String district, String addressDetail, String serviceInfoId, String insure, String couponNo, String dealerId) {
        // Most fields are Strings in a fixed order, so swapping two of them still compiles and
        // sends wrong data.
        httpData.createOrder(orderType, payModeCode, deliveryCode, shopId, activityId, goodsId, buyNum,
                buyerMsg, userId, userMobile, deviceId, name, mobile, province, city,
                district, addressDetail, serviceInfoId, insure, couponNo, dealerId,
                new BaseSubscriber<OrderInfoResponse>(getView()) {
                    @Override
                    public void onSuccess(OrderInfoResponse response) {
                        // Only code 0 reaches the view; other codes and failed requests get no
                        // view call here.
                        if (isViewAttached() && response.code == 0) {
                            getView().showOrderInfo(response.data);
                        }
                    }
                });
    }
}
