package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.mvp.contract.ServiceDetailContract;

public class CarServiceDetailPresenter extends BasePresenter<ServiceDetailContract.View2> {
    /**
     * hasData() is checked first, so no view call happens once it is false, and a non-zero code
     * shows nothing.
     */
    public void loadCarServerDetail(String id) {

        httpData.getCarServerDetail(id, new BaseSubscriber<ServiceDetailResponse>(getData()) {
            @Override
            public void onSuccess(ServiceDetailResponse response) {
                if (hasData() && response.code == 0) {
                    getData().showServiceDetail(response.data);
                }
            }
        });

    }
}
