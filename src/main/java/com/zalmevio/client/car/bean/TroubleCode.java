/*
 * Response wrapper, extending Base, whose data is one TroubleCodeBean of comma-joined code and id
 * strings.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

/**
 * 爱车互动获取故障码data info结果Model
 * 
 */
public class TroubleCode extends Base {
	private TroubleCodeBean data;

	public TroubleCodeBean getData() {
		return data;
	}

	public void setData(TroubleCodeBean data) {
		this.data = data;
	}

}
