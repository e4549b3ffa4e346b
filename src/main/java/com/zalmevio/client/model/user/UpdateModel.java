/*
 * Wraps an UpdateApp as the data payload of a Base result; it stays null until setData runs.
 */
package com.zalmevio.client.model.user;

import com.zalmevio.client.bean.UpdateApp;

import com.zalmevio.client.bean.Base;

public class UpdateModel extends Base {

	

	private UpdateApp data;

	public UpdateApp getData() {
		return data;
	}

	public void setData(UpdateApp data) {
		this.data = data;
	}
	
}
