package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.bean.KeepHandbookResponse;
import com.zalmevio.client.mvp.holder.home.KeepProjectHolder;

import java.util.List;

/**
 * Lists the project items of a keep plan, with each row built as a KeepProjectHolder from the
 * stored Activity and parent; BaseListAdapter keeps the list and binds rows.
 */
public class KeepProjectAdapter extends BaseListAdapter<KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem> {
    private final Activity mContext;


    public KeepProjectAdapter(Activity context, List<KeepHandbookResponse.KeepHandbook.KeepPlanItem.KeepProjectItem> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    public BaseItemView getHolder(ViewGroup parent) {
        return new KeepProjectHolder(mContext, parent);
    }
}
