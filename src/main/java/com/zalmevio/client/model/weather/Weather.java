/*
 * Wraps a WeatherBean as a Base result's data payload; it stays null until setData is called.
 */
package com.zalmevio.client.model.weather;

import com.zalmevio.client.bean.Base;

public class Weather extends Base {
	private WeatherBean data;

	public WeatherBean getData() {
		return data;
	}

	public void setData(WeatherBean data) {
		this.data = data;
	}

}
