package com.zalmevio.client.model.home;

import com.zalmevio.client.bean.Base;
import java.util.ArrayList;

/**
 * Trip record page; data holds the trips.
 */
public class XCJL extends Base {
    private ArrayList<XCJLBean> data;

    public ArrayList<XCJLBean> getData() {
        return data;
    }
}
