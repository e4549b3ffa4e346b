/*
 * Keeps two separate lists of City entries, hotCitys and allCitys, each set and read on its own;
 * nothing links them, so a city may appear in both or in neither.
 */
package com.zalmevio.client.model.city;

import java.util.ArrayList;

/**
 * 获取热门城市的城市信息
 */

public class CityList {
    private ArrayList<City> hotCitys;
    private ArrayList<City> allCitys;

    public ArrayList<City> getHotCitys() {
        return hotCitys;
    }

    public void setHotCitys(ArrayList<City> hotCitys) {
        this.hotCitys = hotCitys;
    }

    public ArrayList<City> getAllCitys() {
        return allCitys;
    }

    public void setAllCitys(ArrayList<City> allCitys) {
        this.allCitys = allCitys;
    }
}
