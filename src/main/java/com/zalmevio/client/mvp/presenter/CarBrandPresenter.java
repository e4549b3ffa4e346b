package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarBrandResponse;
import com.zalmevio.client.mvp.contract.CarBrandContract;

public class CarBrandPresenter extends BasePresenter<CarBrandContract.View2> {
    /**
     * userId is an int here, while the other presenters take it as a String. A nonzero code leaves
     * the view unchanged.
     */
    public void loadCarBrands(int userId, String carId, String userName) {
        httpData.getCarBrandList(userId, carId, userName, new BaseSubscriber<CarBrandResponse>(getView()) {
            @Override
            public void onSuccess(CarBrandResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showCarBrands(response.data);
                }
            }
        });
    }
}
