package com.zalmevio.client.car.bean;

import java.util.ArrayList;

/**
 * Current driving state: speed and engine speed as text, status 5 = parked, and the track points.
 */
public class CurrentTrajectoryBean {
    private String speed;
    private String engineSpeed;
    private String drivingTime;
    private int status;
    private boolean online;
    private ArrayList<PointBean> listGps;

    public String getSpeed() {
        return speed;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public String getDrivingTime() {
        return drivingTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOnline() {
        return online;
    }

    public ArrayList<PointBean> getListGps() {
        return listGps;
    }
}
