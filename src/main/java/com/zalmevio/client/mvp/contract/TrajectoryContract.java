/*
 * Declares View2, adding to TextCallback one callback that receives a CurrentTrajectoryBean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CurrentTrajectory;

public interface TrajectoryContract {
    interface View2 extends TextCallback {
        void showTrajectory(CurrentTrajectory.CurrentTrajectoryBean body);
    }
}
