package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.TroubleCode;
import com.zalmevio.client.mvp.contract.TroubleCodeContract;

public class TroubleCodePresenter extends BasePresenter<TroubleCodeContract.View2> {

    /**
     * Fetches the examination detail by report id; a zero code passes troubleCode.data to
     * showTroubleCode(), other codes show nothing.
     */
    public void loadExaminationDetail(String reportId) {
        httpData.getExaminationDetail(reportId, new BaseSubscriber<TroubleCode>(getView()) {
            @Override
            public void onSuccess(TroubleCode troubleCode) {
                if (isViewAttached() && troubleCode.code == 0) {
                    getView().showTroubleCode(troubleCode.data);
                }
            }
        });
    }
}
