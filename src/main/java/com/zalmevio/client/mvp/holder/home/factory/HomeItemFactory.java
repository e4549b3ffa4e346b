/*
 * Declares how home-screen list items are turned into views: a layout resource id for each kind of
 * data, with banner data also chosen by position, and a holder made from a view type and an
 * inflated view.
 */
package com.zalmevio.client.mvp.holder.home.factory;

import android.view.View;

import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.bean.EnterBean;
import com.zalmevio.client.bean.ServiceBean;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.holder.home.viewholder.HomeViewHolder;

public interface HomeItemFactory {
    HomeViewHolder createHolder(int type, View itemView);

    int bannerLayout(BannerBean.BannerData.Banner data);

    int bannerDataLayout(BannerBean.BannerData data, int position);

    int enterLayout(EnterBean data);

    int shopListLayout(ShopListResponse data);

    int serviceLayout(ServiceBean bean);
}
