/*
 * Extends Base with a public data field holding telephone and qq strings.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class CustomerInfo extends Base {
	public CustomerInfoBean data;

	public class CustomerInfoBean {
		public String telephone;
		public String qq;
	}

}
