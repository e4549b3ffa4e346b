/*
 * Retrofit declarations for coupon-bound services and the u-prefixed maintenance screens, emitting
 * typed responses on RxJava 1 Observables. Coupon calls identify the coupon by couponNo, while the
 * u endpoints use shopInfoId or take no arguments.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.bean.UMaintainSuggestResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface CouponService {
    /**
     * Shares the paging, location and ordering fields of the car-server list, but filters by
     * couponNo and classCode instead of a service type.
     */
    @FormUrlEncoded
    @POST("coupon/getCouponServerList")
    Observable<ShopListResponse> getCouponServerList(@Field("couponNo") String couponNo, @Field("classCode") String classCode, @Field("attrCode") String attrCode, @Field("lng") String lng, @Field("lat") String lat, @Field("orderBy") String orderBy, @Field("searchValue") String searchValue, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("coupon/getCouponServerTypeList")
    Observable<ServiceTypeResponse> getCouponServerTypeList(@Field("couponNo") String couponNo);

    /**
     * Returns the same BusinessDetailResponse as getUMaintainInfo, but is keyed by shopInfoId on a
     * u path.
     */
    @FormUrlEncoded
    @POST("u/ubyshopinfo")
    Observable<BusinessDetailResponse> getUMaintainDetail(@Field("shopInfoId") String shopInfoId);

    /**
     * Keyed by couponNo, so it gives shop detail starting from a coupon rather than a shop.
     */
    @FormUrlEncoded
    @POST("coupon/getUbaoyangInfo")
    Observable<BusinessDetailResponse> getUMaintainInfo(@Field("couponNo") String couponNo);

    @GET("u/baseInfo")
    Observable<UMaintainSuggestResponse> getUMaintainSuggest();
}
