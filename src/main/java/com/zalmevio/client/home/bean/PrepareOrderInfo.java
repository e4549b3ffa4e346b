/*
 * Response extending Base whose data holds user, shop and service details for an order, with a
 * contact phone and the order and service prices as doubles.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class PrepareOrderInfo extends Base {
    public OrderInfo data;

    public class OrderInfo {
        public String userId;
        public String userMobile;
        public String shopInfoId;
        public String shopName;
        public String linkmanTel;
        public String projectName;
        public String serviceInfoId;
        public double orderPrice;
        public double servicePrice;
    }
}
