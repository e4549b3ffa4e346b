/*
 * Retrofit declarations for an OBD device tied to a car: activation and removal, checkups and
 * examination reports, fault-code lookup, and alarm settings. Every method is a form-encoded POST
 * emitting one typed response on an RxJava 1 Observable. Device calls use deviceId, report calls
 * use carBaseInfoId or reportId, and alarm calls pair userId with deviceId.
 */
package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.DataErrorResponse;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.OBDManagerResponse;
import com.zalmevio.client.bean.QueryListAlarmResponse;
import com.zalmevio.client.bean.QueryMainAlarmResponse;
import com.zalmevio.client.bean.TestReportResponse;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.bean.TroubleCode;
import com.zalmevio.client.bean.ValidateDeviceResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OBDService {
    /**
     * Sends the same car, device and password fields as validateDevice, plus VINcode, and returns
     * only a Base result.
     */
    @FormUrlEncoded
    @POST("obdDevice/activatedObd")
    Observable<Base> activatedObd(@Field("carBaseInfoId") String carBaseInfoId, @Field("deviceId") String deviceId, @Field("devicePwd") String devicePwd, @Field("VINcode") String VINcode);

    @FormUrlEncoded
    @POST("checkup/checkupCar")
    Observable<TestResponse> checkupCar(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("obdDevice/deleteObd")
    Observable<Base> deleteObd(@Field("deviceId") String deviceId);

    /**
     * eobdFaultList is one string field, so a list of fault codes must be joined by the caller
     * before sending.
     */
    @FormUrlEncoded
    @POST("obdDevice/eobdInfo")
    Observable<DataErrorResponse> eobdInfo(@Field("eobdFaultList") String eobdFaultList);

    /**
     * Only pageNum is sent; unlike other paged calls there is no pageSize field, so page size is
     * not set by the client.
     */
    @FormUrlEncoded
    @POST("obdDevice/examinationList")
    Observable<TestReportResponse> examinationList(@Field("carBaseInfoId") String carBaseInfoId, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("obdDevice/examinationDetail")
    Observable<TroubleCode> getExaminationDetail(@Field("reportId") String reportId);

    @FormUrlEncoded
    @POST("obdDevice/lastExamination")
    Observable<LastExam> getLastExamination(@Field("carBaseInfoId") String carBaseInfoId);

    /**
     * warnId narrows the alarm list; when it is null Retrofit leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("alarm/queryList")
    Observable<QueryListAlarmResponse> queryList(@Field("userId") String userId, @Field("warnId") String warnId, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("alarm/qureyMain")
    Observable<QueryMainAlarmResponse> queryMain(@Field("userId") String userId, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("obdDevice/showObdInfo")
    Observable<OBDManagerResponse> showObdInfo(@Field("deviceId") String deviceId);

    /**
     * state and the next two update calls' values are strings, so the caller supplies the server's
     * flag format as text.
     */
    @FormUrlEncoded
    @POST("alarm/updateAlert")
    Observable<Base> updateAlert(@Field("userId") String userId, @Field("securityId") String securityId, @Field("state") String state, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("alarm/updateSensLevel")
    Observable<Base> updateSensLevel(@Field("userId") String userId, @Field("sensLevel") String sensLevel, @Field("deviceId") String deviceId);

    /**
     * Updates a sound state and an on/off state together for one securityId.
     */
    @FormUrlEncoded
    @POST("alarm/updateVoiceAlert")
    Observable<Base> updateVoiceAlert(@Field("userId") String userId, @Field("securityId") String securityId, @Field("soundState") String soundState, @Field("state") String state, @Field("deviceId") String deviceId);

    /**
     * A ValidateDeviceResponse comes back without activating, so it can check a device and
     * password before activatedObd is called.
     */
    @FormUrlEncoded
    @POST("obdDevice/validateDevice")
    Observable<ValidateDeviceResponse> validateDevice(@Field("carBaseInfoId") String carBaseInfoId, @Field("deviceId") String deviceId, @Field("devicePwd") String devicePwd);
}
