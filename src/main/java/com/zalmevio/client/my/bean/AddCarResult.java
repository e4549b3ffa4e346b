/*
 * Holds the carBaseInfoId string behind a plain getter and setter pair.
 */
package com.zalmevio.client.my.bean;

public class AddCarResult {

	private String carBaseInfoId;

	public String getCarBaseInfoId() {
		return carBaseInfoId;
	}

	public void setCarBaseInfoId(String carBaseInfoId) {
		this.carBaseInfoId = carBaseInfoId;
	}

}
