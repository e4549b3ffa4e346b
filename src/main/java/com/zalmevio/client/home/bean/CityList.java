/*
 * Holds two CityInfo lists, hotCitys and allCitys, behind getters and setters; each setter keeps
 * the caller's list reference, so later changes to that list show through here.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.CityInfo;

import java.util.ArrayList;

public class CityList {

	private ArrayList<CityInfo> hotCitys;
	private ArrayList<CityInfo> allCitys;

	public ArrayList<CityInfo> getHotCitys() {
		return hotCitys;
	}

	public void setHotCitys(ArrayList<CityInfo> hotCitys) {
		this.hotCitys = hotCitys;
	}

	public ArrayList<CityInfo> getAllCitys() {
		return allCitys;
	}

	public void setAllCitys(ArrayList<CityInfo> allCitys) {
		this.allCitys = allCitys;
	}

}
