/*
 * Declares Retrofit endpoints for app-wide services: sending and checking mobile verification
 * codes, refreshing the token, checking for an update, hot lists, ads, city weather, image upload,
 * and one call under the activity path. Form calls post their values under the literal @Field
 * keys. The three calls with no parameters are plain GETs.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CheckUpdateResponse;
import com.zalmevio.client.bean.HotListResponse;
import com.zalmevio.client.bean.LoginResponse;
import com.zalmevio.client.bean.NJInfoResponse;
import com.zalmevio.client.bean.SystemADResponse;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.bean.WeatherResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 系统接口
 */

public interface SystemService {
    /**
     * All four values are Strings bound by position, so the compiler cannot catch swapped
     * arguments. The reply is parsed as a LoginResponse, the same type that checkVerification
     * returns.
     */
    @FormUrlEncoded
    @POST("system/sendVerificationCode")
    Observable<LoginResponse> getVerificationCode(@Field("mobile") String mobile,
                                           @Field("type") String type,
                                           @Field("timeStamp") String timeStamp,
                                           @Field("encryptionContent") String encryptionContent);

    @GET("system/refreshToken")
    Observable<Base> refreshToken();

    @GET("system/updateApp")
    Observable<CheckUpdateResponse> updateApp();

    @FormUrlEncoded
    @POST("system/checkVerification")
    Observable<LoginResponse> checkVerification(@Field("mobile") String mobile,
                                         @Field("code") String code);

    @FormUrlEncoded
    @POST("system/getHotList")
    Observable<HotListResponse> getHotList(@Field("hotType") String hotType, @Field("servicesType") String servicesType);

    @FormUrlEncoded
    @POST("system/getAdsInfoList")
    Observable<SystemADResponse> getAdsInfoList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("system/getWeatherData")
    Observable<WeatherResponse> getCityWeather(@Field("city") String city);

    /**
     * The image travels as the String field imgStr in a URL-encoded form body, so it must already
     * be text before this call.
     */
    @FormUrlEncoded
    @POST("system/uploadImg")
    Observable<UploadResponse> uploadImg(@Field("imgStr") String imgStr, @Field("userId") String userId);

    /**
     * This call sits under the activity path instead of system, even though it is declared in this
     * interface.
     */
    @GET("activity/getNjInfo")
    Observable<NJInfoResponse> getNJInfo();
}
