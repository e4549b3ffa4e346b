/*
 * Serializable version record with public fields only; id and appSize are boxed, so they may be
 * null, while version code and dates are strings.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;

public class Version implements Serializable {
    public Integer id;
    public String clientType;
    public String appType;
    public String updateType;
    public String versionCode;
    public String versionName;
    public String versionMsg;
    public String createDate;
    public String url;
    public String status;
    public String modifyDate;
    public Double appSize;
}
