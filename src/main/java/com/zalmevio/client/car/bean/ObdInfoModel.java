/*
 * Response model whose inner ObdInfo carries a device name and a price stored as a double.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

/**
 * OBD设备信息Model
 * 
 */
public class ObdInfoModel extends Base {
	public ObdInfo data;

	public class ObdInfo {
		public String name;
		public double price;

	}
}
