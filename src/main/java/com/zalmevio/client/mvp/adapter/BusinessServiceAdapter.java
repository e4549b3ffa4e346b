/*
 * Supplies BaseRecyclerAdapter2 with rows for a shop's service entries. getRootView inflates
 * layout_service_info against the parent without attaching it, so its layout parameters apply.
 * getHolder wraps that view in a BusinessServiceHolder together with the click listener.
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
import com.zalmevio.client.mvp.holder.home.BusinessServiceHolder;

import java.util.List;

public class BusinessServiceAdapter extends BaseRecyclerAdapter2<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean, BusinessServiceHolder> {

    public BusinessServiceAdapter(Activity activity, List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean> list) {
        super(activity, list);
    }

    @Override
    public BusinessServiceHolder getHolder(View v, Activity context, ItemClickListener itemClickListener) {
        // Passes the base class's mContext rather than the context argument.
        return new BusinessServiceHolder(v,mContext,itemClickListener);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from( mContext).inflate(R.layout.layout_service_info, parent, false);
    }
}
