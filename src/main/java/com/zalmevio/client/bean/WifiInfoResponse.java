/*
 * Response that extends Base; its data carries a wifi name, password and device model as strings
 * in the inner WifiInfo.
 */
package com.zalmevio.client.bean;

public class WifiInfoResponse extends Base {
    public WifiInfo data;

    public class WifiInfo {
        public String wifiName;
        public String wifiPassWord;
        public String deviceModel;
    }
}
