/*
 * Serializable record of one driving entry: a date, several statistics kept as Strings, the
 * query-style fields beginDate, endDate and pageSize, a reward value and a list of PointModel.
 * Accessors store and return values as given, with no parsing or cross-field checks. Any relation
 * between mileage, fuel consumption and the averages is therefore left to whoever fills the
 * object.
 */
package com.zalmevio.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DrivingRecordModel implements Serializable {
    /**
     * Explicit serialVersionUID; keep it when changing fields compatibly, or previously serialized
     * records will fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1234289427151426780L;
    private String date;
    // 归零时间
    private String lengthTime;
    // 怠速比例
    private String idleSpeedRatio;
    // 油耗
    private String fuelConsumption;
    // 里程
    private String mileage;
    // 百公里平均油耗
    private String avgFuelConsumption;
    // 平均速度
    private String averageSpeed;
    // 驾驶经济性
    private String economy;
    private String reward;
    private String beginDate;
    private String endDate;
    /**
     * pageSize is a String, not a number; callers converting it must handle null and non-numeric
     * text.
     */
    private String pageSize;
    /**
     * Java serialization writes this list and every element along with the record, so each
     * PointModel must be serializable for writeObject to succeed; the list is null until setPoint
     * runs.
     */
    private ArrayList<PointModel> point;

    public ArrayList<PointModel> getPoint() {
        return point;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getPoint.
     */
    public void setPoint(ArrayList<PointModel> point) {
        this.point = point;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getLengthTime() {
        return lengthTime;
    }

    public void setLengthTime(String lengthTime) {
        this.lengthTime = lengthTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getIdleSpeedRatio() {
        return idleSpeedRatio;
    }

    public void setIdleSpeedRatio(String idleSpeedRatio) {
        this.idleSpeedRatio = idleSpeedRatio;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
