package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface ICarLogic extends IBaseLogic {

    void getLocation(String carId);

    void getDrivingRecord(String carId ,int pageNum);

    void getCurrentTrajectory(String carId);

    void getTrackData(String carId, String beginDate, String endDate);

    void getFootpoint(String carId, String startTime, String endTime);

    void getTripGps(String tripId);
    
    //获取流量信息
    void getLiuliangInfo(String carId);

}
