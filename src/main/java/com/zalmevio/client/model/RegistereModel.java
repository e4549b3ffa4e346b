/*
 * Adds a package-private token String to BaseResult, with plain accessors.
 */
package com.zalmevio.client.model;

public class RegistereModel extends BaseResult{
	String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
}
