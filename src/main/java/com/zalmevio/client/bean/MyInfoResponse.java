/*
 * Profile counters: service and other order counts, coupon counts, a data-flow total and
 * per-status order tallies.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class MyInfoResponse extends Base {

    /**
     * data : {"cSOrderCount":5,"expiredCouponCount":0,"flowCountMb":"0,00","orderList":[{"priority":"1","count":0,"name":"待支付","status":"1,2","types":"2"},{"priority":"1","count":0,"name":"待服务","status":"3,4,5","types":"2"},{"priority":"1","count":0,"name":"待评价","status":"6","types":"2"},{"priority":"0","count":0,"name":"售后","status":"8","types":"2"},{"priority":"0","count":0,"name":"退单","status":"9","types":"2"},{"priority":"0","count":0,"name":"无效单","status":"11","types":"2"}],"othersOrderCount":0,"usableCouponCount":0}
     */

    public MyInfo data;

    public class MyInfo {
        /**
         * cSOrderCount and othersOrderCount split orders into two counts, the same way LoginBean
         * does.
         */
        public int cSOrderCount;
        public int expiredCouponCount;
        /**
         * 流量总数
         */
        public String flowCountMb;

        /**
         * priority : 1
         * count : 0
         * name : 待支付
         * status : 1,2
         * types : 2
         */

        public List<OrderCount> orderList;
        public int othersOrderCount;
        public int usableCouponCount;

        /**
         * Each OrderCount groups several order statuses into one bucket: in the sample, status
         * "3,4,5" is counted as 待服务, so status holds a comma-joined list and not a single code.
         * priority is a String, "1" or "0" in the sample.
         */
        public class OrderCount {
            public String priority;
            public int count;
            public String name;
            public String status;
            public String types;
        }
    }
}
