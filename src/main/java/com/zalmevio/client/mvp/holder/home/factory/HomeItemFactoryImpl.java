/*
 * Maps each kind of home-screen data to a fixed layout resource id. Every layout method ignores
 * its data argument. Only bannerDataLayout varies, and it does so by position alone, so any two
 * data kinds that share a method always get the same layout.
 */
package com.zalmevio.client.mvp.holder.home.factory;

import android.app.Activity;
import android.view.View;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.EnterBean;
import com.zalmevio.client.bean.ServiceBean;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.holder.home.TopPicHolder;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeViewHolder;

public class HomeItemFactoryImpl implements HomeItemFactory {

    private final Activity activity;
    private TopPicHolder topPicHolder;

    public HomeItemFactoryImpl(Activity activity) {

        this.activity = activity;
    }

    @Override
    public HomeViewHolder createHolder(int type, View itemView) {
        return null;
    }

    @Override
    public int bannerLayout(BannerBean.BannerData.Banner data) {
        return R.layout.layout_home_goods_ad;
    }

    @Override
    public int bannerDataLayout(BannerBean.BannerData data,int position) {
        // The first banner entry gets the top-picture layout and every later one gets the activity
        // layout; for example, position 0 gives layout_top_pic and position 2 gives
        // layout_new_activity.
        return position == 0 ? R.layout.layout_top_pic : R.layout.layout_new_activity;
    }

    @Override
    public int enterLayout(EnterBean data) {
        return R.layout.layout_home_enter;
    }

    @Override
    public int serviceLayout(ServiceBean bean) {
        return R.layout.layout_grid_service;
    }

    @Override
    public int shopListLayout(ShopListResponse shopbean) {
        return R.layout.layout_recommend_business;
    }


    public TopPicHolder getTopPicHolder() {
        return topPicHolder;
    }
}
