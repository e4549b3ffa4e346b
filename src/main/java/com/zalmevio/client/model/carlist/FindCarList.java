/*
 * Extends Base with a list of CarList entries; the getter hands back the same ArrayList instance
 * the setter stored, so edits through it change this object.
 */
package com.zalmevio.client.model.carlist;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

/**
 * 获取当前用户车辆列表的返回
 */

public class FindCarList extends Base {
    private ArrayList<CarList> data;

    public ArrayList<CarList> getData() {
        return data;
    }

    public void setData(ArrayList<CarList> data) {
        this.data = data;
    }
}
