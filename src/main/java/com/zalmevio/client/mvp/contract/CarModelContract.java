/*
 * Declares View2, which extends TextCallback and adds one callback taking a list of CarModelItem
 * beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarModelResponse;

import java.util.List;

public interface CarModelContract {
    interface View2 extends TextCallback {
        void showCarModels(List<CarModelResponse.CarModelItem> datas);
    }
}
