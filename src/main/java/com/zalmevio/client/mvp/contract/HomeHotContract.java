/*
 * Declares View2, which receives hot items, shops and goods as three separate lists plus a
 * no-argument failure call; showShops takes the same ShopBean list as ServiceShopContract and
 * ShopListContract do.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.HotListResponse;
import com.zalmevio.client.bean.ShopBean;

import java.util.List;

public interface HomeHotContract {

    interface View2 extends TextCallback {

        void showHotList(List<HotListResponse.HotBean> hotList);

        void showShops(List<ShopBean> shopBeans);

        void showGoods(List<GoodListResponse.Goods> list);

        /**
         * onLoadFailed takes and returns nothing, but every implementer must still provide it.
         */
        void onLoadFailed();
    }
}
