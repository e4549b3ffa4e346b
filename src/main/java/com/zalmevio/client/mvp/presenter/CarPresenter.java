/*
 * Sends add-car and update-car requests and reports each outcome to the add-car view. Code 0 gives
 * the view either the returned data or the server message; any other code calls onSaveFailed. Both
 * methods first check that a view is still attached before touching it.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.contract.AddCarContract;

public class CarPresenter extends BasePresenter<AddCarContract.View2> {
    public void addCar(String userId, String carInfoId, String plateNumber, String xszRegDate, String fuelType, String fdjNo, String VINcode, String mileage) {
        httpData.addCar(userId, carInfoId, plateNumber, xszRegDate, fuelType, fdjNo, VINcode, mileage, new BaseSubscriber<AddCarResult>(getView()) {
            @Override
            public void onSuccess(AddCarResult result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only code 0 counts as success, and the view receives the data the server
                // returned, not the fields that were sent.
                if (result.code == 0) {
                    getView().showAddCarResult(result.data);
                } else {
                    getView().onSaveFailed();
                }
            }
        });
    }

    public void updateCarInfo(String id, String userId, String carInfoId, String plateNumber, String mileage, String fuelType, String VINcode, String fdjNo, String xszRegDate) {
        httpData.updateCarInfo(id, userId, carInfoId, plateNumber, mileage, fuelType, VINcode, fdjNo, xszRegDate, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base base) {
                if (!isViewAttached()) {
                    return;
                }
                if (base.code == 0) {
                    // The reply is a plain Base, so success carries only the server's massage
                    // text, which is what the view gets.
                    getView().onActionResult(base.massage);
                } else {
                    getView().onSaveFailed();
                }
            }
        });
    }
}
