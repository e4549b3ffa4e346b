/*
 * Retrofit declarations for news: a paged list per category and the list of categories to choose
 * from.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.NewsResponse;
import com.zalmevio.client.bean.NewsTypeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface NewsService {
    /**
     * categoryId is a String; the int paging values are always sent.
     */
    @FormUrlEncoded
    @POST("news/getNews")
    Observable<NewsResponse> getNews(@Field("categoryId") String categoryId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @GET("news/getTypeList")
    Observable<NewsTypeResponse> getNewsTypeList();
}
