/*
 * Declares View2, which extends TextCallback and adds one callback taking a list of CarStyleItem
 * beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarStyleResponse;

import java.util.List;

public interface CarStyleContract {
    interface View2 extends TextCallback {

        void showCarStyles(List<CarStyleResponse.CarStyleItem> datas);
    }
}
