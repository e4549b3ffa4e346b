/*
 * A mutable holder pairing an abbreviation string with a provinces string. Both start null and are
 * reached only through their getters and setters.
 */
package com.zalmevio.client.my.bean;

public class Abbreviation {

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
