/*
 * Loads shops and shop types for a ServiceShopContract.View2. Shop loading reports every
 * unsuccessful outcome through onLoadFailed(). Type loading acts only on a zero code and has no
 * error override, so its failures get no view call from this class.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.contract.ServiceShopContract;

public class ShopTypePresenter extends BasePresenter<ServiceShopContract.View2> {

    /**
     * A non-zero code and a failed request both call onLoadFailed(), the same handling as
     * ShopPresenter.loadGoodList.
     */
    public void loadShops(String userId, String lng, String lat, String cityName, String searchValue, String serviceType, String orderBy, int currentPage, int pageSize) {

        // The arguments go to getShopList in the same order as in ShopPresenter.loadShopList, with
        // searchValue in the slot that method fills with keyword.
        httpData.getShopList(userId, lng, lat, cityName, searchValue, serviceType, orderBy, currentPage, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showShops(response.data);
                } else {
                    getView().onLoadFailed();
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

    public void loadShopTypes() {

        // The request carries no arguments, and the type list is shown through showServiceType().
        httpData.getShopTypeList(new BaseSubscriber<ServiceTypeResponse>(getView()) {
            @Override
            public void onSuccess(ServiceTypeResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showServiceType(response.data);
                }
            }
        });

    }
}
