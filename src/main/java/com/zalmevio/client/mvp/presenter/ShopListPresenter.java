package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.contract.ShopListContract;

public class ShopListPresenter extends BasePresenter<ShopListContract.View2> {
    /**
     * pageNum and pageSize pass straight to the server. A nonzero code leaves the current list
     * unchanged.
     */
    public void loadShopList(String userId, String lng, String lat, String cityName, String searchValue, String serviceType, String orderBy, int pageNum, int pageSize) {
        httpData.getShopList(userId, lng, lat, cityName, searchValue, serviceType, orderBy, pageNum, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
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
     * reach the view the same way.
     */
    public void loadCarServerList(String servicesType, String userId, String lng, String lat, String shopInfoId, String attrCode, String searchValue, String orderBy, int pageNum, int pageSize) {
        httpData.getCarServerList(servicesType, userId, lng, lat, shopInfoId, attrCode, searchValue, orderBy, pageNum, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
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
