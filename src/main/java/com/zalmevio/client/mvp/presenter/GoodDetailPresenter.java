/*
 * Fetches one goods item's detail by id and hands its data to the view's showGoodDetail.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.GoodDetailResponse;
import com.zalmevio.client.mvp.contract.GoodDetailContract;


public final class GoodDetailPresenter extends BasePresenter<GoodDetailContract.View2> {


    public void loadGoodDetail(long goodsId) {
        httpData.getGoodsDetail(goodsId,new BaseSubscriber<GoodDetailResponse>(getView()) {
            @Override
            public void onSuccess(GoodDetailResponse t) {
                // Only a non-null response with code 0 reaches showGoodDetail; any other response
                // is ignored.
                if (t != null && t.code == 0) {
                    getView().showGoodDetail(t.getData());
                }
            }
        });
    }
}
