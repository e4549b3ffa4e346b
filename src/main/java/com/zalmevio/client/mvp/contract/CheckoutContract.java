/*
 * Declares View2, whose callbacks receive goods, coupon info, checkout data, order info and
 * addresses, each through its own method, alongside no-argument hideLoading and failure callbacks.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.CheckOutResponse;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.OrderInfoResponse;

import java.util.List;

public interface CheckoutContract {
    interface View2 extends TextCallback {
        void showGoods(List<GoodListResponse.Goods> data);

        void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo);

        void showCheckout(CheckOutResponse.Checkout checkout);

        void showOrderInfo(OrderInfoResponse.OrderInfo orderInfo);

        /**
         * Addresses come as a list of AddressBean, the same type that
         * AddressContract.View2.showAddresses takes.
         */
        void showAddresses(List<AddressResponse.AddressBean> addresses);

        void hideLoading();

        /**
         * onAddressesLoadFailed and onCouponsLoadFailed take no argument, so any message or retry
         * action has to come from the view.
         */
        void onAddressesLoadFailed();

        void onCouponsLoadFailed();
    }
}
