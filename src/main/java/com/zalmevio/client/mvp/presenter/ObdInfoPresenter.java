package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.DataErrorResponse;
import com.zalmevio.client.mvp.contract.DataErrorContract;

public class ObdInfoPresenter extends BasePresenter<DataErrorContract.View2> {

    /**
     * Loads the info for the given vin; data reaches showDataErrors() only for a zero code while
     * hasData() holds.
     */
    public void loadEobdInfo(String vin) {

        httpData.eobdInfo(vin, new BaseSubscriber<DataErrorResponse>(getData()) {
            @Override
            public void onSuccess(DataErrorResponse response) {
                if (hasData() && response.code == 0) {
                    getData().showDataErrors(response.data);
                }
            }
        });
    }

}
