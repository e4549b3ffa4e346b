/*
 * A public-field holder: a list of series, each with a modelSeries and a list of modelNames.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class CarSeries extends Base {

	public List<CarSeriesItem> data;

	public class CarSeriesItem {
		public String modelSeries;
		public List<String> modelNames;
	}

}
