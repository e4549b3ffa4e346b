/*
 * Data holder for one device record: car and device ids, device password, software version, and
 * activation and order dates. Every value is a String with no parsing or validation, so dates and
 * versions keep whatever text form they were set with, and null is accepted.
 */
package com.zalmevio.client.golo.bean;

public class OBDManger {
    private String carId;
    private String deviceId;//设备id
    /**
     * Kept as plain text in memory and returned unchanged by getDevicePwd.
     */
    private String devicePwd;
    private String softWareVersion;//软件版本号
    private String activatedDate;//激活日期
    private String releaseDate;//下单日期

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSoftWareVersion() {
        return softWareVersion;
    }

    public void setSoftWareVersion(String softWareVersion) {
        this.softWareVersion = softWareVersion;
    }

    public String getActivatedDate() {
        return activatedDate;
    }

    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
