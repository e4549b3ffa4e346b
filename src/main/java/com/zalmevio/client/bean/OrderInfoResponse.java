/*
 * Result of placing an order: goods id and name, order number, real and sale prices, and the
 * service id.
 */
package com.zalmevio.client.bean;

public class OrderInfoResponse extends Base {

    /**
     * data : {"goodsId":1,"goodsName":"测试商品","orderNo":"17051900010002","orderRealPrice":"90.00","salePrice":"903.00","serviceInfoId":"17041119001002"}
     */

    public OrderInfo data;

    public class OrderInfo {
        public String goodsId;
        public String goodsName;
        public String orderNo;
        /**
         * Prices are decimal strings; the sample has "90.00" as the real price and "903.00" as the
         * sale price.
         */
        public String orderRealPrice;
        public String salePrice;
        public String serviceInfoId;
    }
}
