/*
 * Holds a WeChat login reply; LoginActivity reads the user icon from its data.
 */
package com.zalmevio.client.login;

import com.zalmevio.client.bean.Base;

public class WXLoginRespone extends Base {
	private WXLogin data;

	public WXLogin getData() {
		return data;
	}

	public void setData(WXLogin data) {
		this.data = data;
	}
}
