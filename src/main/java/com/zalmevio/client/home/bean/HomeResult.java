/*
 * Gathers unrelated values in one object: a Wi-Fi flag, a device id, kefuTel, flowAlarm, a
 * CarWarn, a list of UserCarInfo and a ServiceNumber. Every field is private and has a plain
 * getter and setter with no checks, so each object field stays null, and the flag stays false,
 * until it is set.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.CarWarn;
import com.zalmevio.client.my.user.bean.ServiceNumber;
import com.zalmevio.client.bean.UserCarInfo;

import java.util.ArrayList;

public class HomeResult {

    /**
     * The boolean follows the JavaBean pattern for a field named isWifi: the getter is isWifi()
     * and the setter is setWifi.
     */
    private boolean isWifi;
    private String deviceId;
    private String kefuTel;

    private String flowAlarm;

    private CarWarn carWarn;
    /**
     * setUserCarInfo keeps the caller's list itself, so later changes to that list are seen here.
     */
    private ArrayList<UserCarInfo> userCarInfo;
    private ServiceNumber serviceNumber;

    public boolean isWifi() {
        return isWifi;
    }

    public String getKefuTel() {
        return kefuTel;
    }

    public void setKefuTel(String kefuTel) {
        this.kefuTel = kefuTel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
    }

    public String getFlowAlarm() {
        return flowAlarm;
    }

    public void setFlowAlarm(String flowAlarm) {
        this.flowAlarm = flowAlarm;
    }

    public ArrayList<UserCarInfo> getUserCarInfo() {
        return userCarInfo;
    }

    public void setUserCarInfo(ArrayList<UserCarInfo> userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    public CarWarn getCarWarn() {
        return carWarn;
    }

    public void setCarWarn(CarWarn carWarn) {
        this.carWarn = carWarn;
    }

    public ServiceNumber getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(ServiceNumber serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

}
