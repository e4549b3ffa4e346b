/*
 * Wraps an ArrayList of DrivingRecordModel; getList returns the stored list itself, which is null
 * until setList runs.
 */
package com.zalmevio.client.model;

import java.util.ArrayList;

public class DrivingListModel {
	private ArrayList<DrivingRecordModel> list;

	public ArrayList<DrivingRecordModel> getList() {
		return list;
	}

	public void setList(ArrayList<DrivingRecordModel> list) {
		this.list = list;
	}

}
