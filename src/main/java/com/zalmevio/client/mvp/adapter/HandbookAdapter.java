package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.holder.home.HandbookHolder;

import java.util.List;

/**
 * Lists the plan items of a keep handbook, with each row built as a HandbookHolder from the stored
 * Activity and parent; BaseListAdapter keeps the list and binds rows.
 */
public class HandbookAdapter extends BaseListAdapter<KeepHandbookResponse.KeepHandbook.KeepPlanItem> {

    private final Activity mContext;

    public HandbookAdapter(Activity context, List<KeepHandbookResponse.KeepHandbook.KeepPlanItem> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new HandbookHolder(mContext, parent);
    }
}
