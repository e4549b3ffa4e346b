/*
 * Loads car models for a type, series and model name and passes them to a CarModelContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarModelResponse;
import com.zalmevio.client.mvp.contract.CarModelContract;

public class CarModelPresenter extends BasePresenter<CarModelContract.View2> {
    public void loadCarModels(int type, String modelSeries, String modelName) {
        httpData.getCarModelList(type, modelSeries, modelName, new BaseSubscriber<CarModelResponse>(getView()) {
            @Override
            public void onSuccess(CarModelResponse response) {
                if (!isViewAttached()) return;

                // There is no code check here. Whatever reaches onSuccess is shown, so a nonzero
                // code still passes response.data to showCarModels().
                getView().showCarModels(response.data);
            }
        });
    }
}
