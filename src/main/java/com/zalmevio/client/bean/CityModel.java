package com.zalmevio.client.bean;

/***
 * 搜索城市
 */
public class CityModel {
    /**
     * All three fields are strings, including cityId.
     */
    public String cityName;
    public String cityId;
    public String nameSort;
}
