/*
 * Response with a list of coupons and counts of usable and unusable ones. Each coupon carries its
 * amount as a double, its dates as strings, usage counts, order limits and link fields.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class CouponInfoResponse extends Base {
    public CouponInfo data;

    public class CouponInfo {
        public List<CouponBean> couponList;
        public int noUsableCouponCount;
        public int usableCouponCount;

        public class CouponBean {
            public String couponNo;
            public String couponName;
            public String couponDetail;
            public String couponBeginDate;
            public String couponEndDate;
            public String couponDateDesc;
            public double couponAmt;
            public int usedState;
            public String couponDesc;
            public int couponType;
            public String couponRuleId;
            public String url;
            public String userId;
            public int usedNum;
            /**
             * validDay is a string here but an int in CouponRecordResponse.
             */
            public String validDay;
            public int validDayIcon;
            public int totalNum;   //总次数
            public String shopName;
            public int outExpCount;  //过期的次数
            public String orderMaxAmt;
            public String orderMinAmt;
            public String orderTypeStr;
            public int orderType;
            public String orderMaxAmtDesc;
            public int channelType;
            public int urlType;
            /**
             * show_User is the only field with an explicit initializer, and it stays false unless
             * the client sets it.
             */
            public boolean show_User = false;
        }
    }
}
