package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.mvp.contract.BusinessDetailContract;

public class MaintenancePresenter extends BasePresenter<BusinessDetailContract.View2> {
    public void loadShopDetail(String shopId) {
        httpData.getShopDetail(shopId, new BaseSubscriber<BusinessDetailResponse>(getView()) {
            @Override
            public void onSuccess(BusinessDetailResponse response) {
                // Unlike the sibling methods, code is checked before isViewAttached(). Both must hold for
                // the view to be updated.
                if (response.code == 0 && isViewAttached()) {
                    getView().showBusinessDetail(response.data);
                }

            }
        });
    }

    /**
     * The result from loadMaintainInfo and the result from loadMaintainDetail both go to
     * showBusinessEdit(), so the view cannot tell which call answered.
     */
    public void loadMaintainInfo(String couponNo) {
        httpData.getUMaintainInfo(couponNo, new BaseSubscriber<BusinessDetailResponse>(getView()) {
            @Override
            public void onSuccess(BusinessDetailResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showBusinessEdit(response.data);
                }
            }
        });
    }

    public void loadMaintainDetail(String shopInfoId) {
        httpData.getUMaintainDetail(shopInfoId, new BaseSubscriber<BusinessDetailResponse>(getView()) {
            @Override
            public void onSuccess(BusinessDetailResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showBusinessEdit(response.data);
                }
            }
        });
    }
}
