/*
 * Adapts a list of ServiceTypeItem entries from a business detail response for
 * BaseRecyclerAdapter2. The base adapter takes the Activity and list in its constructor and asks
 * this subclass for each row's root view and holder.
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
import com.zalmevio.client.mvp.holder.home.ServiceTitleHolder;

import java.util.List;

public class ServiceTitleAdapter extends BaseRecyclerAdapter2<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem, ServiceTitleHolder> {

    public ServiceTitleAdapter(Activity mContext, List<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem> list) {
        super(mContext, list);
    }


    @Override
    public ServiceTitleHolder getHolder(View v, Activity activity,
                                        ItemClickListener itemClickListener) {
        // The Activity argument is not used here. The holder gets the inherited mContext and the
        // click listener supplied by the base adapter.
        return new ServiceTitleHolder(v, mContext, itemClickListener);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_service_title, parent, false);
    }

}
