/*
 * Extends Base with one HomeResult payload, stored and returned by reference through setData and
 * getData.
 */
package com.zalmevio.client.model.home;

import com.zalmevio.client.bean.Base;

/**
 * 主界面返回信息
 */

public class HomeModel extends Base {
    private HomeResult data;

    public HomeResult getData() {
        return data;
    }

    public void setData(HomeResult data) {
        this.data = data;
    }
}
