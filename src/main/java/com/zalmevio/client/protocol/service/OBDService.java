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

import g.c.e_2;
import g.c.o;

import h.c_2;

/**
 * Device, checkup and alarm calls under three path prefixes, each keyed by deviceId, carBaseInfoId
 * or userId.
 */
public interface OBDService {
    /**
     * This takes the same first three keys as validateDevice, plus VINcode with that exact casing.
     */
    @e_2
    @o(a = "obdDevice/activatedObd")
    c_2<Base> activatedObd(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "deviceId") String deviceId, @g.c.c_2(a = "devicePwd") String devicePwd, @g.c.c_2(a = "VINcode") String VINcode);

    @e_2
    @o(a = "checkup/checkupCar")
    c_2<TestResponse> checkupCar(@g.c.c_2(a = "deviceId") String deviceId);

    @e_2
    @o(a = "obdDevice/deleteObd")
    c_2<Base> deleteObd(@g.c.c_2(a = "deviceId") String deviceId);

    /**
     * The fault list travels as one string; callers join it themselves.
     */
    @e_2
    @o(a = "obdDevice/eobdInfo")
    c_2<DataErrorResponse> eobdInfo(@g.c.c_2(a = "eobdFaultList") String eobdFaultList);

    /**
     * This sends pageNum only, with no pageSize.
     */
    @e_2
    @o(a = "obdDevice/examinationList")
    c_2<TestReportResponse> examinationList(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "pageNum") int pageNum);

    @e_2
    @o(a = "obdDevice/examinationDetail")
    c_2<TroubleCode> getExaminationDetail(@g.c.c_2(a = "reportId") String reportId);

    @e_2
    @o(a = "obdDevice/lastExamination")
    c_2<LastExam> getLastExamination(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId);

    @e_2
    @o(a = "alarm/queryList")
    c_2<QueryListAlarmResponse> queryList(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "warnId") String warnId, @g.c.c_2(a = "deviceId") String deviceId);

    /**
     * The path reads qureyMain while the method is queryMain; renaming the method leaves the path
     * as it is.
     */
    @e_2
    @o(a = "alarm/qureyMain")
    c_2<QueryMainAlarmResponse> queryMain(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "deviceId") String deviceId);

    @e_2
    @o(a = "obdDevice/showObdInfo")
    c_2<OBDManagerResponse> showObdInfo(@g.c.c_2(a = "deviceId") String deviceId);

    @e_2
    @o(a = "alarm/updateAlert")
    c_2<Base> updateAlert(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "securityId") String securityId, @g.c.c_2(a = "state") String state, @g.c.c_2(a = "deviceId") String deviceId);

    @e_2
    @o(a = "alarm/updateSensLevel")
    c_2<Base> updateSensLevel(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "sensLevel") String sensLevel, @g.c.c_2(a = "deviceId") String deviceId);

    /**
     * Like updateAlert, but it also sends soundState. state and soundState are both strings.
     */
    @e_2
    @o(a = "alarm/updateVoiceAlert")
    c_2<Base> updateVoiceAlert(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "securityId") String securityId, @g.c.c_2(a = "soundState") String soundState, @g.c.c_2(a = "state") String state, @g.c.c_2(a = "deviceId") String deviceId);

    /**
     * A successful validation is expected to precede activatedObd with the same device
     * credentials.
     */
    @e_2
    @o(a = "obdDevice/validateDevice")
    c_2<ValidateDeviceResponse> validateDevice(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "deviceId") String deviceId, @g.c.c_2(a = "devicePwd") String devicePwd);
}
