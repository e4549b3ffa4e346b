/*
 * Holds a Boolean state, which can be null, plus a list of GPS points.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class GPRS {
    public Boolean state;
    public List<CurrentTrajectory.CurrentTrajectoryBean.PointBean> dataGps;
}
