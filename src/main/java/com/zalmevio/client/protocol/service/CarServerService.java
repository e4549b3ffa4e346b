/*
 * Retrofit declarations for car-service and shop lookups, emitting typed responses on RxJava 1
 * Observables. Service queries use form-encoded POST bodies, while shop browsing uses GET query
 * strings. Null String arguments are left out of the request, and int paging values are always
 * sent.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.bean.ServiceTypeListResponse;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CarServerService {
    @FormUrlEncoded
    @POST("carServer/getCarServerDetail")
    Observable<ServiceDetailResponse> getCarServerDetail(@Field("serviceInfoId") String serviceInfoId);

    /**
     * Location travels as lng and lat strings; shopInfoId and attrCode narrow the list, and
     * orderBy is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("carServer/getCarServerList")
    Observable<ShopListResponse> getCarServerList(@Field("servicesType") String servicesType, @Field("userId") String userId, @Field("lng") String lng, @Field("lat") String lat, @Field("shopInfoId") String shopInfoId, @Field("attrCode") String attrCode, @Field("searchValue") String searchValue, @Field("orderBy") String orderBy, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Overloaded with the next method on the same path; the one-argument form parses into
     * ServiceTypeResponse.
     */
    @FormUrlEncoded
    @POST("carServer/getCarServerTypeList")
    Observable<ServiceTypeResponse> getCarServerTypeList(@Field("servicesType") String servicesType);

    /**
     * Adding shopInfoId selects the overload that parses into ServiceTypeListResponse, so the call
     * site picks the response shape.
     */
    @FormUrlEncoded
    @POST("carServer/getCarServerTypeList")
    Observable<ServiceTypeListResponse> getCarServerTypeList(@Field("servicesType") String servicesType, @Field("shopInfoId") String shopInfoId);

    @FormUrlEncoded
    @POST("carServer/getShopDetail")
    Observable<BusinessDetailResponse> getShopDetail(@Field("shopInfoId") String shopInfoId);

    /**
     * Takes exactly the same query parameters as getTopShop, so only the path differs between a
     * shop page and the top-shop list.
     */
    @GET("carServer/shopList")
    Observable<ShopListResponse> getShopList(@Query("userId") String userId, @Query("lng") String lng, @Query("lat") String lat, @Query("cityName") String cityName, @Query("searchValue") String searchValue, @Query("serviceType") String serviceType, @Query("orderBy") String orderBy, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters, so the list is the same for every caller.
     */
    @GET("carServer/shopTypeList")
    Observable<ServiceTypeResponse> getShopTypeList();

    @GET("carServer/topShop")
    Observable<ShopListResponse> getTopShop(@Query("userId") String userId, @Query("lng") String lng, @Query("lat") String lat, @Query("cityName") String cityName, @Query("searchValue") String searchValue, @Query("serviceType") String serviceType, @Query("orderBy") String orderBy, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
