/*
 * Wraps an IconBean as the data payload of a Base result; it stays null until setData is called.
 */
package com.zalmevio.client.model.user;

import com.zalmevio.client.bean.Base;

public class UpdateIcon extends Base {

	private IconBean data;

	public IconBean getData() {
		return data;
	}

	public void setData(IconBean data) {
		this.data = data;
	}
	

}
