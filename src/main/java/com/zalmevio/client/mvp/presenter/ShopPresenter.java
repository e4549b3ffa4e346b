/*
 * Loads hot items, goods, and shop or service lists for a HomeHotContract.View2. The list loaders
 * differ mainly in how they treat an unsuccessful reply: loadGoodList reports both non-zero codes
 * and failed requests through onLoadFailed(), while the shop, service and coupon lists report only
 * failed requests. Each error path runs the base onErrorFinished before touching the view, and no
 * request here is retried.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.bean.HotListResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.contract.HomeHotContract;

public class ShopPresenter extends BasePresenter<HomeHotContract.View2> {

    /**
     * There is no onErrorFinished override, so a failed request gets no view call from this class,
     * and a non-zero code shows nothing either.
     */
    public void loadHotList(String hotType, String servicesType) {
        httpData.getHotList(hotType, servicesType, new BaseSubscriber<HotListResponse>(getView()) {
            @Override
            public void onSuccess(HotListResponse response) {
                if (response.code == 0 && isViewAttached()) {
                    getView().showHotList(response.data);
                }
            }
        });

    }

    /**
     * A non-zero code and a failed request both end in onLoadFailed(), so the view gets the same
     * call on every unsuccessful outcome.
     */
    public void loadGoodList(String goodsTypeId, String searchValue, int pageNum, int pageSize) {
        // Of getGoodList's filters only the first (goodsTypeId) and the fourth (searchValue) are
        // set, while CarDetailPresenter.loadGoods fills the first two; both pass pageNum and
        // pageSize last.
        httpData.getGoodList(goodsTypeId, null, null, searchValue, null, null, pageNum, pageSize, new BaseSubscriber<GoodListResponse>(getView()) {
            @Override
            public void onSuccess(GoodListResponse response) {
                // Attachment is checked once around both branches, so a detached view gets neither
                // showGoods() nor onLoadFailed().
                if (isViewAttached()) {
                    if (response.code == 0) {
                        getView().showGoods(response.data);
                    } else {
                        getView().onLoadFailed();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                // Base error handling runs first, then the view reacts, and only while isViewAttached()
                // holds.
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onLoadFailed();
                }
            }
        });

    }

    /**
     * A non-zero code shows nothing; only a failed request triggers onLoadFailed().
     */
    public void loadShopList(String userId, String lng, String lat, String cityName, String keyword, String serviceType, String orderBy, int pageNum, int pageSize) {
        httpData.getShopList(userId, lng, lat, cityName, keyword, serviceType, orderBy, pageNum, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                // Unlike loadCarServerList, attachment is checked before the code.
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showShops(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onLoadFailed();
                }
            }
        });
    }

    /**
     * Sends the same request as ServicePresenter.loadCarServers, but a failure here calls
     * onLoadFailed() instead of hideLoading(), and a non-zero code shows nothing.
     */
    public void loadCarServerList(String servicesType, String userId, String lng, String lat, String shopInfoId, String attrCode, String searchValue, String orderBy, int pageNum, int pageSize) {
        httpData.getCarServerList(servicesType, userId, lng, lat, shopInfoId, attrCode, searchValue, orderBy, pageNum, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                // The code is checked before isViewAttached(); both must hold for showShops().
                if (response.code == 0 && isViewAttached()) {
                    getView().showShops(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onLoadFailed();
                }
            }
        });
    }


    /**
     * Same as ServicePresenter.loadCouponServers except that failures call onLoadFailed(); the
     * orderBy argument fills the slot that method calls orderWay.
     */
    public void loadCouponServerList(String couponNo, String classCode, String attrCode, String lng, String lat, String orderBy, String searchValue, int pageNum, int pageSize) {

        httpData.getCouponServerList(couponNo, classCode, attrCode, lng, lat, orderBy, searchValue, pageNum, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                if (response.code == 0 && isViewAttached()) {
                    getView().showShops(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().onLoadFailed();
                }
            }
        });

    }


}
