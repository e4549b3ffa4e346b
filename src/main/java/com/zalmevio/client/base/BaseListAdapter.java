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
        if (convertView == null) {
            // Older adapters make their rows with getHolder(), the others with getHolder(parent).
            BaseHolder older = getHolder();
            Object holder = older != null ? older : getHolder(parent);
            convertView = older != null ? older.getRootView() : ((BaseItemView) holder).getView();
            convertView.setTag(holder);
        }
        if (convertView.getTag() instanceof BaseHolder) {
            ((BaseHolder) convertView.getTag()).setData(mDatas.get(position));
            return convertView;
        }
        BaseItemView holder = (BaseItemView) convertView.getTag();
        holder.setPosition(position);
        holder.bind(mDatas.get(position));
        return convertView;
    }

    /**
     * Row holder of the older adapters; null where getHolder(parent) makes the rows.
     */
    public BaseHolder getHolder() {
        return null;
    }

    /**
     * Row item view; the older adapters leave it null and use getHolder().
     */
    public BaseItemView getHolder(ViewGroup parent) {
        return null;
    }
}
