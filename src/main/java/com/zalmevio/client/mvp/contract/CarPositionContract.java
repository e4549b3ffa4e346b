/*
 * Declares View2, adding to TextCallback one callback that receives a PointModel nested in
 * CarPositionModel.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarPositionModel;

public interface CarPositionContract {
    interface View2 extends TextCallback {
        void showPoint(CarPositionModel.PointModel pointModel);
    }
}
