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

import g.c.e_2;
import g.c.f_2;
import g.c.o;
import g.c.t;

import h.c_2;

/**
 * Order lifecycle calls. Nearly every argument is a String, so argument order is the only guard
 * against swaps.
 */
public interface OrderService {
    @e_2
    @o(a = "order/cancelOrder")
    c_2<Base> cancelOrder(@g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "cancelMsg") String cancelMsg);

    /**
     * Path and method both read commpleteTmOrder, with a double m; completeOrder below is a
     * separate call.
     */
    @e_2
    @o(a = "order/commpleteTmOrder")
    c_2<Base> commpleteTmOrder(@g.c.c_2(a = "orderNo") String orderNo);

    /**
     * Keyed by shop and authCode rather than orderNo, and uses the query-style annotations.
     */
    @f_2(a = "order/completeOrder")
    c_2<CompleteResponse> completeOrder(@t(a = "shopInfoId") String shopInfoId, @t(a = "authCode") String authCode);

    @e_2
    @o(a = "order/confirmOrder")
    c_2<Base> confirmOrder(@g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "couponNo") String couponNo, @g.c.c_2(a = "payModeCode") String payModeCode, @g.c.c_2(a = "payType") String payType, @g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "remark") String remark);

    /**
     * Twenty-one positional Strings: buyNum is a String here but an int elsewhere. The dealerId
     * argument goes out under the key inviteShopId.
     */
    @e_2
    @o(a = "order/createOrder")
    c_2<OrderInfoResponse> createOrder(@g.c.c_2(a = "orderType") String orderType, @g.c.c_2(a = "payModeCode") String payModeCode, @g.c.c_2(a = "deliveryCode") String deliveryCode, @g.c.c_2(a = "shopId") String shopId, @g.c.c_2(a = "activityId") String activityId, @g.c.c_2(a = "goodsId") String goodsId, @g.c.c_2(a = "buyNum") String buyNum, @g.c.c_2(a = "buyerMsg") String buyerMsg, @g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "userMobile") String userMobile, @g.c.c_2(a = "deviceId") String deviceId, @g.c.c_2(a = "name") String name, @g.c.c_2(a = "mobile") String mobile, @g.c.c_2(a = "province") String province, @g.c.c_2(a = "city") String city, @g.c.c_2(a = "district") String district, @g.c.c_2(a = "addressDetail") String addressDetail, @g.c.c_2(a = "serviceInfoId") String serviceInfoId, @g.c.c_2(a = "insure") String insure, @g.c.c_2(a = "couponNo") String couponNo, @g.c.c_2(a = "inviteShopId") String dealerId);

    /**
     * couponType, buyNum and paging are ints. The orderType, orderNo, serviceInfoId and goodsId
     * keys also appear in reckonOrderPrice, but in a different order.
     */
    @e_2
    @o(a = "order/getOrderCouponList")
    c_2<CouponInfoResponse> getOrderCouponList(@g.c.c_2(a = "couponType") int couponType, @g.c.c_2(a = "orderType") String orderType, @g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "serviceInfoId") String serviceInfoId, @g.c.c_2(a = "goodsId") String goodsId, @g.c.c_2(a = "buyNum") int buyNum, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    @e_2
    @o(a = "order/getOrderDetail")
    c_2<OrderDetailResponse> getOrderDetail(@g.c.c_2(a = "orderNo") String orderNo);

    @e_2
    @o(a = "order/getOrderList")
    c_2<OrderListResponse> getOrderList(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "status") String status, @g.c.c_2(a = "type") String type, @g.c.c_2(a = "payStatus") String payStatus, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    @e_2
    @o(a = "order/getOrderPayMode")
    c_2<OrderPayModeResponse> getOrderPayMode(@g.c.c_2(a = "orderNo") String orderNo);

    /**
     * This takes no arguments.
     */
    @f_2(a = "order/getOrderStatus")
    c_2<OrderStateResponse> getOrderStatus();

    /**
     * The argument order here (couponNo, orderType, orderNo, buyNum, serviceInfoId, goodsId)
     * differs from getOrderCouponList.
     */
    @e_2
    @o(a = "order/reckonOrderPrice")
    c_2<CheckOutResponse> reckonOrderPrice(@g.c.c_2(a = "couponNo") String couponNo, @g.c.c_2(a = "orderType") String orderType, @g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "buyNum") int buyNum, @g.c.c_2(a = "serviceInfoId") String serviceInfoId, @g.c.c_2(a = "goodsId") String goodsId);
}
