/*
 * Fetches the current trajectory of a car by id and shows it through a TrajectoryContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.mvp.contract.TrajectoryContract;

public class TrajectoryPresenter extends BasePresenter<TrajectoryContract.View2> {
    public void loadTrajectory(String carId) {
        // InspectionPresenter.loadCurrentTrajectory sends the same request; both show the data
        // only on code 0 with a view attached.
        httpData.getCurrentTrajectory(carId, new BaseSubscriber<CurrentTrajectory>(getView()) {
            @Override
            public void onSuccess(CurrentTrajectory response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showTrajectory(response.data);
                }
            }
        });
    }
}
