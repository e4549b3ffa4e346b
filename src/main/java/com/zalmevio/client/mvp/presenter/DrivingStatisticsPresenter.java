/*
 * Loads driving statistics for one car between startDate and endDate and reports them to a
 * StatisticContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.mvp.contract.StatisticContract;

public class DrivingStatisticsPresenter extends BasePresenter<StatisticContract.View2> {
    /**
     * Same request as StatisticsPresenter.loadStatistics. Here a nonzero code calls
     * hideLoading().
     */
    public void loadStatistics(String carId, String startDate, String endDate) {
        // The dates pass as strings with no parsing or ordering check here, so the caller and the
        // server decide their format.
        httpData.getStatistics(carId, startDate, endDate, new BaseSubscriber<StatisticResponse>(getView()) {
            @Override
            public void onSuccess(StatisticResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showStatistics(response.data);
                } else {
                    getView().hideLoading();
                }
            }
        });
    }
}
