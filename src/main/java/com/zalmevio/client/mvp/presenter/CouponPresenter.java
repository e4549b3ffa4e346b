/*
 * Loads two paged coupon lists, the coupons usable for a given order and the coupons a user holds,
 * and passes each list to the coupon view. Replies with a nonzero code are ignored, so the view
 * receives nothing in that case.
 */
package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.UserCouponResponse;
import com.zalmevio.client.mvp.contract.CouponContract;

public class CouponPresenter extends BasePresenter<CouponContract.View2> {

    public void getOrderCouponList(int couponType, String orderType, String orderNo, String serviceInfoId, String goodsId, int buyNum, int pageNum, int pageSize){
        // pageNum and pageSize pass straight through, so the caller has to track which page it is
        // on and how large each page is.
        httpData.getOrderCouponList(couponType, orderType, orderNo, serviceInfoId, goodsId, buyNum, pageNum, pageSize, new BaseSubscriber<CouponInfoResponse>(getView()) {
            @Override
            public void onSuccess(CouponInfoResponse response) {
                if (!isViewAttached()){
                    return;
                }
                if (response.code == 0){
                    getView().showCouponInfo(response.data);
                }
            }
        });
    }

    public void getUserCoupon(String userId, int couponType, int pageNum, int pageSize){
        // Uses the same attachment guard and code-0 rule as the order list, with userId in place
        // of the order fields.
        httpData.getUserCoupon(userId, couponType, pageNum, pageSize, new BaseSubscriber<UserCouponResponse>(getView()) {
            @Override
            public void onSuccess(UserCouponResponse response) {
                if (!isViewAttached()){
                    return;
                }
                if (response.code == 0){
                    getView().showCoupons(response.data);
                }
            }
        });
    }
}
