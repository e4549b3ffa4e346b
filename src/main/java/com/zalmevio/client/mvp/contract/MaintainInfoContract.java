/*
 * Declares View2, which receives a MaintainInfo bean plus two no-argument callbacks, hideLoading
 * and onInsureEndTimeUpdated.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.MaintainInfoResponse;

public interface MaintainInfoContract {
    interface View2 extends TextCallback {
        void showMaintainInfo(MaintainInfoResponse.MaintainInfo maintainInfo);


        void hideLoading();

        void onInsureEndTimeUpdated();
    }
}
