/*
 * Plain holder for nine driving statistics, each kept as a String exactly as set, with a getter
 * and setter per field and no parsing, validation or derived values.
 */
package com.zalmevio.client.model;

public class CarDataBean {
	/**
	 * Every field is a String, so numeric values such as mileage or fuel consumption stay as text;
	 * callers must parse them and handle null, which is the value until the matching setter runs.
	 */
	private String idle;
	private String time;
	private String mileage;
	/**
	 * idleRatio is stored independently of idle and time; nothing here computes one from the
	 * others, so all three must be set separately.
	 */
	private String idleRatio;
	private String acceleration;
	private String avgFuelConsumption;
	private String useCarCount;
	private String deceleration;
	private String fuelConsumption;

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

	public String getMileage() {
		return mileage;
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
