/*
 * Base adapter over a raw list. Subclasses supply getView.
 */
package com.zalmevio.client.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over mDatas; subclasses make the rows in getView.
 */
public abstract class TmbjBaseAdapter extends BaseAdapter {

    protected List mDatas;

    public TmbjBaseAdapter(List mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position throws.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids change when rows move.
        return position;
    }
}
