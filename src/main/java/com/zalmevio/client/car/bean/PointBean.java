package com.zalmevio.client.car.bean;

/**
 * One footprint point; lat and lng are numbers.
 */
public class PointBean {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
