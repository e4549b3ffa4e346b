/*
 * Holds one trip's track points as a PointBean list, returned as held.
 */
package com.zalmevio.client.model.driving;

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
