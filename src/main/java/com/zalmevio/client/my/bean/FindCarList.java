/*
 * Extends Base with a list of CarList entries from the model.carlist package in data. getData
 * returns the stored list itself, not a copy.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.model.carlist.CarList;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class FindCarList extends Base {
    private ArrayList<CarList> data;

    public ArrayList<CarList> getData() {
        return data;
    }

    public void setData(ArrayList<CarList> data) {
        this.data = data;
    }
}
