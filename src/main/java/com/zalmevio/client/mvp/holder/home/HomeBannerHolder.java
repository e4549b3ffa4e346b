/*
 * Shows a BannerData item as a vertical list of banner entries. createView builds a RecyclerView
 * with a LinearLayoutManager once. Each bindData call wraps bannerData.dataList in a new
 * BannerAdapter and installs it. The inner adapter inflates layout_home_goods_ad for every row and
 * gives the inflated root to a HomeGoodsAdHolder.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.BannerBean;
import com.zalmevio.client.listener.ItemClickListener;

import java.util.List;

public class HomeBannerHolder extends BaseItemView<BannerBean.BannerData> {
    private RecyclerView recyclerView;

    public HomeBannerHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);

    }

    @Override
    protected View createView(ViewGroup parent) {
        recyclerView = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure together with disabled nested scrolling lets the list size itself to its
        // rows inside the enclosing layout, instead of running its own nested scroll.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }

    @Override
    protected void bindData(BannerBean.BannerData bannerData) {
        // A new adapter is built on every bind, so the list always reflects the current dataList
        // and the previous adapter is dropped.
        BannerAdapter adapter = new BannerAdapter(activity, bannerData.dataList);
        recyclerView.setAdapter(adapter);
    }

    private class BannerAdapter extends BaseRecyclerAdapter2 {

        public BannerAdapter(Activity activity, List<BannerBean.BannerData.Banner> banners) {
            super(activity, banners);
        }

        /**
         * Only root and the base adapter's mContext reach the holder; the activity and listener
         * arguments are not passed on.
         */
        public HomeGoodsAdHolder createHolder(View root, Activity activity, ItemClickListener listener) {
            return new HomeGoodsAdHolder(root, mContext);
        }

        @Override
        public BaseViewHolder getHolder(View root, Activity activity, ItemClickListener listener) {
            return createHolder(root, activity, listener);
        }

        @Override
        public View getRootView(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row view to itself.
            return LayoutInflater.from(mContext).inflate(R.layout.layout_home_goods_ad, parent, false);
        }
    }
}
