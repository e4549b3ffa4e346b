/*
 * Response that extends Base; its data holds five string fields in the inner WXPayModel, and
 * timestamp is one of those strings.
 */
package com.zalmevio.client.bean;

public class WXPayResponse extends Base {

    public WXPayModel data;

    public class WXPayModel {
        public String sign;
        public String prepayid;
        public String timestamp;
        public String noncestr;
        public String partnerid;
    }
}
