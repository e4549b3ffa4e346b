/*
 * Extends Base with a single UpdateApp payload in data, exposed by a plain getter and setter.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.UpdateApp;

import com.zalmevio.client.bean.Base;

public class UpdateResponse extends Base {

	private UpdateApp data;

	public UpdateApp getData() {
		return data;
	}

	public void setData(UpdateApp data) {
		this.data = data;
	}

}
