/*
 * Loads the car brand list for a type, series and model name and hands it to a
 * CarBrandContract.View2 when the server answers with code 0.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarBrandResponse;
import com.zalmevio.client.mvp.contract.CarBrandContract;

public class CarBrandPresenter extends BasePresenter<CarBrandContract.View2> {
    /**
     * type is an int here. A nonzero code leaves
     * the view unchanged.
     */
    public void loadCarBrands(int type, String modelSeries, String modelName) {
        // All three filters go to getCarBrandList as given. CarModelPresenter and
        // CarStylePresenter send the same three arguments to their own endpoints.
        httpData.getCarBrandList(type, modelSeries, modelName, new BaseSubscriber<CarBrandResponse>(getView()) {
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
