/*
 * Response whose data holds the seller, partner, callback URL and key strings for Alipay.
 */
package com.zalmevio.client.bean;

public class AlipayResponse extends Base {
    public AlipayModel data;

    public class AlipayModel {
        public String seller;
        public String callBackUrl;
        public String rsaKey;
        public String partner;
    }
}
