/*
 * Loads car styles for a type, series and model name and hands the list to a
 * CarStyleContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.mvp.contract.CarStyleContract;

public class CarStylePresenter extends BasePresenter<CarStyleContract.View2> {
    /**
     * type is an int. Only code 0 reaches showCarStyles(), so a failed result leaves the list
     * unchanged.
     */
    public void loadCarStyles(int type, String modelSeries, String modelName) {
        // The three filters go to getCarStyleList unchanged, in the same order as in
        // CarBrandPresenter and CarModelPresenter.
        httpData.getCarStyleList(type, modelSeries, modelName, new BaseSubscriber<CarStyleResponse>(getView()) {
            @Override
            public void onSuccess(CarStyleResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showCarStyles(response.data);
                }
            }
        });
    }
}
