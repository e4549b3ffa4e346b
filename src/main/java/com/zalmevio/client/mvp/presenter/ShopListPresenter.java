package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.contract.ShopListContract;

public class ShopListPresenter extends BasePresenter<ShopListContract.View2> {
    /**
     * page and score pass straight to the server. A nonzero code leaves the current list
     * unchanged.
     */
    public void loadShopList(String brandId, String modelId, String styleId, String key, String token, String companyId, String cityId, int score, int page) {
        httpData.getShopList(brandId, modelId, styleId, key, token, companyId, cityId, score, page, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showShops(response.data);
                }
            }
        });
    }

    /**
     * Uses the same response type and showShops() target as loadShopList, so both result sets
     * reach the view the same way. isScore is a String here while score is an int.
     */
    public void loadCarServerList(String brandId, String modelId, String styleId, String maintainType, String isScore, String key, String cityId, String userId, int score, int page) {
        httpData.getCarServerList(brandId, modelId, styleId, maintainType, isScore, key, cityId, userId, score, page, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showShops(response.data);
                }
            }
        });
    }
}
