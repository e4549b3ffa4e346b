/*
 * Response whose data holds a qq string and a telephone string.
 */
package com.zalmevio.client.bean;

public class CustomerInfo extends Base {
    public CustomerInfoBean data;

    public class CustomerInfoBean {
        public String qq;
        public String telephone;
    }
}
