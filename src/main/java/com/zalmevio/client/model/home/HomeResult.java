/*
 * Gathers a list of UserCarInfo, a CarWarn, a ServiceNumber, and the flowAlarm, isWifi and
 * deviceId values into one object. Each member is a plain field with a getter and setter and no
 * validation, and the list and object fields are handed back by reference, not copied.
 */
package com.zalmevio.client.model.home;

import com.zalmevio.client.bean.CarWarn;
import com.zalmevio.client.bean.UserCarInfo;

import java.util.ArrayList;

/**
 * 主界面返回信息
 */

public class HomeResult {
    /**
     * May be null or empty; nothing here guarantees at least one entry.
     */
    private ArrayList<UserCarInfo> userCarInfo;
    private CarWarn carWarn;
    private ServiceNumber serviceNumber;
    private String flowAlarm;
    /**
     * Primitive, so it reads false until setWifi is called.
     */
    private boolean isWifi;
    private String deviceId;

    /**
     * Under JavaBeans naming this isWifi/setWifi pair describes a property called wifi, while the
     * field is named isWifi; renaming either side changes what name-based tools see.
     */
    public boolean isWifi() {
        return isWifi;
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
