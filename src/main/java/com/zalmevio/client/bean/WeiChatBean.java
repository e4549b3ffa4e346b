/*
 * Plain holder for token and identity fields, all strings, expires_in included; getters exist only
 * for access_token, openid and unionid.
 */
package com.zalmevio.client.bean;

public class WeiChatBean {

    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
