/*
 * Response with frontIcon, backIcon and carIcon strings, a desc text and an int status.
 */
package com.zalmevio.client.bean;

/**
 * license
 */
public class DrivingLicenseResponse extends Base {
    /**
     * 数据
     */
    public DrivingLicenseBean data;

    /**
     * 驾驶证信息
     */
    public class DrivingLicenseBean {
        public String backIcon;
        public String desc;
        public String frontIcon;
        public int status;
        public String carIcon;
    }
}
