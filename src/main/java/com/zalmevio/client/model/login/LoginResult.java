/*
 * Wraps a LoginModel as the data payload of a Base result; it stays null until setData is called.
 */
package com.zalmevio.client.model.login;

import com.zalmevio.client.bean.Base;

public class LoginResult extends Base {

	private LoginModel data;

	public LoginModel getData() {
		return data;
	}

	public void setData(LoginModel data) {
		this.data = data;
	}
	
	
}
