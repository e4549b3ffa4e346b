/*
 * Response wrapper, extending Base, whose data is a CleanCode holding the lists of codes that
 * cleared and codes that failed.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

public class YJQMModel extends Base {
	private CleanCode data;

	public CleanCode getData() {
		return data;
	}

	public void setData(CleanCode data) {
		this.data = data;
	}

}
