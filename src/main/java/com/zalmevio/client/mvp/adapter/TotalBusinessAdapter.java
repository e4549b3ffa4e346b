/*
 * Shows a list of ShopBean shops in a RecyclerView, one TotalBusinessHolder per row inflated from
 * layout_shop_info. The list and Activity are fixed at construction.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.holder.home.TotalBusinessHolder;

import java.util.List;

public class TotalBusinessAdapter extends RecyclerView.Adapter<TotalBusinessHolder> {

    private final List<ShopBean> shopList;
    private final Activity mContext;

    public TotalBusinessAdapter(List<ShopBean> shopList,Activity context) {
        this.shopList = shopList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return shopList != null ? shopList.size() : 0;
    }

    @Override
    public void onBindViewHolder(TotalBusinessHolder holder, int position) {
        // This repeats getItemCount's null guard. With a null list there are no rows to bind.
        if (shopList != null) {
            ShopBean businessListBean = shopList.get(position);
            holder.bind(businessListBean);
        }
    }

    @Override
    public TotalBusinessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's own layout
        // params, while the RecyclerView itself adds the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_info, parent, false);
        return new TotalBusinessHolder(inflate,mContext);
    }
}
