/*
 * Response wrapper, extending Base, whose data is a list of TJBGXQBean entries; the list is null
 * until it is set.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

/**
 * 
 * 体检报告
 * 
 */
public class TJBGBean extends Base {
	private ArrayList<TJBGXQBean> data;

	public ArrayList<TJBGXQBean> getData() {
		return data;
	}

	public void setData(ArrayList<TJBGXQBean> data) {
		this.data = data;
	}
}
