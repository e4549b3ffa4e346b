/*
 * Supplies UMaintain entries from a business detail response to BaseRecyclerAdapter2. The base
 * adapter drives the list and asks this subclass for each row's view and holder.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.home.UMaintainHolder;

import java.util.List;

public class UMaintainAdapter extends BaseRecyclerAdapter2<BusinessDetailResponse.BusinessDetailBean.UMaintain, UMaintainHolder>{

    public UMaintainAdapter(Activity mContext, List<BusinessDetailResponse.BusinessDetailBean.UMaintain> list){
        super(mContext,list);
    }

    @Override
    public UMaintainHolder getHolder(View v, Activity mContext, ItemClickListener itemClickListener) {
        // The click listener handed in by the base adapter is not passed on, so this holder
        // receives only the view and the Activity.
        return new UMaintainHolder(v,mContext);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_u_maintain, parent, false);
    }
}
