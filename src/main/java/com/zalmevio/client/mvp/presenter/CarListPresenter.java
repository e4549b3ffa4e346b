/*
 * Manages a user's cars: it loads the list, switches the default car and deletes a car, and
 * reports each result to a DefaultCarContract.View2. Switching the default also writes the new
 * car's details into PreferenceUtils string storage under the app context, using fixed keys. Each
 * callback ignores the result when no view is attached and acts only on code 0.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.mvp.contract.DefaultCarContract;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;

public class CarListPresenter extends BasePresenter<DefaultCarContract.View2> {
    public void loadCarList(String userId) {
        httpData.findCarList(userId, new BaseSubscriber<CarListResponse>(getView()) {
            @Override
            public void onSuccess(CarListResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showCars(response.data);
                }
            }
        });
    }

    public void updateDefaultCar(String carId, String oldCarId) {
        httpData.updateDefaultCar(carId, oldCarId, new BaseSubscriber<UpdateDefaultCarResponse>(getView()) {
            @Override
            public void onSuccess(UpdateDefaultCarResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    UpdateDefaultCarResponse.UpdateDefaultCar data = response.data;
                    // The view is updated before the cache is written, so it receives the response
                    // data while the stored values still describe the previous default.
                    getView().showDefaultCarUpdated(data);
                    // Cache the new default car locally
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_plate_number", data.plateNumber);
                    // The id stored here is this call's carId argument, not a field of the
                    // response.
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_id", carId);
                    // Brand and model are joined with a hyphen: brandName "X" and modelName "Y2"
                    // are stored as "X-Y2".
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "default_car_name", data.brandName + "-" + data.modelName);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "car_icon_url", data.iconUrl);
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "car_vin", data.VINcode);
                    // The score is stored exactly as received, under the key last_test_score.
                    PreferenceUtils.saveString(AppUtils.getAppContext(), "last_test_score", data.score);
                }
            }
        });
    }

    public void deleteCar(String carId) {
        // On success only the server message comes back; the car list is not reloaded here.
        httpData.deleteCar(carId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(response.massage);
                }
            }
        });
    }
}
