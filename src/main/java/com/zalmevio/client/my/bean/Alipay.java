package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

/**
 * 支付宝充钱接收类
 */
public class Alipay extends Base {

	/**
	 * Holds the AlipayModel payload, which stays null until setData is called.
	 */
	private AlipayModel data;

	public AlipayModel getData() {
		return data;
	}

	public void setData(AlipayModel data) {
		this.data = data;
	}

}
