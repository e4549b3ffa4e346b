/*
 * Response whose data holds only a deliveryId string.
 */
package com.zalmevio.client.bean;

public class DeliveryResponse extends Base {
    public Delivery data;

    public class Delivery {
        public String deliveryId;
    }
}
