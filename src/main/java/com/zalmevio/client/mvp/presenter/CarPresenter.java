package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.contract.AddCarContract;

public class CarPresenter extends BasePresenter<AddCarContract.View2> {
    public void addCar(String userId, String name, String model, String mobile, String number, String pic, String carId, String deviceId) {
        httpData.addCar(userId, name, model, mobile, number, pic, carId, deviceId, new BaseSubscriber<AddCarResult>(getData()) {
            @Override
            public void onSuccess(AddCarResult result) {
                if (!hasData()) {
                    return;
                }
                if (result.code == 0) {
                    getData().showAddCarResult(result.data);
                } else {
                    getData().onSaveFailed();
                }
            }
        });
    }

    public void updateCarInfo(String userId, String carId, String name, String model, String mobile, String number, String pic, String deviceId, String isDefault) {
        httpData.updateCarInfo(userId, carId, name, model, mobile, number, pic, deviceId, isDefault, new BaseSubscriber<Base>(getData()) {
            @Override
            public void onSuccess(Base base) {
                if (!hasData()) {
                    return;
                }
                if (base.code == 0) {
                    getData().onActionResult(base.massage);
                } else {
                    getData().onSaveFailed();
                }
            }
        });
    }
}
