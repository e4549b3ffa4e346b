/*
 * Requests one page of a member's coupon records and, when the reply has code 0 and a view is
 * still attached, passes its data to showCouponRecords.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CouponRecordResponse;
import com.zalmevio.client.mvp.contract.CouponRecordContract;

public class CouponRecordPresenter extends BasePresenter<CouponRecordContract.View2> {
    /**
     * couponNo is passed through as given; a non-zero code or a failed request leaves the records view
     * unchanged.
     */
    public void loadCouponRecords(String memberId, String couponNo, int pageNum, int pageSize) {
        // pageNum and pageSize reach the request unchanged, and BaseSubscriber is handed the view
        // current at call time.
        httpData.getCouponRecord(memberId, couponNo, pageNum, pageSize,
                new BaseSubscriber<CouponRecordResponse>(getView()) {
                    @Override
                    public void onSuccess(CouponRecordResponse response) {
                        // The attachment check keeps a late reply from reaching a view that has
                        // gone.
                        if (isViewAttached() && response.code == 0) {
                            getView().showCouponRecords(response.data);
                        }
                    }
                });
    }
}
