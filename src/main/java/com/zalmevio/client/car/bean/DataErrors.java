/*
 * Holds a list of DataError items as data, like DataErrorReponse but without extending Base.
 */
package com.zalmevio.client.car.bean;

import java.util.ArrayList;

public class DataErrors {
	private ArrayList<DataError> data;

	public ArrayList<DataError> getData() {
		return data;
	}

	public void setData(ArrayList<DataError> data) {
		this.data = data;
	}
}
