/*
 * Feeds a list of KeepPalnItem entries to BaseListAdapter and answers each getHolder call with a
 * new HandbookHolder built from the Activity kept at construction.
 */
package com.zalmevio.client.home.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.home.bean.KeepPalnItem;
import com.zalmevio.client.home.holder.HandbookHolder;

import java.util.List;

public class HandbookAdapter extends BaseListAdapter<KeepPalnItem> {

    private final Activity mContext;

    public HandbookAdapter(Activity context, List<KeepPalnItem> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BaseHolder getHolder() {
        return new HandbookHolder(mContext);
    }

}
