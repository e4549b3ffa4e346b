/*
 * Declares View2, which receives both a list of CouponBean entries and the CouponInfo object that
 * the CouponBean type is nested in.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CouponInfoResponse;

import java.util.List;

public interface CouponContract {
    interface View2 extends TextCallback {
        void showCoupons(List<CouponInfoResponse.CouponInfo.CouponBean> list);

        void showCouponInfo(CouponInfoResponse.CouponInfo couponInfo);
    }
}
