/*
 * Delivery and payment options for an order, each given as a code and name pair.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class OrderPayModeResponse extends Base {

    /**
     * data : {"deliveryList":[{"deliveryCode":"SS","deliveryName":"速递"},{"deliveryCode":"ZT","deliveryName":"自提"}],"payModeList":[{"payModeCode":"OP","payModeName":"在线支付"},{"payModeCode":"FQ","payModeName":"分期"}]}
     */

    public OrderPayMode data;

    public class OrderPayMode {
        /**
         * deliveryCode : SS
         * deliveryName : 速递
         */

        public List<DeliveryItem> deliveryList;

        /**
         * payModeCode : OP
         * payModeName : 在线支付
         */

        public List<PayModeItem> payModeList;

        /**
         * The sample has delivery codes SS for 速递 and ZT for 自提, and pay mode codes OP for 在线支付
         * and FQ for 分期.
         */
        public class DeliveryItem {
            public String deliveryCode;
            public String deliveryName;
        }

        public class PayModeItem {
            public String payModeCode;
            public String payModeName;
        }
    }
}
