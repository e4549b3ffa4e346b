/*
 * Sends one address for a user, with its region codes, detail text and default flag, and shows the
 * returned record on a DeliveryContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.DeliveryResponse;
import com.zalmevio.client.mvp.contract.DeliveryContract;

public class SaveAddressPresenter extends BasePresenter<DeliveryContract.View2> {
    public void saveAddress(String userId, String deliveryId, String name, String mobile, String provinceCode, String cityCode, String countyCode, String addressDetail, int isDefault) {
        // The request and its handling match AddressPresenter.saveAddress; only the view contract
        // differs, and a nonzero code makes no view call.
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
