/*
 * Searches goods by type with a sort field and a sort direction, sending each page of results to
 * the view's showGoodList.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.contract.WildGoodListContract;

import java.util.List;


public final class GoodSearchPresenter extends BasePresenter<WildGoodListContract.View2> {


    public void searchGoods(String goodsTypeId, String orderBy, String orderByType, int page, int pageRows) {
        // orderBy and orderByType go in the fifth and sixth positions of getGoodList.
        httpData.getGoodList(goodsTypeId, null, null, null, orderBy,orderByType, page, pageRows,new BaseSubscriber<GoodListResponse>(getView()) {
            @Override
            public void onSuccess(GoodListResponse t) {
                // A null response or a non-zero code leaves the view untouched. With code 0, the
                // goods list in t.data is passed on as it is.
                if (t != null && t.code == 0) {
                    WildGoodListContract.View2 data = getView();
                    List<GoodListResponse.Goods> list = t.data;
                    data.showGoodList(list);
                }
            }
        });
    }
}
