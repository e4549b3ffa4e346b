/*
 * Sends address-book requests for one user through the inherited httpData client and reports each
 * result to an AddressContract.View2. Each request passes an anonymous BaseSubscriber built with
 * getView(). Its onSuccess returns early when isViewAttached() is false, and otherwise treats
 * response.code 0 as success. Only the list load reacts to failure, through hideLoading();
 * deletion and saving make no view call on a nonzero code.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.AddressResponse;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.mvp.contract.AddressContract;

public class AddressPresenter extends BasePresenter<AddressContract.View2> {
    /**
     * A nonzero code and onErrorFinished() both call hideLoading(), whose error page lets the user
     * retry; the screen stays open.
     */
    public void loadAddressList(String userId) {
        httpData.getOrderAddressList(userId, new BaseSubscriber<AddressResponse>(getView()) {
            @Override
            public void onSuccess(AddressResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showAddresses(response.data);
                } else {
                    getView().hideLoading();
                }
            }

            @Override
            public void onErrorFinished() {
                // The base error handling runs first. hideLoading() follows only while isViewAttached() is
                // true.
                super.onErrorFinished();

                if (!isViewAttached()) return;

                getView().hideLoading();
            }
        });
    }

    /**
     * On code 0 the server message goes to onActionResult(). No updated list comes back from this
     * call, and a nonzero code makes no view call.
     */
    public void deleteAddress(String userId, String deliveryId) {
        httpData.deleteUserAddress(userId, deliveryId, new BaseSubscriber<Base>(getView()) {
            @Override
            public void onSuccess(Base response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().onActionResult(response.massage);
                }
            }
        });
    }

    /**
     * Sends the same request as SaveAddressPresenter.saveAddress, with isDefault passed as an int.
     * The saved record goes to this presenter's view through showDelivery(), and a nonzero code
     * shows nothing.
     */
    public void saveAddress(String userId, String deliveryId, String name, String mobile, String provinceCode, String cityCode, String countyCode, String addressDetail, int isDefault) {
        httpData.saveUserAddress(userId, deliveryId, name, mobile, provinceCode, cityCode, countyCode, addressDetail, isDefault, new BaseSubscriber<DeliveryResponse>(getView()) {
            @Override
            public void onSuccess(DeliveryResponse response) {
                if (!isViewAttached()) return;

                if (response.code == 0) {
                    getView().showDelivery(response.data);
                }
            }
        });
    }
}
