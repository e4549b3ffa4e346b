/*
 * Holds one set of driving statistics as plain get/set properties. Every figure is a String,
 * whether it is a count, a ratio, a speed or a fuel amount, so it keeps whatever text form it was
 * set with. No parsing, units or validation happen here, so callers must convert and check values
 * themselves. Any field that is never set reads back as null.
 */
package com.zalmevio.client.car.bean;

public class CarDataBean {
	private String idle;// 怠速次数
	private String time;// 行车时间
	private String overSpeed;// 超速次数
	/**
	 * Mileage is stored independently of avgSpeed and time; none of these is computed from the
	 * others, and the class does not check that they agree.
	 */
	private String mileage;// 时间段内里程
	private String avgSpeed;// 当日平均速度
	/**
	 * The ratio is stored as given and is not derived from idle and time here, so an inconsistent
	 * value is kept as it is.
	 */
	private String idleRatio;// 怠速比
	private String acceleration;// 急加速次数
	private String avgFuelConsumption;// 平均油耗
	/**
	 * Like the other counts, this is text, so a caller must parse it before comparing or adding.
	 */
	private String useCarCount;// 用车次数
	private String deceleration;// 急减速次数
	private String fuelConsumption;// 时间段内消耗油量

	public String getIdle() {
		return idle;
	}

	public void setIdle(String idle) {
		this.idle = idle;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public String getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(String avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getIdleRatio() {
		return idleRatio;
	}

	public void setIdleRatio(String idleRatio) {
		this.idleRatio = idleRatio;
	}

	public String getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(String acceleration) {
		this.acceleration = acceleration;
	}

	public String getAvgFuelConsumption() {
		return avgFuelConsumption;
	}

	public void setAvgFuelConsumption(String avgFuelConsumption) {
		this.avgFuelConsumption = avgFuelConsumption;
	}

	public String getUseCarCount() {
		return useCarCount;
	}

	public void setUseCarCount(String useCarCount) {
		this.useCarCount = useCarCount;
	}

	public String getDeceleration() {
		return deceleration;
	}

	public void setDeceleration(String deceleration) {
		this.deceleration = deceleration;
	}

	public String getFuelConsumption() {
		return fuelConsumption;
	}

	public void setFuelConsumption(String fuelConsumption) {
		this.fuelConsumption = fuelConsumption;
	}
}
