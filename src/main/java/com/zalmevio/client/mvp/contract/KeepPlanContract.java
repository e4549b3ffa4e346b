/*
 * Declares View2, which receives one KeepPlanInfo bean and a no-argument hideLoading call.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.KeepPlanResponse;

public interface KeepPlanContract {
    interface View2 extends TextCallback {
        void showKeepPlan(KeepPlanResponse.KeepPlanInfo keepPlanInfo);

        void hideLoading();
    }
}
