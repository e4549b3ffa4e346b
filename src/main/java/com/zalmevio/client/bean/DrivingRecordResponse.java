/*
 * Response listing trips. Each record holds dates, start and end addresses, mileage, time, speed,
 * fuel and driving-event fields, all strings except pageNum and selected.
 */
package com.zalmevio.client.bean;

import java.util.List;

/**
 * 查驾驶记录;
 */
public class DrivingRecordResponse extends Base {
    public List<DrivingRecordBean> data;

    //记录Item
    public class DrivingRecordBean {
        public String tripId;
        public String overSpeed;
        public String idle;
        public String acceleration;
        public String endDate;
        public String mileage;
        public String beginAddr;
        public String averageSpeed;
        public String endAddr;
        public String deceleration;
        public String fuelConsumption;
        public String lengthTime;
        public String beginDate;
        public String sharpTurn;
        public String avgFuelConsumption;
        public int pageNum;
        public boolean selected;
    }
}
