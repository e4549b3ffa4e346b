/*
 * Loads the GPS points of one car trip and passes them to showGprs. A non-zero code or a transport
 * error hides loading instead, so either outcome ends the view's loading state while the view is
 * attached.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.GPRSResult;
import com.zalmevio.client.mvp.contract.GprsContract;

public class TripGpsPresenter extends BasePresenter<GprsContract.View2> {

    public void loadTripGps(String carTripId) {
        httpData.getTripGps(carTripId, new BaseSubscriber<GPRSResult>(getView()) {
            @Override
            public void onSuccess(GPRSResult gprsResult) {
                if (isViewAttached()) {
                    if (gprsResult.code == 0) {
                        getView().showGprs(gprsResult.data);
                    } else {
                        getView().hideLoading();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first, then loading is hidden if the view is still
                // attached.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
