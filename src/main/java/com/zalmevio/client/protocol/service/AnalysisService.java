package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CarPositionModel;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.DrivingRecordResponse;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.bean.GPRSResult;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.bean.TrackPointResponse;

import g.c.e_2;
import g.c.o;

import h.c_2;

/**
 * Trip and position calls. Most are keyed by carBaseInfoId; the two trip calls use different keys.
 */
public interface AnalysisService {
    @e_2
    @o(a = "dAnalysis/carCurrentPlace")
    c_2<CarPositionModel> carCurrentPlace(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId);

    @e_2
    @o(a = "dAnalysis/currentTrajectory")
    c_2<CurrentTrajectory> currentTrajectory(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId);

    /**
     * This is keyed by tripId, while getTripGps uses carTripId. It returns only the base code and
     * message.
     */
    @e_2
    @o(a = "dAnalysis/delTraverRecord")
    c_2<Base> delTraverRecord(@g.c.c_2(a = "tripId") String tripId);

    @e_2
    @o(a = "dAnalysis/flowMonitoring")
    c_2<FlowResponse> flowMonitoring(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId);

    /**
     * Of this file, only this call pages. pageNum and pageSize go out as ints, while the dates are
     * passed through as strings.
     */
    @e_2
    @o(a = "dAnalysis/travelRecord")
    c_2<DrivingRecordResponse> getDrivingRecord(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "beginDate") String beginDate, @g.c.c_2(a = "endDate") String endDate, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);

    /**
     * This takes the same range arguments as getTrackPoint, in the same order.
     */
    @e_2
    @o(a = "dAnalysis/statistics")
    c_2<StatisticResponse> getStatistics(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "beginDate") String beginDate, @g.c.c_2(a = "endDate") String endDate);

    @e_2
    @o(a = "dAnalysis/footprint")
    c_2<TrackPointResponse> getTrackPoint(@g.c.c_2(a = "carBaseInfoId") String carBaseInfoId, @g.c.c_2(a = "beginDate") String beginDate, @g.c.c_2(a = "endDate") String endDate);

    @e_2
    @o(a = "dAnalysis/getTripGps")
    c_2<GPRSResult> getTripGps(@g.c.c_2(a = "carTripId") String carTripId);
}
