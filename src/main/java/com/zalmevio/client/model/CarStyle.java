/*
 * Serializable holder of three Strings, modelSeries, firstLetter and icon, each with plain
 * accessors.
 */
package com.zalmevio.client.model;

import java.io.Serializable;

public class CarStyle implements Serializable {
	/**
	 * Fixed at 1L so serialized instances stay readable across builds as long as field changes
	 * remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String modelSeries;
	private String firstLetter;
	private String icon;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public String getModelSeries() {
		return modelSeries;
	}

	public void setModelSeries(String modelSeries) {
		this.modelSeries = modelSeries;
	}

	/**
	 * Static accessor that returns the serialVersionUID constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
