package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.home.SelectBusinessHolder;

import java.util.List;

/**
 * Lists shops for selection through BaseRecyclerAdapter2, which keeps the context, data and item
 * click listener. Each row is inflated from item_select_shop and wrapped in a
 * SelectBusinessHolder.
 */
public class SelectBusinessAdapter extends BaseRecyclerAdapter2<ShopBean, SelectBusinessHolder> {

    public SelectBusinessAdapter(Activity context, List<ShopBean> list) {
        super(context, list);
    }

    @Override
    public SelectBusinessHolder getHolder(View v, Activity mContext, ItemClickListener mItemListener) {
        return new SelectBusinessHolder(v, mContext, mItemListener);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated against the parent without attaching, so the row keeps its RecyclerView layout
        // params.
        return LayoutInflater.from(mContext).inflate(R.layout.item_select_shop, parent, false);
    }
}
