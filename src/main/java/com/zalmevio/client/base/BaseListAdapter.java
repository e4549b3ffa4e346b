package com.zalmevio.client.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are BaseItemViews from getHolder; a row's item view is kept in its tag
 * and reused.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;

    public BaseListAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItemView holder;
        if (convertView == null) {
            holder = getHolder(parent);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BaseItemView) convertView.getTag();
        }
        holder.setPosition(position);
        holder.bind(mDatas.get(position));
        return convertView;
    }

    public abstract BaseItemView getHolder(ViewGroup parent);
}
