/*
 * Same shape as Abbreviation: a mutable pair of abbreviation and provinces strings, each reached
 * only through its getter and setter.
 */
package com.zalmevio.client.my.bean;

public class CityJCBean {
	private String abbreviation;
	private String provinces;

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getProvinces() {
		return provinces;
	}

	public void setProvinces(String provinces) {
		this.provinces = provinces;
	}
}
