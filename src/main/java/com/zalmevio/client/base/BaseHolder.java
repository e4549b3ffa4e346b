/*
 * Base for holders that build their own view: the constructor keeps the activity and calls
 * initView once, and setData then passes each item to refreshUI.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.view.View;

/**
 * BaseHolder - Holder的基类
 *
 */

public abstract class BaseHolder<T> {
    public Activity mContext;

    private View mRootView;
    /**
     * 刷新界面, 具体实现由子类完成.
     */
    protected abstract void refreshUI(T data);

    public BaseHolder(Activity context) {
        this.mContext = context;
        // initView runs inside this constructor, before any subclass field initializers have run.
        mRootView = initView();
    }

    /**
     * initView - 初始化View信息
     */
    protected abstract View initView();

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
