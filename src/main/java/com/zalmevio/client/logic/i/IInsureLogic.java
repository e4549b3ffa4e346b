package com.zalmevio.client.logic.i;

import com.zalmevio.lib.base.IBaseLogic;

public interface IInsureLogic extends IBaseLogic {

    //查询我的车险信息
    void getCarInsure(String userId, String flag);

    //查询车险详情
    void getInsureDetail(String thirdPattyCode, String flag);


    //车保订单支付车险
    void insurePayInfo(String thirdPattyCode, String price);


    //查询优惠券 绑定优惠券
    void bindCoupon(String thirdPattyCode, String couponCode);

    //保存订单的照片参数 thirdPattyCode carPhoto driverLicensePhoto travelPhoto drivePhoto
    void saveOrderImg(String thirdPattyCode, String cartPhoto, String driverLicensePhoto, String travelPhoto, String drivePhoto);

    /**
     * thirdPattyCode         第三方订单号
     * contactName        联系人姓名
     * contactPhone        联系人电话
     * takeAddress        领取地址 格式：省,市,区,路名
     * takeTime        领取时间
     * question         问题
     * */
    void updateMaintainInfo(String thirdPattyCode,String contactName,String contactPhone,String takeAddress,String takeTime,String question);
}
