/*
 * Declares View2, which adds to TextCallback a single callback receiving one Car bean.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarListResponse;

public interface CarContract {
    interface View2 extends TextCallback {

        void showCar(CarListResponse.Car car);
    }
}
