/*
 * Cancels one order by number, sending cancelMsg with it, and reports the outcome to an
 * ErrorContract.View2, but only while isViewAttached() confirms a view is present.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.contract.ErrorContract;

public class CancelOrderPresenter extends BasePresenter<ErrorContract.View2> {
    /**
     * Only a successful cancel reports back, passing the server message to onActionResult().
     * Failures show nothing.
     */
    public void cancelOrder(String orderNumber, String cancelMsg) {
        // orderNumber and cancelMsg go to httpData unchanged; no check for empty text is made
        // here.
        httpData.cancelOrder(orderNumber, cancelMsg, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(response.massage);
                }
            }
        });
    }
}
