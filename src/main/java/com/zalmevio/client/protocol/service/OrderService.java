/*
 * Retrofit declarations for the order lifecycle: pricing, coupon choice, creation, payment-mode
 * lookup and confirmation, listing and detail, completion and cancellation. Most are form-encoded
 * POSTs emitting one typed response on an RxJava 1 Observable; completeOrder and getOrderStatus
 * are GETs. Null String arguments are left out of the request, and int arguments are always sent.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CompleteResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.bean.OrderListResponse;
import com.zalmevio.client.bean.OrderPayModeResponse;
import com.zalmevio.client.bean.OrderStateResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderService {
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<Base> cancelOrder(@Field("orderNo") String orderNo, @Field("cancelMsg") String cancelMsg);

    /**
     * Takes only orderNo and returns Base, so success or failure is read from the Base fields.
     */
    @FormUrlEncoded
    @POST("order/commpleteTmOrder")
    Observable<Base> commpleteTmOrder(@Field("orderNo") String orderNo);

    /**
     * Sends shopInfoId and authCode as query parameters, so both appear in the request URL.
     */
    @GET("order/completeOrder")
    Observable<CompleteResponse> completeOrder(@Query("shopInfoId") String shopInfoId, @Query("authCode") String authCode);

    /**
     * Pairs the chosen coupon and pay mode with the order; remark and couponNo may be null and are
     * then omitted.
     */
    @FormUrlEncoded
    @POST("order/confirmOrder")
    Observable<Base> confirmOrder(@Field("orderNo") String orderNo, @Field("couponNo") String couponNo, @Field("payModeCode") String payModeCode, @Field("payType") String payType, @Field("userId") String userId, @Field("remark") String remark);

    /**
     * The last parameter, dealerId, is sent as the form field inviteShopId; buyNum here is a
     * String, while the pricing and coupon calls take it as an int.
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<OrderInfoResponse> createOrder(@Field("orderType") String orderType, @Field("payModeCode") String payModeCode, @Field("deliveryCode") String deliveryCode, @Field("shopId") String shopId, @Field("activityId") String activityId, @Field("goodsId") String goodsId, @Field("buyNum") String buyNum, @Field("buyerMsg") String buyerMsg, @Field("userId") String userId, @Field("userMobile") String userMobile, @Field("deviceId") String deviceId, @Field("name") String name, @Field("mobile") String mobile, @Field("province") String province, @Field("city") String city, @Field("district") String district, @Field("addressDetail") String addressDetail, @Field("serviceInfoId") String serviceInfoId, @Field("insure") String insure, @Field("couponNo") String couponNo, @Field("inviteShopId") String dealerId);

    /**
     * couponType and buyNum are ints and always sent; orderNo or serviceInfoId and goodsId can be
     * null, so one call can list coupons for an existing order or a prospective purchase.
     */
    @FormUrlEncoded
    @POST("order/getOrderCouponList")
    Observable<CouponInfoResponse> getOrderCouponList(@Field("couponType") int couponType, @Field("orderType") String orderType, @Field("orderNo") String orderNo, @Field("serviceInfoId") String serviceInfoId, @Field("goodsId") String goodsId, @Field("buyNum") int buyNum, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("order/getOrderDetail")
    Observable<OrderDetailResponse> getOrderDetail(@Field("orderNo") String orderNo);

    /**
     * status, type and payStatus are independent string filters; each null one is dropped,
     * widening the list.
     */
    @FormUrlEncoded
    @POST("order/getOrderList")
    Observable<OrderListResponse> getOrderList(@Field("userId") String userId, @Field("status") String status, @Field("type") String type, @Field("payStatus") String payStatus, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("order/getOrderPayMode")
    Observable<OrderPayModeResponse> getOrderPayMode(@Field("orderNo") String orderNo);

    /**
     * A parameterless GET, so the status list does not depend on the user.
     */
    @GET("order/getOrderStatus")
    Observable<OrderStateResponse> getOrderStatus();

    /**
     * Takes the same coupon, type and item fields as coupon listing, so the same selection can be
     * re-priced whenever the coupon changes.
     */
    @FormUrlEncoded
    @POST("order/reckonOrderPrice")
    Observable<CheckOutResponse> reckonOrderPrice(@Field("couponNo") String couponNo, @Field("orderType") String orderType, @Field("orderNo") String orderNo, @Field("buyNum") int buyNum, @Field("serviceInfoId") String serviceInfoId, @Field("goodsId") String goodsId);
}
