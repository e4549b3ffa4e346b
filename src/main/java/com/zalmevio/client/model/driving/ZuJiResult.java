package com.zalmevio.client.model.driving;

import com.zalmevio.client.bean.Base;
import java.util.ArrayList;

/**
 * Footprint response; data holds the points.
 */
public class ZuJiResult extends Base {
    private ArrayList<PointBean> data;

    public ArrayList<PointBean> getData() {
        return data;
    }
}
