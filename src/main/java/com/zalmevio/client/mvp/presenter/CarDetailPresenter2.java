/*
 * Fetches the details of one car by id and shows them through showCar() while a view is attached;
 * a nonzero code leaves the view as it was.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarDetailResponse;
import com.zalmevio.client.mvp.contract.CarContract;

public class CarDetailPresenter2 extends BasePresenter<CarContract.View2> {
    public void loadCarDetail(String carId) {
        httpData.findCarDetail(carId, new BaseSubscriber<CarDetailResponse>(getView()) {
            @Override
            public void onSuccess(CarDetailResponse response) {
                // The attachment check comes before the code check, so a result that arrives with
                // no view attached is dropped.
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showCar(response.data);
                }
            }
        });
    }
}
