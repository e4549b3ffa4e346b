/*
 * Declares View2, the widest contract here: business detail, coupon info, order info, order detail
 * and checkout beans each reach the view through their own method, beside the payment callbacks.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.bean.OrderInfoResponse;
import com.zalmevio.client.bean.UnionPayResponse;
import com.zalmevio.client.bean.WXPayResponse;

public interface OrderPayContract {
    interface View2 extends TextCallback {
        void showBusinessDetail(BusinessDetailResponse.BusinessDetailBean businessDetail);

        void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo);

        /**
         * UnionPay and WXPayModel arrive as beans, while showAlipay gets only a String payInfo.
         */
        void showUnionPay(UnionPayResponse.UnionPay unionPay);

        void showWxPay(WXPayResponse.WXPayModel wxPayModel);

        void showOrderInfo(OrderInfoResponse.OrderInfo orderInfo);

        void showOrderDetail(OrderDetailResponse.OrderDetailBean orderDetail);

        void showCheckout(CheckOutResponse.Checkout checkout);

        /**
         * onOrderRequestFailed and onPayRequestFailed take no argument, so the two failures are
         * told apart only by which one is called.
         */
        void onOrderRequestFailed();

        void onActionResult(String result);

        void hideLoading();

        void onPayRequestFailed();

        void showAlipay(String payInfo);
    }
}
