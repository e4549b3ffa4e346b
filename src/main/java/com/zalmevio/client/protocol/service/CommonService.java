package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;

import g.b_2;
import g.c.f_2;
import g.c.t;

/**
 * Unlike the other services, these return b_2 and use full URLs as paths.
 */
public interface CommonService {
    @f_2(a = "https://api.weixin.qq.com/sns/userinfo?")
    b_2<WeiChatUserInfo> WXUserInfo(@t(a = "access_token") String access_token, @t(a = "openid") String openid);

    @f_2(a = "https://api.weixin.qq.com/sns/oauth2/access_token")
    b_2<WeiChatBean> accessToken(@t(a = "appid") String appid, @t(a = "secret") String secret, @t(a = "code") String code, @t(a = "grant_type") String grant_type);
}
