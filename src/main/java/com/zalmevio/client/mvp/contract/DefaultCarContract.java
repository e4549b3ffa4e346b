/*
 * Declares View2, which receives the car list, an UpdateDefaultCar bean and a plain result string,
 * each through a separate callback added to TextCallback.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.UpdateDefaultCarResponse;

import java.util.List;

public interface DefaultCarContract {
    interface View2 extends TextCallback {
        void showCars(List<CarListResponse.Car> carList);

        void showDefaultCarUpdated(UpdateDefaultCarResponse.UpdateDefaultCar carItem);

        void onActionResult(String result);
    }
}
