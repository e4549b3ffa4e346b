/*
 * Holds four file URLs as strings, for a local ini file, a fast ini file, an eobd file and a car
 * file, each behind a plain getter and setter.
 */
package com.zalmevio.client.home.bean;

public class LocalData {

	/**
	 * Nothing here checks that a value is set or is a valid URL; every field starts as null.
	 */
	private String localIniFileUrl;
	private String fastIniFileUrl;
	private String eobdFileUrl;
	private String carFileUrl;

	public String getFastIniFileUrl() {
		return fastIniFileUrl;
	}

	public void setFastIniFileUrl(String fastIniFileUrl) {
		this.fastIniFileUrl = fastIniFileUrl;
	}

	public String getLocalIniFileUrl() {
		return localIniFileUrl;
	}

	public void setLocalIniFileUrl(String localIniFileUrl) {
		this.localIniFileUrl = localIniFileUrl;
	}

	public String getEobdFileUrl() {
		return eobdFileUrl;
	}

	public void setEobdFileUrl(String eobdFileUrl) {
		this.eobdFileUrl = eobdFileUrl;
	}

	public String getCarFileUrl() {
		return carFileUrl;
	}

	public void setCarFileUrl(String carFileUrl) {
		this.carFileUrl = carFileUrl;
	}

}
