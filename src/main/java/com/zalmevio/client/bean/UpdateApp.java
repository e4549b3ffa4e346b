package com.zalmevio.client.bean;

import java.io.Serializable;

public class UpdateApp implements Serializable{
    public String updateType;
    public String url;
    public String versionCode;
    public String versionName;
    public String versionMsg;
}
