/*
 * Wraps a CleanCode as a Base result's data payload; it stays null until setData is called.
 */
package com.zalmevio.client.model.yjqm;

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
