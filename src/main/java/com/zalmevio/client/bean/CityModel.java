/*
 * City entry with a name, id and nameSort key; name and nameSort have getters and setters, cityId
 * has none.
 */
package com.zalmevio.client.bean;

/***
 * 搜索城市
 */
public class CityModel {
    public String cityName;
    public String cityId;
    public String nameSort;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }
}
