/*
 * Serializable record of an app update: type, URL, version code, name and message. Each field has
 * a getter except versionCode, which is read through its public field.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;

public class UpdateApp implements Serializable{
    public String updateType;
    public String url;
    public String versionCode;
    public String versionName;
    public String versionMsg;

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionMsg() {
        return versionMsg;
    }
}
