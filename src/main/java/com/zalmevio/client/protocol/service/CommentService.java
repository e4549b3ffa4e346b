/*
 * Retrofit declarations for order reviews: one call posts a review and one pages through a shop's
 * reviews, both as form-encoded POSTs.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.bean.Base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommentService {
    /**
     * The three scores and isAnonymous go as strings, and images is a single string field, so
     * several images must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("comment/commentOrder")
    Observable<Base> commentOrder(@Field("orderNo") String orderNo, @Field("qualityScore") String qualityScore, @Field("prescriptionScore") String prescriptionScore, @Field("attitudeScore") String attitudeScore, @Field("commentContent") String commentContent, @Field("isAnonymous") String isAnonymous, @Field("images") String images);

    /**
     * shopInfoId and serviceInfoId both travel; either may be null and is then left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("comment/getShopCommentList")
    Observable<AccessListResponse> getShopCommentList(@Field("shopInfoId") String shopInfoId, @Field("serviceInfoId") String serviceInfoId, @Field("type") String type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
