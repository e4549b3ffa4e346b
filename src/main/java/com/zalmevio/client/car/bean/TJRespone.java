/*
 * Response wrapper, extending Base, whose data payload is a single TJResult.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

/**
 * 爱车互动体检结果Model
 * 
 */
public class TJRespone extends Base {
	private TJResult data;

	public TJResult getData() {
		return data;
	}

	public void setData(TJResult data) {
		this.data = data;
	}
}
