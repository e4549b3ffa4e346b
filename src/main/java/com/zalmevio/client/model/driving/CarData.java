/*
 * Extends Base with one CarDataBean payload, stored by setData and returned as is by getData.
 */
package com.zalmevio.client.model.driving;

import com.zalmevio.client.bean.Base;

public class CarData extends Base {
    private CarDataBean data;

    public CarDataBean getData() {
        return data;
    }

    public void setData(CarDataBean data) {
        this.data = data;
    }
}
