/*
 * Response wrapper extending Base whose data field holds a MainInfoResult payload, exposed through
 * a plain getter and setter.
 */
package com.zalmevio.client.my.user.bean;

import com.zalmevio.client.bean.Base;

public class MainInfoModel extends Base {
    private MainInfoResult data;

    public MainInfoResult getData() {
        return data;
    }

    public void setData(MainInfoResult data) {
        this.data = data;
    }
}
