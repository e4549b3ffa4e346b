/*
 * Holds one string identifier, carBaseInfoId, which callers read and write through a plain getter
 * and setter.
 */
package com.zalmevio.client.model.carlist;

/**
 * 添加车辆成功返回的信息
 */

public class AddCarResult {
    private String carBaseInfoId;

    public String getCarBaseInfoId() {
        return carBaseInfoId;
    }

    public void setCarBaseInfoId(String carBaseInfoId) {
        this.carBaseInfoId = carBaseInfoId;
    }
}
