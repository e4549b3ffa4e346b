/*
 * Holds one trip's points in dataGps; the getter returns the stored list itself.
 */
package com.zalmevio.client.car.bean;

import java.util.ArrayList;

/**
 * Points of one trip.
 */
public class GPRS {
    private ArrayList<PointBean> dataGps;

    public ArrayList<PointBean> getDataGps() {
        return dataGps;
    }
}
