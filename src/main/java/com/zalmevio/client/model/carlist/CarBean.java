/*
 * Serializable car detail. Most fields are read-only, while plate number, fuel type, mileage and
 * VIN have setters and can be changed in place. Every field is a String, so the whole object can
 * travel in an Intent or Bundle as a serializable extra.
 */
package com.zalmevio.client.model.carlist;

import java.io.Serializable;

/**
 * One car's details.
 */
public class CarBean implements Serializable {
    /**
     * Every field is a plain string, mileage included, so any numeric check is left to the caller.
     */
    private String id;
    private String iconUrl;
    private String modelName;
    private String plateNumber;
    private String typeSeries;
    private String typeName;
    private String emissions;
    private String fuelType;
    private String mileage;
    private String vin;
    private String deviceId;

    public String getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * Like the other three setters, it stores the value as given with no checks; null is accepted.
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getTypeSeries() {
        return typeSeries;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getEmissions() {
        return emissions;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
