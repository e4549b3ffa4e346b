package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;
import java.util.ArrayList;

/**
 * Trip record page; data holds the trips and is null until set.
 */
public class XCJL extends Base {
    private ArrayList<XCJLBean> data;

    public ArrayList<XCJLBean> getData() {
        return data;
    }
}
