package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.mvp.contract.CouponRecordContract;

public class CouponRecordPresenter extends BasePresenter<CouponRecordContract.View2> {
    /**
     * fts is passed through as given; a non-zero code or a failed request leaves the records view
     * unchanged.
     */
    public void loadCouponRecords(String memberId, String fts, int pageNum, int state) {
        httpData.getCouponRecord(memberId, fts, pageNum, state,
                new BaseSubscriber<CouponRecordResponse>(getView()) {
                    @Override
                    public void onSuccess(CouponRecordResponse response) {
                        if (isViewAttached() && response.code == 0) {
                            getView().showCouponRecords(response.data);
                        }
                    }
                });
    }
}
