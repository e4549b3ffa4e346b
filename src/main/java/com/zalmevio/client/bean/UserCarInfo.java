/*
 * Plain holder for one car with its device id and password, display fields and a selected flag.
 * Getters cover only some fields; brandName, modelName, fullName and deviceModel have no getter
 * and are reached through their public fields.
 */
package com.zalmevio.client.bean;

public class UserCarInfo {
    public String VINcode;
    public String brandName;
    public String devicePassword;
    public String modelName;
    public String id;
    public String iconUrl;
    public String score;
    public String deviceId;
    public String plateNumber;
    /**
     * 车型名称
     */
    public String fullName;

    /**
     * 是否选中
     */
    public boolean selected;

    /**
     * 设备型号
     */
    public String deviceModel;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public String getVINcode() {
        return VINcode;
    }

    /**
     * Reads the same public selected field that callers can also set directly.
     */
    public boolean isSelected() {
        return selected;
    }

    public String getScore() {
        return score;
    }
}
