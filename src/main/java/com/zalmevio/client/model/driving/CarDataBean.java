/*
 * Flat holder of eleven driving statistics, each one a String with its own getter and setter and
 * no checks or conversions. No value is derived from another: idleRatio is stored as given, not
 * computed from idle and time, so they can disagree when set separately. The accessors appear in a
 * different order from the fields, but each still maps one to one onto its own field.
 */
package com.zalmevio.client.model.driving;

public class CarDataBean {

    /**
     * Like every field here, a String that defaults to null, so callers that parse it as a number
     * must handle null and non-numeric text themselves.
     */
    private String time;
    private String avgSpeed;
    private String mileage;
    private String overSpeed;
    private String acceleration;
    private String idle;
    /**
     * Set independently of idle; updating one leaves the other unchanged.
     */
    private String idleRatio;
    private String deceleration;
    private String fuelConsumption;
    private String avgFuelConsumption;
    private String useCarCount;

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
