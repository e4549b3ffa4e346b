/*
 * Response wrapper extending Base whose data field carries one FindUser payload.
 */
package com.zalmevio.client.my.user.bean;

import com.zalmevio.client.bean.Base;

public class FindUserResponse extends Base {
	private FindUser data;

	public FindUser getData() {
		return data;
	}

	public void setData(FindUser data) {
		this.data = data;
	}

}
