/*
 * Fetches the maintenance suggestion for a MaintainSuggestContract.View2 in one request with no
 * arguments; there is no onErrorFinished override, so failures get no view call from this class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.UMaintainSuggestResponse;
import com.zalmevio.client.mvp.contract.MaintainSuggestContract;

public class MaintainSuggestPresenter extends BasePresenter<MaintainSuggestContract.View2> {

    /**
     * Takes no parameters; showMaintainSuggest() gets data only for a zero code while isViewAttached()
     * holds.
     */
    public void loadMaintainSuggest() {
        // A new BaseSubscriber is built on each call from the current view.
        httpData.getUMaintainSuggest(new BaseSubscriber<UMaintainSuggestResponse>(getView()) {
            @Override
            public void onSuccess(UMaintainSuggestResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showMaintainSuggest(response.data);
                }
            }
        });
    }
}
