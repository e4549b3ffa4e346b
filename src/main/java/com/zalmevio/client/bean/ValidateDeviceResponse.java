/*
 * Response that extends Base; its data carries a single deviceModel string in the inner OBDActive.
 */
package com.zalmevio.client.bean;

public class ValidateDeviceResponse extends Base {
    public OBDActive data;

    public class OBDActive {
       public String deviceModel;
    }
}
