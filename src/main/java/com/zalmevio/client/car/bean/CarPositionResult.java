/*
 * Response wrapper whose data field holds a whole CarPositionModel, which is itself a Base
 * subclass with its own data field.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

public class CarPositionResult extends Base {
	private CarPositionModel data;

	public CarPositionModel getData() {
		return data;
	}

	public void setData(CarPositionModel data) {
		this.data = data;
	}
}
