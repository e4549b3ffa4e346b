/*
 * Serializable holder of a user profile with public fields; sex is the only int, and getters cover
 * only nickname, headimgurl and sex.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;

public class WeiChatUserInfo implements Serializable {
    public String openid;
    public String nickname;
    public String headimgurl;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
