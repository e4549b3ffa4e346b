/*
 * Response extending Base that wraps one CityList in data, exposed through getData and setData.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class GetHotCity extends Base {

	private CityList data;

	public CityList getData() {
		return data;
	}

	public void setData(CityList data) {
		this.data = data;
	}

}
