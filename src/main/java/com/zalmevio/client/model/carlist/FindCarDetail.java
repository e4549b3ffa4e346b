/*
 * Adds to Base a single CarBean payload, stored in data and exposed unchanged through its getter
 * and setter.
 */
package com.zalmevio.client.model.carlist;

import com.zalmevio.client.bean.Base;

/**
 * 获取当前用户车辆详情的返回
 */

public class FindCarDetail extends Base {
    private CarBean data;

    public CarBean getData() {
        return data;
    }

    public void setData(CarBean data) {
        this.data = data;
    }
}
