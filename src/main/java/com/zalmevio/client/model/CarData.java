/*
 * Wraps a single CarDataBean payload in data, which stays null until setData runs; whatever Base
 * supplies is inherited unchanged.
 */
package com.zalmevio.client.model;

import com.zalmevio.client.bean.Base;

public class CarData extends Base {
	private CarDataBean data;

	public CarDataBean getData() {
		return data;
	}

	public void setData(CarDataBean data) {
		this.data = data;
	}
}
