/*
 * Declares the car insurance calls: looking up insurance and its detail, paying and binding
 * coupons to an order, saving an order's photo URLs, and updating maintenance dates and mileage;
 * all return void.
 */
package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface IInsureLogic extends IBaseLogic {

    //查询我的车险信息
    void getCarInsure(String userId, String carId);

    //查询车险详情
    void getInsureDetail(String orderId, String couponNo);


    //车保订单支付车险
    void insurePayInfo(String orderId, String couponNo);


    //查询优惠券 绑定优惠券
    void bindCoupon(String orderId, String couponNo);

    //保存订单的照片参数
    void saveOrderImg(String orderNo, String frontImgUrl, String reverseImgUrl, String drivingLicenseOriginalImg, String drivingLicenseCopyImg);

    void updateMaintainInfo(String insureEndTime,String insureStartTime,String nowMileage,String fristRoadTime,String lastKeepTime,String lastKeepMileage);
}
