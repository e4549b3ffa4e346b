/*
 * Response wrapper whose data payload is a list of ClearCode entries; the list is null until it is
 * set.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class ClearCodes extends Base {

	private ArrayList<ClearCode> data;

	public ArrayList<ClearCode> getData() {
		return data;
	}

	public void setData(ArrayList<ClearCode> data) {
		this.data = data;
	}
}
