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

import java.util.HashMap;
import java.util.Map;

public class CarLogic extends BaseLogic implements ICarLogic {
    public CarLogic(Context context) {
        super(context);
    }

    @Override
    public void getCurrentTrajectory(String carBaseInfoId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        NetUtils.post("http://api.service.example/api/dAnalysis/currentTrajectory", null, paraMap, context).build(context).
                execute(new Callback<CurrentTrajectory>() {
                    @Override
                    public void onSaveInfo(CurrentTrajectory o) {

                    }

                    @Override
                    public void onResponse(CurrentTrajectory response) {

                    }
                }, -2147483634, -2147483635);
    }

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
        }, -2147483631, -2147483632);
    }

    @Override
    public void getDrivingRecord(String carBaseInfoId, int pageNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", carBaseInfoId);
        paraMap.put("pageNum", pageNo + "");
        NetUtils.post("http://api.service.example/api/dAnalysis/travelRecord", null, paraMap, context).build(context).execute(new Callback<XCJL>() {
            @Override
            public void onSaveInfo(XCJL xcjl) {

            }

            @Override
            public void onResponse(XCJL xcjl) {

            }
        }, -2147483629, -2147483630);
    }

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
        }, -2147483628, -2147483627);
    }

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
        }, -2147483625, -2147483626);
    }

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
        }, -2147483623, -2147483624);
    }

    @Override
    public void getLiuliangInfo(String dawangId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("carBaseInfoId", dawangId);
        NetUtils.post("http://api.service.example/api/dAnalysis/flowMonitoring", null, paraMap, context).build(context).
                execute(new Callback<Liuliang>() {
                    @Override
                    public void onSaveInfo(Liuliang o) {

                    }

                    @Override
                    public void onResponse(Liuliang o) {

                    }
                }, -2147483618, -2147483619);
    }
}
