/*
 * Extends Base with one AlipayModel payload, the nested model type from AlipayResponse, held in
 * data.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.AlipayResponse.AlipayModel;

/**
 * 支付宝充钱接收类
 */
public class Alipay extends Base {

	private AlipayModel data;

	public AlipayModel getData() {
		return data;
	}

	public void setData(AlipayModel data) {
		this.data = data;
	}

}
