/*
 * Extends Base with one MeInfoBean payload in data, null until setData is called.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class MeInfoResponse extends Base {

	private MeInfoBean data;

	public MeInfoBean getData() {
		return data;
	}

	public void setData(MeInfoBean data) {
		this.data = data;
	}

}
