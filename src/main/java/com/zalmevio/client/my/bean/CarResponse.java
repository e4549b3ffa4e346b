/*
 * Base response carrying one Car as its data, read through getData.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

/**
 * Car detail response.
 */
public class CarResponse extends Base {
    private Car data;

    public Car getData() {
        return data;
    }
}
