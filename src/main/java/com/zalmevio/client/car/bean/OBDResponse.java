/*
 * Response wrapper, extending Base, whose data is an OBDInfo from the golo bean package.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.golo.bean.OBDInfo;
import com.zalmevio.client.bean.Base;

public class OBDResponse extends Base {
	private OBDInfo data;

	public OBDInfo getData() {
		return data;
	}

	public void setData(OBDInfo data) {
		this.data = data;
	}
}
