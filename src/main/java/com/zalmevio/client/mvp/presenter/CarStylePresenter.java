package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.mvp.contract.CarStyleContract;

public class CarStylePresenter extends BasePresenter<CarStyleContract.View2> {
    /**
     * styleId is an int. Only code 0 reaches showCarStyles(), so a failed result leaves the list
     * unchanged.
     */
    public void loadCarStyles(int styleId, String key, String scope) {
        httpData.getCarStyleList(styleId, key, scope, new BaseSubscriber<CarStyleResponse>(getView()) {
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
