package com.zalmevio.client.bean;

public class WeiChatBean {

    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
