/*
 * Pays for a goods order using values from the launch bundle. setView reads the name and price and
 * hides the shop and discount rows, and getPayInfo only reads the order number. payLogic then pays
 * with these values, with no pay-info request to the server.
 */
package com.zalmevio.client.home.pay;

import android.view.View;

import com.zalmevio.client.R;

/**
 * 商品支付
 */
public class GoodsPayActivity extends BasePayActivity {


    @Override
    protected void setView() {
        goodName = bundle.getString("goodName");
        goodPrice = bundle.getString("goodPrice");
        pv_shop.setVisibility(View.GONE);
        pv_service.setTitle("商品名称");
        pv_service.setTextDrawable(getResources().getDrawable(R.mipmap.icon_product));
        pv_favorable.setVisibility(View.GONE);
        pv_service.setContent(goodName);
        pv_price.setContent(goodPrice);
    }

    @Override
    protected void getPayInfo() {
        orderNo = bundle.getString(ORDER_NO);

    }

    @Override
    protected void payLogic(int payType) {
        // If any value is missing, an error toast is shown instead of paying.
        if (orderNo != null && goodName != null && goodPrice != null) {
            showLoadingDialog();
            pay(payType, orderNo, goodName, goodName, goodPrice);
        } else {
            showToast("支付信息异常，请刷新！");
        }

    }

}
