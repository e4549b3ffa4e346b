/*
 * Lists ShopBean shops through BaseRecyclerAdapter2, binding each row with a ServiceHolder. Rows
 * are built from layout_shop_info, the same layout TotalBusinessAdapter uses.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.home.ServiceHolder;

import java.util.List;

public class UMaintainBusinessAdapter extends BaseRecyclerAdapter2<ShopBean,ServiceHolder>{

    public UMaintainBusinessAdapter(Activity mContext, List<ShopBean> shopList){
        super(mContext,shopList);
    }

    @Override
    public ServiceHolder getHolder(View v, Activity mContext, ItemClickListener itemClickListener) {
        // Only the view and the Activity reach the holder; the supplied click listener is not
        // used.
        return new ServiceHolder(v,mContext);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_shop_info, parent, false);
    }
}
