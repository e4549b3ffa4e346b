/*
 * Requests a car's current position by car id and passes the returned data to showPoint() on a
 * CarPositionContract.View2. This happens only when the code is 0 and a view is attached; any
 * other code changes nothing.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarPositionModel;
import com.zalmevio.client.mvp.contract.CarPositionContract;

public class CarLocationPresenter extends BasePresenter<CarPositionContract.View2> {
    public void loadCarLocation(String carId) {
        httpData.carCurrentPlace(carId, new BaseSubscriber<CarPositionModel>(getView()) {
            @Override
            public void onSuccess(CarPositionModel response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showPoint(response.data);
                }
            }
        });
    }
}
