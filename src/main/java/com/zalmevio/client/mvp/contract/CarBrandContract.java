/*
 * Declares View2, which extends TextCallback and adds one callback taking a list of CarBrandItem
 * beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarBrandResponse;

import java.util.List;

public interface CarBrandContract {
    interface View2 extends TextCallback {
        void showCarBrands(List<CarBrandResponse.CarBrandItem> datas);
    }
}
