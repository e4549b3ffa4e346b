/*
 * Adds a carSign String to EobdParams, so an instance can be passed anywhere an EobdParams is
 * expected.
 */
package com.zalmevio.client.model;

public class CarParams extends EobdParams {
	private String carSign;

	public String getCarSign() {
		return carSign;
	}

	public void setCarSign(String carSign) {
		this.carSign = carSign;
	}

}
