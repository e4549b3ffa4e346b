/*
 * Wraps a CityList in a Base subclass; data stays null until setData is called.
 */
package com.zalmevio.client.model.city;

import com.zalmevio.client.bean.Base;

/**
 * 获取热门城市的返回
 */

public class GetHotCity extends Base {
    private CityList data;

    public CityList getData() {
        return data;
    }

    public void setData(CityList data) {
        this.data = data;
    }
}
