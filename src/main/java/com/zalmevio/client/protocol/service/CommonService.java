/*
 * Requests a WeChat OAuth token and user profile from the public API rather than the app's own
 * server.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.bean.WeiChatUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Unlike the other services, these return Call and use full URLs as paths.
 */
public interface CommonService {
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Call<WeiChatUserInfo> WXUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**
     * grant_type comes from the caller rather than being fixed, and Retrofit URL-encodes each
     * query value.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<WeiChatBean> accessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);
}
