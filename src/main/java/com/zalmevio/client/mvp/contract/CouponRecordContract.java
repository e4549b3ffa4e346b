/*
 * Declares View2, which extends TextCallback and adds one callback receiving a list of
 * CouponRecord beans.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.CouponRecordResponse;

import java.util.List;

public interface CouponRecordContract {
    interface View2 extends TextCallback {
        void showCouponRecords(List<CouponRecordResponse.CouponRecord> couponRecords);
    }
}
