/*
 * Declares View2, which takes a single Car and a list of Goods through separate callbacks, plus
 * hideLoading with no argument.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.GoodListResponse;

import java.util.List;

public interface CarGoodsContract {
    interface View2 extends TextCallback {

        void showCar(CarListResponse.Car car);

        void showGoods(List<GoodListResponse.Goods> data);

        void hideLoading();
    }
}
