/*
 * Holds speed, engineSpeed and drivingTime as Strings alongside a list of PointBean entries and an
 * online flag; each is a plain field with a direct getter and setter.
 */
package com.zalmevio.client.model.driving;

import java.util.ArrayList;

/**
 * 当前行程行车轨迹点的具体信息
 */

public class CurrentTrajectoryBean {

    private String speed;
    private String engineSpeed;
    private String drivingTime;
    /**
     * Returned by reference from getListGps and null until set, so callers must check before
     * iterating.
     */
    private ArrayList<PointBean> listGps;
    /**
     * Defaults to false, so an object that never had setOnline called reads as offline.
     */
    private boolean online;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public String getDrivingTime() {
        return drivingTime;
    }

    public void setDrivingTime(String drivingTime) {
        this.drivingTime = drivingTime;
    }

    public ArrayList<PointBean> getListGps() {
        return listGps;
    }

    public void setListGps(ArrayList<PointBean> listGps) {
        this.listGps = listGps;
    }
}
