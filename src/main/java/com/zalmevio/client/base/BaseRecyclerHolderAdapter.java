/*
 * List adapter that reuses BaseRecyclerHolder objects through view tags: getView creates a holder
 * with getHolder only when no recycled view is passed, then binds the item at that position.
 */
package com.zalmevio.client.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * BaseRecyclerHolderAdapter - Adapter基类
 *
 */

public abstract class BaseRecyclerHolderAdapter<T> extends TmbjBaseAdapter {

    public BaseRecyclerHolderAdapter(List mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseRecyclerHolder holder = null;
        if (convertView == null) {
            holder = getHolder();
            convertView = holder.getRootView();
            // The tag lets a recycled convertView give back its holder later without building a
            // new one.
            convertView.setTag(holder);
        } else {
            holder = (BaseRecyclerHolder) convertView.getTag();
        }
        holder.setData(mDatas.get(position));
        return convertView;
    }

    public abstract BaseRecyclerHolder getHolder();
}
