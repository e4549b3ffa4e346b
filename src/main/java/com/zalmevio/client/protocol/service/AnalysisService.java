/*
 * Retrofit declarations for driving-analysis requests keyed by a car's carBaseInfoId or a trip id,
 * each emitting one typed response on an RxJava 1 Observable. Paths are relative to the Retrofit
 * base URL, and every method sends its arguments as a form-encoded POST body.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CarPositionModel;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.bean.GPRSResult;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.bean.TrackPointResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AnalysisService {
    @FormUrlEncoded
    @POST("dAnalysis/carCurrentPlace")
    Observable<CarPositionModel> carCurrentPlace(@Field("carBaseInfoId") String carBaseInfoId);

    @FormUrlEncoded
    @POST("dAnalysis/currentTrajectory")
    Observable<CurrentTrajectory> currentTrajectory(@Field("carBaseInfoId") String carBaseInfoId);

    /**
     * Only a Base result comes back, so callers learn the outcome from its fields, not from a
     * payload.
     */
    @FormUrlEncoded
    @POST("dAnalysis/delTraverRecord")
    Observable<Base> delTraverRecord(@Field("tripId") String tripId);

    @FormUrlEncoded
    @POST("dAnalysis/flowMonitoring")
    Observable<FlowResponse> flowMonitoring(@Field("carBaseInfoId") String carBaseInfoId);

    /**
     * Dates are sent as the caller formats them; pageNum and pageSize are ints, so they are always
     * sent, while a null String field is left out of the form.
     */
    @FormUrlEncoded
    @POST("dAnalysis/travelRecord")
    Observable<DrivingRecordResponse> getDrivingRecord(@Field("carBaseInfoId") String carBaseInfoId, @Field("beginDate") String beginDate, @Field("endDate") String endDate, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Takes the same car-and-date-range fields as the record and footprint calls, so one selected
     * range can drive all three.
     */
    @FormUrlEncoded
    @POST("dAnalysis/statistics")
    Observable<StatisticResponse> getStatistics(@Field("carBaseInfoId") String carBaseInfoId, @Field("beginDate") String beginDate, @Field("endDate") String endDate);

    @FormUrlEncoded
    @POST("dAnalysis/footprint")
    Observable<TrackPointResponse> getTrackPoint(@Field("carBaseInfoId") String carBaseInfoId, @Field("beginDate") String beginDate, @Field("endDate") String endDate);

    /**
     * The trip key is sent as carTripId, unlike delTraverRecord, which sends tripId.
     */
    @FormUrlEncoded
    @POST("dAnalysis/getTripGps")
    Observable<GPRSResult> getTripGps(@Field("carTripId") String carTripId);
}
