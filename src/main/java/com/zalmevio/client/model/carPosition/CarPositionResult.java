/*
 * Response wrapper that adds to Base a single CarPositionModel payload, kept in data with a plain
 * getter and setter.
 */
package com.zalmevio.client.model.carPosition;

import com.zalmevio.client.bean.Base;

public class CarPositionResult extends Base {
    private CarPositionModel data;

    public CarPositionModel getData() {
        return data;
    }

    public void setData(CarPositionModel data) {
        this.data = data;
    }
}
