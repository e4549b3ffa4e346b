/*
 * Checks two saved preferences before opening PayActivity: first a default car id, then a bound
 * mobile number. With no car the add-car dialog is shown, with no mobile an InputContactDialog is
 * shown, and only when both exist is the order data packed into an Intent. hasDefaultCar reuses
 * the same car check and dialog for callers that only need that gate. A single lazily created
 * instance serves all callers through getInstance.
 */
package com.zalmevio.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.mvp.activity.indent.PayActivity;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.view.dialog.InputContactDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;

public class CarPayHelper {

    private static CarPayHelper sInstance;

    private CarPayHelper() {
    }

    public static CarPayHelper getInstance() {
        // The outer null check skips the lock once the instance exists; the inner check, made
        // under the class lock, keeps two threads that both saw null from each creating an
        // instance.
        if (sInstance == null) {
            synchronized (CarPayHelper.class) {
                if (sInstance == null) {
                    sInstance = new CarPayHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 跳转支付页面
     *
     * @param context          上下文
     * @param orderName        订单名标题
     * @param order_price      订单金额
     * @param shopInfoId       门店id
     * @param serviceInfoId    服务id
     */
    public void pay(Activity context, String orderName, double order_price, String shopInfoId, String serviceInfoId) {
        // The short form passes no coupon and isCheckOfYear false, so isUMaintain and the coupon
        // extras are never put.
        pay(context, orderName, order_price, shopInfoId,serviceInfoId, null, false);
    }

    /**
     * 跳转支付页面
     *
     * @param context          上下文
     * @param orderName        订单名标题
     * @param order_price      订单金额
     * @param shopInfoId       门店id
     * @param serviceInfoId    服务id
     * @param u_maintain       优惠券信息
     * @param isCheckOfYear    是否年检预约
     */
    public void pay(Activity context, String orderName, double order_price, String shopInfoId, String serviceInfoId, BusinessDetailResponse.BusinessDetailBean.UMaintain u_maintain, boolean isCheckOfYear) {
        String defaultCarId = PreferenceUtils.getString(context, "default_car_id");
        String bindMobile = PreferenceUtils.getString(context, "bind_mobile");
        // The car check comes first, so with neither a car nor a mobile only the add-car dialog
        // appears.
        if (TextUtils.isEmpty(defaultCarId)) {
            showAddCarDialog(context);
        } else {
            if (TextUtils.isEmpty(bindMobile)) {
                final InputContactDialog inputContactDialog = new InputContactDialog(context);
                inputContactDialog.show();
            } else {
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("orderName", orderName);
                // The price is sent as a string built by concatenation, so 100 becomes "100.0" and
                // 99.5 becomes "99.5"; orderType from this helper is always "3".
                intent.putExtra("orderPrice", order_price + "");
                intent.putExtra("orderType", "3");
                intent.putExtra("isCheckOfYear", isCheckOfYear);
                intent.putExtra("serviceInfoId", serviceInfoId);
                intent.putExtra("shopInfoId", shopInfoId + "");
                // Coupon extras are added only when a coupon is given; without one, isUMaintain is
                // absent rather than set to false.
                if (u_maintain != null) {
                    //包含优惠信息
                    intent.putExtra("isUMaintain", true);//是否包含优惠
                    intent.putExtra("couponNo", u_maintain.couponNo);
                    intent.putExtra("couponName", u_maintain.couponName);
                    intent.putExtra("retailPrice", u_maintain.retailPrice + "");
                }
                AppUtils.startActivityWithAnim(context, intent);
            }
        }
    }

    /**
     * 是否有默认车辆，没有时提示添加车辆
     * @param context 上下文
     * @return 是否有默认车辆
     */
    public boolean hasDefaultCar(Activity context) {
        String defaultCarId = PreferenceUtils.getString(context, "default_car_id");
        if (TextUtils.isEmpty(defaultCarId)) {
            showAddCarDialog(context);
        }
        // Returns false only after the dialog has been shown, so a caller just needs to stop when
        // it gets false.
        return !TextUtils.isEmpty(defaultCarId);
    }

    /**
     * 无车，提示添加车辆
     *
     * @param context 上下文
     */
    public void showAddCarDialog(final Activity context) {
        final TMBJDialog tmbjDialog = new TMBJDialog(context);
        // The left button's onLeft is empty, and the right button opens CarBrandActivity with
        // is_add set to true.
        tmbjDialog.setLeftRight("取消", "添加车辆", Color.GRAY, Color.BLUE);
        tmbjDialog.setContent("您当前还没有车辆，请先添加车辆!");
        tmbjDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                Intent intent = new Intent(context, CarBrandActivity.class);
                intent.putExtra("is_add", true);
                AppUtils.startActivityWithAnim(context, intent);
            }
        });
        tmbjDialog.show();
    }
}
