/*
 * Extends Base with one UpdateDefaultCar in data, null until set through setData.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class UpdateDefaultCarResponse extends Base {

	private UpdateDefaultCar data;

	public UpdateDefaultCar getData() {
		return data;
	}

	public void setData(UpdateDefaultCar data) {
		this.data = data;
	}

}
