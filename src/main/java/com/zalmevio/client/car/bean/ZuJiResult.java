package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;
import java.util.ArrayList;

/**
 * Footprint response; data holds the points of the day.
 */
public class ZuJiResult extends Base {
    private ArrayList<PointBean> data;

    public ArrayList<PointBean> getData() {
        return data;
    }
}
