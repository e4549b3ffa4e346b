package com.zalmevio.client.model.carPosition;

import com.zalmevio.client.model.PointModel;

/**
 * Car position: the point and the speed (km/h, null when unknown).
 */
public class CarPositionModel {
    private PointModel point;
    private Integer speed;

    public PointModel getPoint() {
        return point;
    }

    public Integer getSpeed() {
        return speed;
    }
}
