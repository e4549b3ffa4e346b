/*
 * Shows a shop item like TopShopHolder does, but also makes the recommend-business view visible
 * after the parent's refresh.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.View;

import com.zalmevio.client.home.bean.BaseShopBean;

public class FirstShopHolder extends TopShopHolder{

    public FirstShopHolder(Activity context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void refreshUI(BaseShopBean data) {
        super.refreshUI(data);
        // This runs after super.refreshUI, so whatever the parent sets on this view during refresh
        // is then overridden to VISIBLE.
        ll_recommend_business.setVisibility(View.VISIBLE);
    }
}
