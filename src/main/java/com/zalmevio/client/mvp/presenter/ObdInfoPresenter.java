package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.DataErrorResponse;
import com.zalmevio.client.mvp.contract.DataErrorContract;

public class ObdInfoPresenter extends BasePresenter<DataErrorContract.View2> {

    /**
     * Loads the info for the given eobdFaultList; data reaches showDataErrors() only for a zero code while
     * isViewAttached() holds.
     */
    public void loadEobdInfo(String eobdFaultList) {

        httpData.eobdInfo(eobdFaultList, new BaseSubscriber<DataErrorResponse>(getView()) {
            @Override
            public void onSuccess(DataErrorResponse response) {
                if (isViewAttached() && response.code == 0) {
                    getView().showDataErrors(response.data);
                }
            }
        });
    }

}
