/*
 * Declares Retrofit endpoints for data that is not tied to a login: ads by type, share info for an
 * object, and customer-service info, each relative to the Retrofit base URL. The version and
 * server-notice calls instead take a full address through @Url, which replaces the base URL for
 * that request.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.AppVersionResponse;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.bean.ServerNotifyResponse;
import com.zalmevio.client.bean.ShareInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 公共接口
 */

public interface PublicService {
    /**
     * adType is appended to the URL as a query parameter, and Retrofit leaves it out when it is
     * null.
     */
    @GET("publicUrl/ad?")
    Observable<BannerBean> getAd(@Query("adType") String adType);

    @FormUrlEncoded
    @POST("publicUrl/getShareInfo")
    Observable<ShareInfoResponse> getShareInfo(@Field("shareCode") String shareCode, @Field("objId") String objId);

    @FormUrlEncoded
    @POST("publicUrl/getCustomerServiceInfo")
    Observable<CustomerInfo> getCustomerServiceInfo(@Field("relatedCode") String relatedCode);

    /**
     * 获取APP版本
     */
    @GET
    Observable<AppVersionResponse> getAppVersion(@Url String url);

    /**
     * 获取服务器通知
     */
    @GET
    Observable<ServerNotifyResponse> getServerNotify(@Url String url);
}
