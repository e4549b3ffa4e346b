package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.contract.AddCarContract;

public class CarPresenter extends BasePresenter<AddCarContract.View2> {
    public void addCar(String userId, String name, String model, String mobile, String number, String pic, String carId, String deviceId) {
        httpData.addCar(userId, name, model, mobile, number, pic, carId, deviceId, new BaseSubscriber<AddCarResult>(getView()) {
            @Override
            public void onSuccess(AddCarResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result.code == 0) {
                    getView().showAddCarResult(result.data);
                } else {
                    getView().onSaveFailed();
                }
            }
        });
    }

    public void updateCarInfo(String userId, String carId, String name, String model, String mobile, String number, String pic, String deviceId, String isDefault) {
        httpData.updateCarInfo(userId, carId, name, model, mobile, number, pic, deviceId, isDefault, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (!isViewAttached()) {
                    return;
                }
                if (base.code == 0) {
                    getView().onActionResult(base.massage);
                } else {
                    getView().onSaveFailed();
                }
            }
        });
    }
}
