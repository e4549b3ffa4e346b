/*
 * Response listing coupon records, with dates as strings, total and used counts as ints, and the
 * shop and order names.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class CouponRecordResponse extends Base {
    public List<CouponRecord> data;

    public class CouponRecord {
        /**
         * userId is an int here but a string in CouponInfoResponse.
         */
        public int userId;
        public String couponNo;
        public String couponName;
        public String couponDetail;
        public String beginDate;
        public String endDate;
        public String couponDateDesc;
        public int totalNum;
        public int usedNum;
        public String usedTime;
        public int validDay;
        public String shopName;
        public String orderName;
        public String imgUrl;
    }
}
