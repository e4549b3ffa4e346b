/*
 * Response model whose inner class OdbPayId holds the order id and the order number of a purchase.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

/**
 * OBD设备购买返回结果Model
 * 
 */
public class ObdPayResult extends Base {
	public OdbPayId data;

	public class OdbPayId {
		public String orderId;// 订单id
		public String orderNumber;// 订单编号
	}

}
