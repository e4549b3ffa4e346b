/*
 * Response extending Base that wraps one KeepHandbook in data, accessed through getData and
 * setData.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class KeepHandbookResponse extends Base {
    private KeepHandbook data;

    public KeepHandbook getData() {
        return data;
    }

    public void setData(KeepHandbook data) {
        this.data = data;
    }
}
