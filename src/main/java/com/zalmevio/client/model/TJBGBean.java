/*
 * Holds a code, a massage String and a list of TJBGXQBean in data, all null until set.
 */
package com.zalmevio.client.model;

import java.util.ArrayList;

public class TJBGBean {
	private String code;
	private String massage;
	/**
	 * getData returns the stored list itself, so edits made by callers change this object.
	 */
	private ArrayList<TJBGXQBean> data;

	public String getCode() {
		return code;
	}

	public String getMassage() {
		return massage;
	}

	public void setMassage(String massage) {
		this.massage = massage;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ArrayList<TJBGXQBean> getData() {
		return data;
	}

	public void setData(ArrayList<TJBGXQBean> data) {
		this.data = data;
	}

}
