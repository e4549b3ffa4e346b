/*
 * Pays for an insurance order. setView reads orderId and shows the discount row, and getPayInfo
 * requests pay info with an empty coupon id. payLogic pays only once refreshUi has supplied
 * orderNo, orderName and orderRealPrice.
 */
package com.zalmevio.client.home.pay;

import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.lib.tools.L;

/**
 * 保险支付
 */
public class InsurePayActivity extends BasePayActivity {

    @Override
    protected void setView() {
        orderId = bundle.getString(ORDER_ID);
        pv_shop.setVisibility(View.GONE);
        pv_service.setTitle("车牌号");
        pv_service.setTextDrawable(getResources().getDrawable(R.mipmap.icon_platenumber));
        pv_favorable.setVisibility(View.VISIBLE);
    }


    @Override
    protected void getPayInfo() {
        insureLogic.insurePayInfo(orderId,"");
    }

    @Override
    protected void payLogic(int payType) {
        if (orderNo != null && orderName != null && orderRealPrice != -1) {
            showLoadingDialog();
            L.e("orderNo:"+orderNo);
            // The price is passed in the double's string form, such as 199.0.
            pay(payType, orderNo, orderName, orderName, String.valueOf(orderRealPrice));
        } else {
            showToast("信息异常，请刷新！");
        }
    }

}
