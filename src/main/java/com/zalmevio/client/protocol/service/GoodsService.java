/*
 * Retrofit declarations for goods detail and goods listing, emitting typed responses on RxJava 1
 * Observables.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.GoodDetailResponse;
import com.zalmevio.client.bean.GoodListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsService {
    /**
     * A GET whose goodsId is a long, so the id is always present in the query string.
     */
    @GET("goods/getGoodsDetail")
    Observable<GoodDetailResponse> getGoodsDetail(@Query("goodsId") long goodsId);

    /**
     * Filters by type, activity or shop; orderBy and orderByType are sent as strings, and null
     * ones are dropped from the form.
     */
    @FormUrlEncoded
    @POST("goods/getGoodsList")
    Observable<GoodListResponse> getGoodsList(@Field("goodsTypeId") String goodsTypeId, @Field("activityId") String activityId, @Field("shopId") String shopId, @Field("searchValue") String searchValue, @Field("orderBy") String orderBy, @Field("orderByType") String orderByType, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
