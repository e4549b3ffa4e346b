/*
 * Wraps an OBDMangerInfo as the data payload of a Base result; it stays null until setData is
 * called.
 */
package com.zalmevio.client.model.obd;

import com.zalmevio.client.bean.Base;

public class OBDResult extends Base {

	private OBDMangerInfo data;

	public OBDMangerInfo getData() {
		return data;
	}

	public void setData(OBDMangerInfo data) {
		this.data = data;
	}

	

}
