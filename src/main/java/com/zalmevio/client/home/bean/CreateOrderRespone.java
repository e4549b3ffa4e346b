/*
 * Response extending Base whose data holds an authCode and an orderId, both strings.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class CreateOrderRespone extends Base {
    public OrderInfo data;

    public class OrderInfo {
        public String authCode;
        public String orderId;
    }
}
