/*
 * Requests car analysis data from the server: current trajectory, statistics over a date range,
 * paged driving records, footprints, a trip's GPS points, current position and flow monitoring.
 * Every method follows the same path: it builds a fresh map of string parameters and hands it with
 * an endpoint URL to NetUtils.post. It then builds the request with the context inherited from
 * BaseLogic and executes it with a typed Callback, a fail code and a success code from
 * MessageStates.CarMessage. The class holds no state of its own, so its methods can be called in
 * any order.
 */
package com.zalmevio.client.logic;

import android.content.Context;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.car.bean.CarData;
import com.zalmevio.client.car.bean.CarPositionModel;
import com.zalmevio.client.car.bean.CurrentTrajectory;
import com.zalmevio.client.car.bean.GPRSResult;
import com.zalmevio.client.car.bean.XCJL;
import com.zalmevio.client.car.bean.ZuJiResult;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.my.bean.Liuliang;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.client.config.MessageStates;

import java.util.HashMap;
import java.util.Map;

public class CarLogic extends BaseLogic implements ICarLogic {
    /**
     * Passes the context up to BaseLogic; every request below builds with that inherited context
     * field.
     */
    public CarLogic(Context context) {
        super(context);
    }

    /**
     * Sends only the car id; the callback methods take the reply as a CurrentTrajectory, and
     * GET_CURRENT_CAR_FAIL and GET_CURRENT_CAR_SUCCESS are the codes tied to this request.
     */
    @Override
    public void getCurrentTrajectory(String carBaseInfoId) {
        // A new map per call keeps one request's parameters out of the next; HashMap.put also
        // accepts a null id without throwing.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        // execute takes the failure code before the success code, and every method in this class
        // keeps that order.
        NetUtils.post("http://api.service.example/api/dAnalysis/currentTrajectory", null, paraMap, context).build(context).
                execute(new Callback<CurrentTrajectory>() {
                    @Override
                    public void onSaveInfo(CurrentTrajectory o) {

                    }

                    @Override
                    public void onResponse(CurrentTrajectory response) {

                    }
                }, MessageStates.CarMessage.GET_CURRENT_CAR_FAIL, MessageStates.CarMessage.GET_CURRENT_CAR_SUCCESS);
    }

    /**
     * beginDate and endDate go out exactly as the caller formatted them; nothing here parses them
     * or checks that the start comes before the end.
     */
    @Override
    public void getTrackData(String carBaseInfoId, String beginDate, String endDate) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("beginDate", beginDate);
        paraMap.put("endDate", endDate);
        NetUtils.post("http://api.service.example/api/dAnalysis/statistics", null, paraMap, context).build(context).execute(new Callback<CarData>() {
            @Override
            public void onSaveInfo(CarData o) {

            }

            @Override
            public void onResponse(CarData response) {

            }
        }, MessageStates.CarMessage.CAR_DATA_FAIL, MessageStates.CarMessage.CAR_DATA_SUCCESS);
    }

    @Override
    public void getDrivingRecord(String carBaseInfoId, int pageNum) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        // String concatenation turns the page number into text, so page 3 is sent as "3"; zero or
        // negative pages are sent unchanged.
        paraMap.put("pageNum", pageNum + "");
        NetUtils.post("http://api.service.example/api/dAnalysis/travelRecord", null, paraMap, context).build(context).execute(new Callback<XCJL>() {
            @Override
            public void onSaveInfo(XCJL xcjl) {

            }

            @Override
            public void onResponse(XCJL xcjl) {

            }
        }, MessageStates.CarMessage.DRIVING_RECORD_FAIL, MessageStates.CarMessage.DRIVING_RECORD_SUCCESS);
    }

    /**
     * Shares the range keys with getTrackData: startTime is sent as beginDate and endTime as
     * endDate.
     */
    @Override
    public void getFootpoint(String carBaseInfoId, String startTime, String endTime) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("beginDate", startTime);
        paraMap.put("endDate", endTime);
        NetUtils.post("http://api.service.example/api/dAnalysis/footprint", null, paraMap, context).build(context).execute(new Callback<ZuJiResult>() {
            @Override
            public void onSaveInfo(ZuJiResult zuJiResult) {

            }

            @Override
            public void onResponse(ZuJiResult zuJiResult) {

            }
        }, MessageStates.CarMessage.GET_FOOT_POINT_FAIL, MessageStates.CarMessage.GET_FOOT_POINT_SUCCESS);
    }

    /**
     * The only request in this class keyed by carTripId instead of carBaseInfoId; the reply
     * arrives as a GPRSResult.
     */
    @Override
    public void getTripGps(String carTripId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carTripId", carTripId);
        NetUtils.post("http://api.service.example/api/dAnalysis/getTripGps", null, paraMap, context).build(context).execute(new Callback<GPRSResult>() {
            @Override
            public void onSaveInfo(GPRSResult gprsResult) {

            }

            @Override
            public void onResponse(GPRSResult gprsResult) {

            }
        }, MessageStates.CarMessage.GET_TRIP_GPS_FAIL, MessageStates.CarMessage.GET_TRIP_GPS_SUCCESS);
    }

    /**
     * Asks for the car's current place; the reply is a CarPositionModel and the
     * GET_LOCATION_POSITION codes belong to it.
     */
    @Override
    public void getLocation(String carBaseInfoId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        NetUtils.post("http://api.service.example/api/dAnalysis/carCurrentPlace", null, paraMap, context).build(context).execute(new Callback<CarPositionModel>() {
            @Override
            public void onSaveInfo(CarPositionModel carPositionModel) {

            }

            @Override
            public void onResponse(CarPositionModel carPositionModel) {

            }
        }, MessageStates.CarMessage.GET_LOCATION_POSITION_FAIL, MessageStates.CarMessage.GET_LOCATION_POSITION_SUCCESS);
    }

    /**
     * Same single-id shape as getLocation, but the reply type Liuliang comes from the my.bean
     * package and the codes are LIULIANG_CODE_FAIL and LIULIANG_CODE_SUCCESS.
     */
    @Override
    public void getLiuliangInfo(String carBaseInfoId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        NetUtils.post("http://api.service.example/api/dAnalysis/flowMonitoring", null, paraMap, context).build(context).
                execute(new Callback<Liuliang>() {
                    @Override
                    public void onSaveInfo(Liuliang o) {

                    }

                    @Override
                    public void onResponse(Liuliang o) {

                    }
                }, MessageStates.CarMessage.LIULIANG_CODE_FAIL, MessageStates.CarMessage.LIULIANG_CODE_SUCCESS);
    }
}
