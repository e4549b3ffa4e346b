/*
 * Declares the Retrofit endpoints that start payment for an order: each one sends only the order
 * number and returns an RxJava Observable of a response type specific to that payment channel.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.AlipayResponse;
import com.zalmevio.client.bean.StringDataResponse;
import com.zalmevio.client.bean.UnionPayResponse;
import com.zalmevio.client.bean.WXPayResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 支付接口
 */

public interface PayService {
    @FormUrlEncoded
    @POST("tmPay/getAlipayInfo")
    Observable<AlipayResponse> getAlipayInfo(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("tmPay/createWXpayOrder")
    Observable<WXPayResponse> createWXpayOrder(@Field("orderNo") String orderNo);

    /**
     * Unlike the two POST calls above, these two GET calls put orderNo in the URL query string,
     * not in a form body.
     */
    @GET("tmPay/createAlipayOrder")
    Observable<StringDataResponse> createAlipayOrder(@Query("orderNo") String orderNo);

    @GET("tmPay/createUnionPayOrder")
    Observable<UnionPayResponse> createUnionPayOrder(@Query("orderNo") String orderNo);
}
