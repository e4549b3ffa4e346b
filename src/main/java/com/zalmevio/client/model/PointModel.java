/*
 * Read-only map point holding latitude and longitude as doubles; the driving state stays a string,
 * so compare it as text.
 */
package com.zalmevio.client.model;

/**
 * One map point with its driving state ("0".."3").
 */
public class PointModel {
    private double latitude;
    private double longitude;
    private String state;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getState() {
        return state;
    }
}
