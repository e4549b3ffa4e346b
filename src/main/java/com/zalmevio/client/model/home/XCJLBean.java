/*
 * Describes one trip as fourteen String values plus an int pageNum, each with a plain getter and
 * setter. Start and end are stored as separate pairs, beginAddr with endAddr and beginDate with
 * endDate. lengthTime is stored as given, not derived from the two dates, so the three can drift
 * apart when set separately. Only pageNum is numeric: it defaults to 0 when never set, while each
 * String field defaults to null.
 */
package com.zalmevio.client.model.home;

/**
 * 行程数据
 */

public class XCJLBean {
    /**
     * averageSpeed : 平均车速
     * beginAddr : 开始经纬度
     * beginDate : 开始时间
     * mileage : 行驶里程
     * fuelConsumption : 百公里油耗
     * endAddr : 结束经纬度
     * idle : 怠速时间
     * avgFuelConsumption : 平均油耗
     * deceleration : 减速次数
     */

    private String averageSpeed;
    private String beginAddr;
    private String beginDate;
    private String fuelConsumption;
    private String endAddr;
    private String idle;
    private String avgFuelConsumption;
    private String deceleration;
    /**
     * Kept as a String, so comparing trips by id needs equals rather than ==.
     */
    private String tripId;
    /**
     * Set independently of beginDate; nothing checks that it falls after the start.
     */
    private String endDate;
    private String acceleration;
    /**
     * Not computed from beginDate and endDate; whoever sets the dates must set this too for them
     * to agree.
     */
    private String lengthTime;
    private String mileage;
    /**
     * Counted as text, not an int, so any arithmetic first needs parsing and a null check.
     */
    private String overSpeed;
    /**
     * The only primitive field: it cannot be null and reads 0 when unset, so a real 0 cannot be
     * told apart from a missing value.
     */
    private int pageNum;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getLengthTime() {
        return lengthTime;
    }

    public void setLengthTime(String lengthTime) {
        this.lengthTime = lengthTime;
    }

    public String getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(String acceleration) {
        this.acceleration = acceleration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginAddr() {
        return beginAddr;
    }

    public void setBeginAddr(String beginAddr) {
        this.beginAddr = beginAddr;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public String getDeceleration() {
        return deceleration;
    }

    public void setDeceleration(String deceleration) {
        this.deceleration = deceleration;
    }
}
