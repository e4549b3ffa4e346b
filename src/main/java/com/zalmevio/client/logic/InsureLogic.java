/*
 * Sends insurance order and maintenance requests to the server. Each method fills a new string map
 * and passes it with an endpoint URL to NetUtils.post. It then builds the request with the
 * inherited context and executes it with a typed Callback, a fail code and a success code.
 * getInsureDetail, bindCoupon and insurePayInfo all send the same orderId and couponNo pair, so
 * one order's detail, coupon binding and payment info use identical parameters. updateMaintainInfo
 * is the only method that reads ids from SPUtils instead of taking them as arguments.
 */
package com.zalmevio.client.logic;

import android.content.Context;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.client.home.bean.InsureDetailResponse;
import com.zalmevio.client.home.bean.InsureInfoResponse;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.my.bean.PayInfoResponse;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.lib.net.callback.Callback;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.HashMap;
import java.util.Map;

public class InsureLogic extends BaseLogic implements IInsureLogic {
    /**
     * Hands the context to BaseLogic, which holds the inherited context field used by each
     * request.
     */
    public InsureLogic(Context context) {
        super(context);
    }

    /**
     * Both ids are sent as given, including a null or empty coupon number; no check happens before
     * the request.
     */
    @Override
    public void getInsureDetail(String orderId, String couponNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", orderId);
        paraMap.put("couponNo", couponNo);
        NetUtils.post("http://api.service.example/api/inSure/insureDetail", null, paraMap, context).build(context).
                execute(new Callback<InsureDetailResponse>() {
                    @Override
                    public void onSaveInfo(InsureDetailResponse o) {

                    }

                    @Override
                    public void onResponse(InsureDetailResponse o) {

                    }
                }, MessageStates.InsureMsg.GET_INSURE_DETAIL_FAIL, MessageStates.InsureMsg.GET_INSURE_DETAIL_SUCCESS);
    }

    /**
     * Unlike the rest of this class, the result codes come from MessageStates.ServiceMsg, so code
     * waiting for coupon binding must watch BIND_ORDER_COUPON_FAIL and BIND_ORDER_COUPON_SUCCESS
     * there; the reply is read only as Base.
     */
    @Override
    public void bindCoupon(String orderId, String couponNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", orderId);
        paraMap.put("couponNo", couponNo);
        NetUtils.post("http://api.service.example/api/inSure/bindCoupon", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {

                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.ServiceMsg.BIND_ORDER_COUPON_FAIL, MessageStates.ServiceMsg.BIND_ORDER_COUPON_SUCCESS);
    }

    /**
     * Same orderId and couponNo pair as getInsureDetail, answered with a PayInfoResponse from the
     * my.bean package.
     */
    @Override
    public void insurePayInfo(String orderId, String couponNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", orderId);
        paraMap.put("couponNo", couponNo);
        NetUtils.post("http://api.service.example/api/inSure/insurePayInfo", null, paraMap, context).build(context).
                execute(new Callback<PayInfoResponse>() {
                    @Override
                    public void onSaveInfo(PayInfoResponse payInfoResponse) {

                    }

                    @Override
                    public void onResponse(PayInfoResponse payInfoResponse) {

                    }
                }, MessageStates.InsureMsg.GET_INSURE_PAYINFO_FAIL, MessageStates.InsureMsg.GET_INSURE_PAYINFO_SUCCESS);
    }

    /**
     * Six caller values are sent under keys equal to their parameter names, with fristRoadTime
     * spelled as it stands; the endpoint is updateInsureEndTime, yet the mileage and maintenance
     * dates travel with the insurance dates in the same request.
     */
    @Override
    public void updateMaintainInfo(String insureEndTime, String insureStartTime, String nowMileage, String fristRoadTime, String lastKeepTime, String lastKeepMileage) {
        Map<String, String> paraMap = new HashMap<>();
        // userId and carId are read from SPUtils at send time, under tmbj_login_save_userid and
        // default_car_id, so calls made before and after the stored default car changes send
        // different car ids.
        paraMap.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        paraMap.put("carId", SPUtils.getString("default_car_id"));
        paraMap.put("insureEndTime", insureEndTime);
        paraMap.put("insureStartTime", insureStartTime);
        paraMap.put("nowMileage", nowMileage);
        paraMap.put("fristRoadTime", fristRoadTime);
        paraMap.put("lastKeepTime", lastKeepTime);
        paraMap.put("lastKeepMileage", lastKeepMileage);
        NetUtils.post("http://api.service.example/api/inSure/updateInsureEndTime", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base base) {

                    }

                    @Override
                    public void onResponse(Base base) {

                    }
                }, MessageStates.InsureMsg.UPDATE_MAINTAIN_INFO_FAIL, MessageStates.InsureMsg.UPDATE_MAINTAIN_INFO_SUCCESS);
    }

    /**
     * Here the caller passes userId and carId explicitly, so any user and car can be queried, not
     * only the stored defaults that updateMaintainInfo uses.
     */
    @Override
    public void getCarInsure(String userId, String carId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", userId);
        paraMap.put("carId", carId);
        NetUtils.post("http://api.service.example/api/inSure/getCarInsure", null, paraMap, context).build(context).
                execute(new Callback<InsureInfoResponse>() {
                    @Override
                    public void onSaveInfo(InsureInfoResponse insureInfoResponse) {

                    }

                    @Override
                    public void onResponse(InsureInfoResponse insureInfoResponse) {

                    }
                }, MessageStates.InsureMsg.GETCARINSURE_FAIL, MessageStates.InsureMsg.GETCARINSURE_SUCCESS);
    }

    /**
     * Renames each argument to its server key: frontImgUrl becomes idcardFrontImg, reverseImgUrl
     * becomes idcardBackImg, drivingLicenseOriginalImg becomes driveCardOriginalImg and
     * drivingLicenseCopyImg becomes driveCardDuplicateImg.
     */
    @Override
    public void saveOrderImg(String orderNo, String frontImgUrl, String reverseImgUrl, String drivingLicenseOriginalImg, String drivingLicenseCopyImg) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderNo", orderNo);
        paraMap.put("idcardFrontImg", frontImgUrl);
        paraMap.put("idcardBackImg", reverseImgUrl);
        paraMap.put("driveCardOriginalImg", drivingLicenseOriginalImg);
        paraMap.put("driveCardDuplicateImg", drivingLicenseCopyImg);
        // The reply is read only as Base; SAVE_ODER_IMG_FAIL and SAVE_ODER_IMG_SUCCESS are the
        // codes for this request, spelled as they stand.
        NetUtils.post("http://api.service.example/api/inSure/saveOrderImg", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {

                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, MessageStates.InsureMsg.SAVE_ODER_IMG_FAIL, MessageStates.InsureMsg.SAVE_ODER_IMG_SUCCESS);
    }
}
