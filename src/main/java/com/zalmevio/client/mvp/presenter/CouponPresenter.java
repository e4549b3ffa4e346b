package com.zalmevio.client.mvp.presenter;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.bean.CouponInfoResponse;
import com.zalmevio.client.bean.UserCouponResponse;
import com.zalmevio.client.mvp.contract.CouponContract;

public class CouponPresenter extends BasePresenter<CouponContract.View2> {

    public void getOrderCouponList(int couponUse, String shopOrderId, String userCarId, String repairCode, String storeId, int hotProduct, int mileage, int day){
        httpData.getOrderCouponList(couponUse, shopOrderId, userCarId, repairCode, storeId, hotProduct, mileage, day, new BaseSubscriber<CouponInfoResponse>(getView()) {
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

    public void getUserCoupon(String userId, int deleted, int status, int payAmount){
        httpData.getUserCoupon(userId, deleted, status, payAmount, new BaseSubscriber<UserCouponResponse>(getView()) {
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
