/*
 * Retrofit declarations for car insurance: reading a car's insurance, reading and saving an
 * order's document images, and updating insurance and maintenance dates. Each is a form-encoded
 * POST emitting one typed response on an RxJava 1 Observable.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.InsureImgResponse;
import com.zalmevio.client.bean.InsureInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface InsureService {
    @FormUrlEncoded
    @POST("inSure/getCarInsure")
    Observable<InsureInfoResponse> getCarInsure(@Field("userId") String userId, @Field("carId") String carId);

    @FormUrlEncoded
    @POST("inSure/insureOrderImg")
    Observable<InsureImgResponse> insureOrderImg(@Field("orderNo") String orderNo);

    /**
     * Each of the four images is one string field, so ID card and driving licence front and back
     * must already be prepared as strings by the caller.
     */
    @FormUrlEncoded
    @POST("inSure/saveOrderImg")
    Observable<Base> saveOrderImg(@Field("orderNo") String orderNo, @Field("idcardFrontImg") String idcardFrontImg, @Field("idcardBackImg") String idcardBackImg, @Field("driveCardOriginalImg") String driveCardOriginalImg, @Field("driveCardDuplicateImg") String driveCardDuplicateImg);

    /**
     * Dates and mileages all travel as strings in caller format; a null field is left out of the
     * form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("inSure/updateInsureEndTime")
    Observable<Base> updateInsureEndTime(@Field("userId") String userId, @Field("carId") String carId, @Field("insureEndTime") String insureEndTime, @Field("insureStartTime") String insureStartTime, @Field("nowMileage") String nowMileage, @Field("fristRoadTime") String fristRoadTime, @Field("lastKeepTime") String lastKeepTime, @Field("lastKeepMileage") String lastKeepMileage);
}
