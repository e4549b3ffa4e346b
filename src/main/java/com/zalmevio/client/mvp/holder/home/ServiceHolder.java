/*
 * Reuses TotalBusinessHolder's shop row to show one service offer. After the base render fills the
 * shop fields, it hides the sale count and its divider. If the shop has services, the first one's
 * remarks replace the address and its favorablePrice is shown. That service is kept in a field so
 * onClick can pass its name, price and ids to CarPayHelper. Tapping the shop area opens
 * BusinessDetailActivity with an extra isUMaintain flag.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;

import java.util.List;

public class ServiceHolder extends TotalBusinessHolder {

    private ShopBean.ServiceBean service;

    public ServiceHolder(View itemView, Activity activity) {
        super(itemView, activity);
    }

    @Override
    protected void render(ShopBean shop) {
        super.render(shop);
        // These run after super.render, which shows both views when saleCount > 0, so here they
        // end up hidden whatever the sale count.
        tv_count.setVisibility(View.GONE);
        view_score_divider.setVisibility(View.GONE);

        List<ShopBean.ServiceBean> services = shop.services;
        // Only the first service is used; with null or empty services the address keeps the shop
        // address set by super.render.
        if (services != null && services.size() > 0) {
            service = services.get(0);
            tv_shop_address.setText(service.remarks);

            tv_maintain_price.setVisibility(View.VISIBLE);
            tv_make_indent.setVisibility(View.VISIBLE);
            String price_str = "￥" + AppUtils.formatDoubleTrimmed(service.favorablePrice);
            SpannableString ss = new SpannableString(price_str);
            // The span covers index 0 to 1, so only the "￥" sign is sized 10 dp, and the digits
            // keep the view's text size.
            ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_maintain_price.setText(ss);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_make_indent:
                // shopInfoId + "" turns the id into the String argument, and service is the one
                // stored by the last render.
                CarPayHelper.getInstance().pay(activity, service.projectName, service.favorablePrice, service.shopInfoId + "", service.serviceInfoId);
                break;
            case R.id.rl_shop_info:
                //店铺
                Intent toShop = new Intent(activity, BusinessDetailActivity.class);
                toShop.putExtra("shopInfoId", shop.shopInfoId);
                // This extra is the only difference from the base holder's shop-area click.
                toShop.putExtra("isUMaintain", true);
                AppUtils.startActivityWithAnim(activity, toShop);
                break;
        }

    }
}
