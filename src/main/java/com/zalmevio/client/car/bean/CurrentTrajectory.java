/*
 * Response wrapper that holds a CurrentTrajectoryBean as its data payload, exposed through a plain
 * getter and setter.
 */
package com.zalmevio.client.car.bean;

import com.zalmevio.client.bean.Base;

public class CurrentTrajectory extends Base {
	private CurrentTrajectoryBean data;

	public CurrentTrajectoryBean getData() {
		return data;
	}

	public void setData(CurrentTrajectoryBean data) {
		this.data = data;
	}

}
