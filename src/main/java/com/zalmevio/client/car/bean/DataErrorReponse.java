/*
 * Response wrapper, extending Base, whose data is a list of DataError items. DataErrors holds the
 * same kind of list without extending Base.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class DataErrorReponse extends Base {
	private ArrayList<DataError> data;

	public ArrayList<DataError> getData() {
		return data;
	}

	public void setData(ArrayList<DataError> data) {
		this.data = data;
	}
}
