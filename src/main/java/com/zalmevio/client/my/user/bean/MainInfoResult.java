/*
 * Plain data holder for a main-info payload. It carries a contact phone string, a service phone
 * string, a device id, a wifi flag, a flow alarm string, the user's car list, a car warning and a
 * ServiceNumber group. Each field has a getter and setter with no logic.
 */
package com.zalmevio.client.my.user.bean;

import com.zalmevio.client.bean.CarWarn;
import com.zalmevio.client.bean.UserCarInfo;

import java.util.ArrayList;

public class MainInfoResult {
    private  String linkmanTel;
    private String kefuTel;
    private String deviceId;
    /**
     * Read by isWifi and written by setWifi; it is false until set.
     */
    private  boolean  isWifi;
    private String flowAlarm;
    /**
     * Null until set, since nothing here creates an empty list.
     */
    private  ArrayList<UserCarInfo> userCarInfo;
    private CarWarn carWarn;
    private ServiceNumber serviceNumber;
    public String getLinkmanTel() {
        return linkmanTel;
    }
    public void setLinkmanTel(String linkmanTel) {
        this.linkmanTel = linkmanTel;
    }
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

    public void setWifi(boolean wifi) {
        isWifi = wifi;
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
