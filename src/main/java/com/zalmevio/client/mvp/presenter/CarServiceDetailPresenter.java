package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.contract.ServiceDetailContract;

public class CarServiceDetailPresenter extends BasePresenter<ServiceDetailContract.View2> {
    /**
     * isViewAttached() is checked first, so no view call happens once it is false, and a non-zero code
     * shows nothing.
     */
    public void loadCarServerDetail(String serviceInfoId) {

        httpData.getCarServerDetail(serviceInfoId, new BaseSubscriber<ServiceDetailResponse>(getView()) {
            @Override
            public void onSuccess(ServiceDetailResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showServiceDetail(response.data);
                }
            }
        });

    }
}
