/*
 * Wraps a CurrentTrajectoryBean in a Base subclass, storing it in data and returning that same
 * reference from getData.
 */
package com.zalmevio.client.model.driving;

import com.zalmevio.client.bean.Base;

/**
 * 当前行程行车轨迹点
 */

public class CurrentTrajectory extends Base {
    private CurrentTrajectoryBean data;

    public CurrentTrajectoryBean getData() {
        return data;
    }

    public void setData(CurrentTrajectoryBean data) {
        this.data = data;
    }
}
