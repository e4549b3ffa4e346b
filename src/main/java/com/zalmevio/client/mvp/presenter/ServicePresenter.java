/*
 * Loads service types, shop lists and customer-service info for a ServiceBookContract.View2. The
 * two type loaders share one retryCount and retry from their own error callbacks before reporting
 * onServiceTypesLoadFailed(), while the two shop-list loaders only hide loading on failure. Every
 * success result needs a zero code and an attached view before the view sees it.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.contract.ServiceBookContract;

public class ServicePresenter extends BasePresenter<ServiceBookContract.View2> {

    /**
     * Retry counter shared by loadCarServerTypes and loadCouponServerTypes; it is reset to 0 when
     * the limit is reached and after a success.
     */
    private int retryCount = 0;

    /**
     * Failed requests are repeated with the same type. Failures at counts 0, 1 and 2 retry; the
     * fourth sees 3, resets the count and calls onServiceTypesLoadFailed(), so at most four
     * requests go out.
     */
    public void loadCarServerTypes(String type) {
        httpData.getCarServerTypeList(type, new BaseSubscriber<ServiceTypeResponse>(getView()) {
            @Override
            public void onSuccess(ServiceTypeResponse response) {
                // The reset comes before the code and attachment checks, so any success clears the
                // count for both type loaders, even one with a non-zero code or one that arrives
                // after the view detached.
                retryCount = 0;
                if (response.code == 0 && isViewAttached()) {
                    getView().showServiceType(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                // Because retryCount is shared, failures of loadCouponServerTypes count toward
                // this limit too; for example, two coupon failures raise it to 2, so this failure
                // retries once at 2 and the next failure gives up at 3.
                if (retryCount < 3) {
                    retryCount++;
                    loadCarServerTypes(type);
                } else {
                    retryCount = 0;
                    if (isViewAttached()) {
                        getView().onServiceTypesLoadFailed();
                    }
                }
            }
        });

    }

    /**
     * A non-zero code leaves the view untouched, and a failed request only hides loading, with no
     * retry.
     */
    public void loadCouponServers(String couponNo, String classCode, String attrCode, String lng, String lat, String orderWay, String searchValue, int currentPage, int pageSize) {

        httpData.getCouponServerList(couponNo, classCode, attrCode, lng, lat, orderWay, searchValue, currentPage, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
            @Override
            public void onSuccess(ShopListResponse response) {
                // The code is read before isViewAttached(), the reverse of the order in
                // loadCustomerService; both must hold for showShops().
                if (response.code == 0 && isViewAttached()) {
                    getView().showShops(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });

    }

    /**
     * Same result handling as loadCouponServers; all ten arguments go to getCarServerList in the
     * order received.
     */
    public void loadCarServers(String servicesType, String userId, String lng, String lat, String shopInfoId, String attrCode, String searchValue, String orderBy, int currentPage, int pageSize) {
        httpData.getCarServerList(servicesType, userId, lng, lat, shopInfoId, attrCode, searchValue, orderBy, currentPage, pageSize, new BaseSubscriber<ShopListResponse>(getView()) {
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
                    getView().hideLoading();
                }
            }
        });

    }

    /**
     * Same retry scheme as loadCarServerTypes, repeating the request with the same couponNo.
     */
    public void loadCouponServerTypes(String couponNo) {

        httpData.getCouponServerTypeList(couponNo, new BaseSubscriber<ServiceTypeResponse>(getView()) {
            @Override
            public void onSuccess(ServiceTypeResponse response) {
                retryCount = 0;
                if (response.code == 0 && isViewAttached()) {
                    getView().showServiceType(response.data);
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                // Shares retryCount with loadCarServerTypes, so a chain here can start at a count
                // left by that loader's unfinished retries.
                if (retryCount < 3) {
                    retryCount++;
                    loadCouponServerTypes(couponNo);
                } else {
                    retryCount = 0;
                    if (isViewAttached()) {
                        getView().onServiceTypesLoadFailed();
                    }
                }
            }
        });

    }

    public void loadCustomerService() {
        // The fixed key SYS_OFFICIAL_WEBSITE is the only argument; a non-zero code shows nothing,
        // and there is no error override.
        httpData.getCustomerServiceInfo("SYS_OFFICIAL_WEBSITE", new BaseSubscriber<CustomerInfo>(getView()) {
            @Override
            public void onSuccess(CustomerInfo response) {

                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showCustomerInfo(response.data);
                }
            }
        });
    }
}
