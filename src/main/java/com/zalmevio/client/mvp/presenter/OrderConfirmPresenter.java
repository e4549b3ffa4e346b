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
     * @param memberId
     * @param token
     * @param goodsId
     * @param addressId
     * @param couponCode
     * @param page
     * @param rows
     * @param state
     */
    public void loadCoupons(int memberId, String token, String goodsId, String addressId, String couponCode, int page, int rows, int state) {
        // Arguments reach getOrderCouponList in the order received; page, rows and state pass
        // through unchecked.
        httpData.getOrderCouponList(memberId, token, goodsId, addressId, couponCode, page, rows, state,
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
     * @param memberId
     * @param categoryId
     * @param page
     * @param rows
     */
    public void loadGoods(String memberId, String categoryId, int page, int rows) {
        // Only member, category and paging are supplied; the four other filters are passed as
        // null.
        httpData.getGoodList(memberId, categoryId, null, null, null, null, page, rows,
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
     * @param memberId
     * @param goodsIds
     * @param carUserAddressId
     * @param goodsCount
     * @param cumaintenanceId
     * @param couponCodeId
     */
    public void reckonPrice(String memberId, String goodsIds, String carUserAddressId, int goodsCount, String cumaintenanceId, String couponCodeId) {
        // The price comes from the server, based on goods, count, address, maintenance and coupon;
        // nothing is computed here.
        httpData.reckonOrderPrice(memberId, goodsIds, carUserAddressId, goodsCount, cumaintenanceId, couponCodeId,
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
     * @param memberId
     * @param goodsIds
     * @param goodsNums
     * @param cumaintenanceId
     * @param couponCodeId
     * @param invoice
     * @param invoiceType
     * @param carUserAddressId
     * @param userName
     * @param userMobile
     * @param plate
     * @param frameNumber
     * @param engineNumber
     * @param mileage
     * @param contactPhone
     * @param remark
     * @param invoiceTitle
     * @param invoiceContent
     * @param serviceDate
     * @param serviceTime
     * @param storeId
     */
    public void submitOrder(String memberId, String goodsIds, String goodsNums, String cumaintenanceId, String couponCodeId,
                            String invoice, String invoiceType, String carUserAddressId, String userName, String userMobile, String plate, String frameNumber, String engineNumber, String mileage, String contactPhone,
                            String remark, String invoiceTitle, String invoiceContent, String serviceDate, String serviceTime, String storeId) {
        // Most fields are Strings in a fixed order, so swapping two of them still compiles and
        // sends wrong data.
        httpData.createOrder(memberId, goodsIds, goodsNums, cumaintenanceId, couponCodeId, invoice, invoiceType,
                carUserAddressId, userName, userMobile, plate, frameNumber, engineNumber, mileage, contactPhone,
                remark, invoiceTitle, invoiceContent, serviceDate, serviceTime, storeId,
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
