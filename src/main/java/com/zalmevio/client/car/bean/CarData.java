/*
 * Wraps one CarDataBean of driving statistics as the data payload of a Base-derived response
 * object.
 */
package com.zalmevio.client.car.bean;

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
