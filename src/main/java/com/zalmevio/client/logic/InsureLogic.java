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

import java.util.HashMap;
import java.util.Map;

public class InsureLogic extends BaseLogic implements IInsureLogic {
    public InsureLogic(Context context) {
        super(context);
    }

    @Override
    public void getInsureDetail(String oderNo, String couponNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", oderNo);
        paraMap.put("couponNo", couponNo);
        NetUtils.post("http://api.service.example/api/inSure/insureDetail", null, paraMap, context).build(context).
                execute(new Callback<InsureDetailResponse>() {
                    @Override
                    public void onSaveInfo(InsureDetailResponse o) {

                    }

                    @Override
                    public void onResponse(InsureDetailResponse o) {

                    }
                }, 1879048194, 1879048193);
    }

    @Override
    public void bindCoupon(String orderNo, String couponNo) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", orderNo);
        paraMap.put("couponNo", couponNo);
        NetUtils.post("http://api.service.example/api/inSure/bindCoupon", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {

                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, 1610612752, 1610612751);
    }

    @Override
    public void insurePayInfo(String orderId, String jsonStr) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderId", orderId);
        paraMap.put("couponNo", jsonStr);
        NetUtils.post("http://api.service.example/api/inSure/insurePayInfo", null, paraMap, context).build(context).
                execute(new Callback<PayInfoResponse>() {
                    @Override
                    public void onSaveInfo(PayInfoResponse payInfoResponse) {

                    }

                    @Override
                    public void onResponse(PayInfoResponse payInfoResponse) {

                    }
                }, 1879048196, 1879048195);
    }

    @Override
    public void updateMaintainInfo(String date, String time, String current_mileage, String plate_at, String last_clear_date, String last_clear_mileage) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", SPUtils.getString("tmbj_login_save_userid"));
        paraMap.put("carId", SPUtils.getString("default_car_id"));
        paraMap.put("insureEndTime", date);
        paraMap.put("insureStartTime", time);
        paraMap.put("nowMileage", current_mileage);
        paraMap.put("fristRoadTime", plate_at);
        paraMap.put("lastKeepTime", last_clear_date);
        paraMap.put("lastKeepMileage", last_clear_mileage);
        NetUtils.post("http://api.service.example/api/inSure/updateInsureEndTime", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base base) {

                    }

                    @Override
                    public void onResponse(Base base) {

                    }
                }, 1879048197, 1879048198);
    }

    @Override
    public void getCarInsure(String id, String dawangId) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("userId", id);
        paraMap.put("carId", dawangId);
        NetUtils.post("http://api.service.example/api/inSure/getCarInsure", null, paraMap, context).build(context).
                execute(new Callback<InsureInfoResponse>() {
                    @Override
                    public void onSaveInfo(InsureInfoResponse insureInfoResponse) {

                    }

                    @Override
                    public void onResponse(InsureInfoResponse insureInfoResponse) {

                    }
                }, 1879048200, 1879048199);
    }

    @Override
    public void saveOrderImg(String orderNo, String frontImgUrl, String reverseImgUrl, String drivingLicenseOriginalImg, String drivingLicenseCopyImg) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("orderNo", orderNo);
        paraMap.put("idcardFrontImg", frontImgUrl);
        paraMap.put("idcardBackImg", reverseImgUrl);
        paraMap.put("driveCardOriginalImg", drivingLicenseOriginalImg);
        paraMap.put("driveCardDuplicateImg", drivingLicenseCopyImg);
        NetUtils.post("http://api.service.example/api/inSure/saveOrderImg", null, paraMap, context).build(context).
                execute(new Callback<Base>() {
                    @Override
                    public void onSaveInfo(Base o) {

                    }

                    @Override
                    public void onResponse(Base o) {

                    }
                }, 1879048202, 1879048201);
    }
}
