package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;
import java.util.ArrayList;

/**
 * Car list response; data is null until set.
 */
public class CarListResponse extends Base {
    private ArrayList<Car> data;

    public ArrayList<Car> getData() {
        return data;
    }
}
