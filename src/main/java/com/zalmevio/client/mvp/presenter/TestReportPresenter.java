/*
 * Loads one page of test reports for a car base info id and, when the reply code is 0 and a view
 * is still attached, passes the reports to the view; other codes give no feedback.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.TestReportResponse;
import com.zalmevio.client.mvp.contract.TestReportListContract;

public class TestReportPresenter extends BasePresenter<TestReportListContract.View2> {
    public void examinationList(final String carBaseInfoId, final int pageNo){
        httpData.examinationList(carBaseInfoId, pageNo, new BaseSubscriber<TestReportResponse>(getView()) {
            @Override
            public void onSuccess(TestReportResponse response) {
                if (!isViewAttached()){
                    return;
                }
                if (response.code == 0){
                    getView().showTestReports(response.data);
                }
            }
        });
    }
}
