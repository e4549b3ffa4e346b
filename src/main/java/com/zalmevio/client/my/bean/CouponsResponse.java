/*
 * Extends Base with a list of CouponBean entries in data, read and replaced whole through getData
 * and setData.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class CouponsResponse extends Base {

	private ArrayList<CouponBean> data;

	public ArrayList<CouponBean> getData() {
		return data;
	}

	public void setData(ArrayList<CouponBean> data) {
		this.data = data;
	}

}
