package com.zalmevio.client.model;

import com.zalmevio.client.bean.Base;

/**
 * Report upload response; data holds the result.
 */
public class TJBGResult extends Base {
    private TJBGMessage data;

    public TJBGMessage getData() {
        return data;
    }
}
