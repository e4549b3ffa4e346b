/*
 * Holds two Strings, abbreviation and provinces, with plain accessors; both are null until their
 * setters run, and nothing links one to the other.
 */
package com.zalmevio.client.model;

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
