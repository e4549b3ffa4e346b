/*
 * Base RecyclerView holder around an item view that is already inflated: the constructor stores
 * the activity and that view, and setData hands each item to the subclass's refreshUI.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView BaseRecyclerHolder
 *
 */

public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    protected final Activity mContext;
    private final View mRootView;

    /**
     * 刷新界面, 具体实现由子类完成.
     *
     * @param data
     */
    protected abstract void refreshUI(T data);

    public BaseRecyclerHolder(View itemView, Activity activity) {
        super(itemView);
        this.mContext = activity;
        // This is the same object passed to super as itemView, and getRootView returns it.
        mRootView = itemView;
    }

    /**
     * getRootView - 根View信息
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * setData - 初始化Holder的数据信息
     */
    public void setData(T data) {
        refreshUI(data);
    }
}
