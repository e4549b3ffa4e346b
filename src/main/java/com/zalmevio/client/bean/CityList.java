/*
 * Two city lists: the hot cities and the full list.
 */
package com.zalmevio.client.bean;

import java.util.ArrayList;

public class CityList {
    public ArrayList<CityInfo> hotCitys;
    public ArrayList<CityInfo> allCitys;
}
