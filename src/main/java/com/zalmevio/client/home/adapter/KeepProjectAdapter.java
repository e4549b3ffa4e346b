/*
 * Adapter for KeepProjectItem lists: the item list goes to BaseListAdapter, and each getHolder
 * call builds a new KeepProjectHolder from the stored Activity.
 */
package com.zalmevio.client.home.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.home.bean.KeepProjectItem;
import com.zalmevio.client.home.holder.KeepProjectHolder;

import java.util.List;

public class KeepProjectAdapter extends BaseListAdapter<KeepProjectItem> {
    private final Activity mContext;

    public KeepProjectAdapter(Activity context, List<KeepProjectItem> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseHolder getHolder() {
        // Returns a new instance on every call, because this class keeps no holder of its own.
        return new KeepProjectHolder(mContext);
    }
}
