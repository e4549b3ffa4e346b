/*
 * Main-screen data: a car warning, device id, contact numbers, a Wi-Fi flag, service numbers and
 * the user's list of cars.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class MainInfoResult {


    public CarWarn carWarn;


    public String deviceId;

    public String flowAlarm;

    public boolean isWifi;

    public String kefuTel;

    public String linkmanTel;

    public String cancelOrderMsg;


    public ServiceNumber serviceNumber;

    public List<UserCarInfo> userCarInfo;


}
