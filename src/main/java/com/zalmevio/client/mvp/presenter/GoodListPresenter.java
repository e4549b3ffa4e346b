package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.contract.GoodListContract;

/**
 * Loads one page of goods for a class and shows it on the good-list view.
 */
public class GoodListPresenter extends BasePresenter<GoodListContract.View2> {
    public void loadGoodList(String goodsTypeId, String activityId, int page, int pageRows) {
        // Only goodsTypeId, activityId and paging are given; the other four parameters are null. A non-zero
        // code shows nothing.
        httpData.getGoodList(goodsTypeId, activityId, null, null, null, null, page, pageRows, new BaseSubscriber<GoodListResponse>(getView()) {
            @Override
            public void onSuccess(GoodListResponse goodListResponse) {
                if (isViewAttached() && goodListResponse.code == 0) {
                    getView().showGoodList(goodListResponse.data);
                }
            }
        });
    }
}
