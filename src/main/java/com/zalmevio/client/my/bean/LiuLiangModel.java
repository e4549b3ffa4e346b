/*
 * Carries remaining, used, percentage and overflow flow figures, all as strings, plus an int
 * flowAlarm and a Wi-Fi flag. Because the amounts are strings, they must be parsed before any
 * arithmetic. flowAlarm reads 0 and the flag reads false when never set.
 */
package com.zalmevio.client.my.bean;

public class LiuLiangModel {
    private String museFlow;//剩余流量
    private String duseFlow;//已用流量
    private String percentFlow;//流量百分比
    private String flowOver;//超出流量
    private int flowAlarm;//流量提醒
    /**
     * The field is named isWifi while its accessors are isWifi() and setWifi(boolean), so
     * accessor-based mappers see the property as wifi.
     */
    private boolean isWifi;

    public String getMuseFlow() {
        return museFlow;
    }

    public void setMuseFlow(String museFlow) {
        this.museFlow = museFlow;
    }

    public String getDuseFlow() {
        return duseFlow;
    }

    public void setDuseFlow(String duseFlow) {
        this.duseFlow = duseFlow;
    }

    public String getPercentFlow() {
        return percentFlow;
    }

    public void setPercentFlow(String percentFlow) {
        this.percentFlow = percentFlow;
    }

    public String getFlowOver() {
        return flowOver;
    }

    public void setFlowOver(String flowOver) {
        this.flowOver = flowOver;
    }

    public int getFlowAlarm() {
        return flowAlarm;
    }

    public void setFlowAlarm(int flowAlarm) {
        this.flowAlarm = flowAlarm;
    }

    public boolean isWifi() {
        return isWifi;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }
}
