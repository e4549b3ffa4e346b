/*
 * Declares car data lookups keyed by carBaseInfoId, or by carTripId for one trip's GPS, with time
 * ranges passed as strings.
 */
package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface ICarLogic extends IBaseLogic {

    void getLocation(String carBaseInfoId);

    void getDrivingRecord(String carBaseInfoId ,int pageNum);

    void getCurrentTrajectory(String carBaseInfoId);

    void getTrackData(String carBaseInfoId, String beginDate, String endDate);

    void getFootpoint(String carBaseInfoId, String startTime, String endTime);

    void getTripGps(String carTripId);
    
    //获取流量信息
    void getLiuliangInfo(String carBaseInfoId);

}
