/*
 * Response carrying a list of addresses with name, mobile, region and post code fields. isDefault
 * is an int flag, not a boolean.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;
import java.util.List;

public class AddressResponse extends Base {
    public List<AddressBean> data;

    public class AddressBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String city;
        public String addressDetail;
        public String postCode;
        public String district;
        public int isDefault;
        public String mobile;
        public String name;
        public String deliveryId;
        public String province;
    }
}
