/*
 * Each order in the list carries counts, icon, name, number, price, status, time, type, shop, an
 * optional insurance confirmation and contact mobiles.
 */
package com.zalmevio.client.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListResponse extends Base {

    public List<OrderItem> data;

    public class OrderItem {
        public int goodsCount;
        public String orderIcon;
        public String orderName;
        public String orderNo;
        public String orderRealPrice;
        /**
         * orderStatus is an int here but a String in OrderDetailResponse.OrderInfo, so moving a
         * value between the two needs a conversion.
         */
        public int orderStatus;
        public String orderStatusTxt;
        public String orderTime;
        public int orderType;//0.汽车超市1.服务订单
        public String payStatusTxt;
        public String shopInfoId;
        public String shopName;
        /**
         * InsureConfirmInfo and OrderMobile repeat the shapes found in OrderDetailResponse, but
         * they are separate types and cannot be assigned to one another.
         */
        public InsureConfirmInfo insureConfirmInfo;//保险确认订单信息
        public List<OrderMobile> orderMobileList;

        public class InsureConfirmInfo {
            public String insureNo;
            public String jqxInsureNo;
            public String jqxPrice;
            public String syxPrice;
            public String totalPrice;
        }

        public class OrderMobile {
            public String mobile;
            public String name;
        }
    }
}
