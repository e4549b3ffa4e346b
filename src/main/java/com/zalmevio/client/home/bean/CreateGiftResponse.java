/*
 * Response extending Base whose data holds the created order's number, the goods id and name, and
 * the sale and real prices as strings.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class CreateGiftResponse extends Base {
    public GiftResponse data;

    public class GiftResponse {
        public String orderNo;
        public String goodsId;
        public String salePrice;
        public String orderRealPrice;
        public String goodsName;
    }
}
