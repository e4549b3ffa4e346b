package com.zalmevio.client.model.driving;

/**
 * One track point; lat and lng are text.
 */
public class PointBean {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
