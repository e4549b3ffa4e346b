/*
 * Extends Base with one WifiInfo payload in data, set and read directly.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class Wifi extends Base {
    private WifiInfo data;

    public WifiInfo getData() {
        return data;
    }

    public void setData(WifiInfo data) {
        this.data = data;
    }
}
