/*
 * Extends Base with one CarBean in data, exposed by a plain getter and setter.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class FindCarDetail extends Base {
    private CarBean data;

    public CarBean getData() {
        return data;
    }

    public void setData(CarBean data) {
        this.data = data;
    }
}
