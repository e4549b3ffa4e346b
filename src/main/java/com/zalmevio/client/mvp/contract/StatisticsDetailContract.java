/*
 * Declares View2 with hideLoading and showStatistics, matching StatisticContract.View2, so one
 * class can implement both.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.StatisticResponse;

public interface StatisticsDetailContract {
    interface View2 extends TextCallback {

        void hideLoading();

        void showStatistics(StatisticResponse.Statistics body);
    }
}
