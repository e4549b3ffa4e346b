/*
 * Looks up customer-service contact information for a relatedCode and shows it on a
 * CustomerInfoContract.View2.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CustomerInfo;
import com.zalmevio.client.mvp.contract.CustomerInfoContract;

public class CustomerServicePresenter extends BasePresenter<CustomerInfoContract.View2> {
    public void loadCustomerService(String relatedCode) {
        httpData.getCustomerServiceInfo(relatedCode, new BaseSubscriber<CustomerInfo>(getView()) {
            @Override
            public void onSuccess(CustomerInfo response) {
                if (!isViewAttached()) return;

                // Only code 0 reaches showCustomerInfo(); any other code means this callback makes
                // no view call.
                if (response.code == 0) {
                    getView().showCustomerInfo(response.data);
                }
            }
        });
    }
}
