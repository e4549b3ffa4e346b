/*
 * Response wrapper, extending Base, whose data payload is a single GPRS object.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

public class GPRSResult extends Base {
	private GPRS data;

	public GPRS getData() {
		return data;
	}

	public void setData(GPRS data) {
		this.data = data;
	}
}
