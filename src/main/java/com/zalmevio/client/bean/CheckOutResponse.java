/*
 * Checkout response: the order's number, id and name, its prices as strings, the coupon bound to
 * it, and counts of usable and unusable coupons.
 */
package com.zalmevio.client.bean;

public class CheckOutResponse extends Base{
    public Checkout data;
    public class Checkout{
        public String orderNo;
        public String orderId;
        public String orderPrice;
        public String orderDiscountPrice;
        public String orderRealPrice;
        public String orderName;
        public BindCoupon bindCoupon;
        public int usableCouponCount;
        public int noUsableCouponCount;

        public class BindCoupon{
            public String couponNo;
            public String couponName;
            public String couponType;
            public String couponAmt;
            public String couponRuleId;
            public String userId;
            /**
             * usedState is an int code, unlike the string amounts beside it.
             */
            public int usedState;
        }
    }
}
