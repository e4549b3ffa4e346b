/*
 * Declares View2, which receives a Statistics bean and hideLoading; StatisticsDetailContract.View2
 * declares the same two methods.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.StatisticResponse;

public interface StatisticContract {

    interface View2 extends TextCallback {
        void hideLoading();
        void showStatistics(StatisticResponse.Statistics body);
    }
}
