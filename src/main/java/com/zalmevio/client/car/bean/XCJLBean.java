/*
 * Describes one trip record: start and end time and place, duration, distance, fuel used, average
 * consumption, average speed, and counts of idling, speeding and harsh acceleration or braking.
 * Every trip figure is a String, so its units and format are whatever was set, and callers must
 * parse it. pageNum is the only int field and the only one not describing the trip; it reads 0
 * when unset.
 */
package com.zalmevio.client.car.bean;

public class XCJLBean {

	private String acceleration;// 急加速次数或急加速的总次数
	private String averageSpeed;// 平均速度
	private String beginDate;// 行程开始时间
	private String endAddr;// 行程结束位置
	/**
	 * The average per 100 km is stored, not computed from fuelConsumption and mileage. For
	 * example, 6 litres over 80 km would give 7.5, but no such check is made here.
	 */
	private String avgFuelConsumption;// 百公里平均油耗
	private String idle;// 怠速机次数
	private String overSpeed;// 超速次数
	private String endDate;// 行程结束时间
	private String tripId;// 行程ID
	/**
	 * The duration is kept as text on its own; it is not derived from beginDate and endDate, so
	 * the three can disagree.
	 */
	private String lengthTime;// 行程时长
	private String deceleration;// 急减速次数或急减速的总次数
	private String beginAddr;// 行程开始位置
	private String fuelConsumption;// 里程内耗油量
	private String mileage;// 里程
	/**
	 * pageNum is a primitive, so it is 0 until set, and no other field depends on it.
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
