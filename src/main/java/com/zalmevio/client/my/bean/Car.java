/*
 * Serializable car of the car list: id, carInfoId, plate, mileage, fuel type, VIN, fdjNo, type
 * fields, icon, activation flag, emissions, device id and a selected flag. Six setters exist, for
 * plate, mileage, fuel type, VIN, fdjNo and selected; the rest are read-only once filled. Every
 * field is a String or a boolean, so the whole object can go into an Intent or Bundle as a
 * serializable extra.
 */
package com.zalmevio.client.my.bean;

import java.io.Serializable;

/**
 * One car of the car list; isActive "0" means the box is not activated.
 */
public class Car implements Serializable {
    private String id;
    /**
     * A second id beside id; the class keeps the two apart and derives neither from the other.
     */
    private String carInfoId;
    private String plateNumber;
    /**
     * Mileage is text; parse it before doing arithmetic.
     */
    private String mileage;
    private String fuelType;
    private String vin;
    private String fdjNo;
    private String typeSeries;
    private String modelName;
    private String typeName;
    private String iconUrl;
    /**
     * A string flag, so compare it with equals.
     */
    private String isActive;
    private String emissions;
    private String deviceId;
    /**
     * List selection state that setSelected changes in place, unlike CarList, which has no setter.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCarInfoId() {
        return carInfoId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getFdjNo() {
        return fdjNo;
    }

    public void setFdjNo(String fdjNo) {
        this.fdjNo = fdjNo;
    }

    public String getTypeSeries() {
        return typeSeries;
    }

    public String getModelName() {
        return modelName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getEmissions() {
        return emissions;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
