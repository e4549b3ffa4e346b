/*
 * Pairs a car id with its KeepPalnItem plans. Each plan in turn lists KeepProjectItem entries, and
 * those are the row types of HandbookAdapter and KeepProjectAdapter.
 */
package com.zalmevio.client.home.bean;

import java.util.ArrayList;

/**
 * 保养手册（推荐的保养手册）
 */
public class KeepHandbook {

    private String carId;
    private ArrayList<KeepPalnItem> keepPalnList;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public ArrayList<KeepPalnItem> getKeepPalnList() {
        return keepPalnList;
    }

    public void setKeepPalnList(ArrayList<KeepPalnItem> keepPalnList) {
        this.keepPalnList = keepPalnList;
    }
}
