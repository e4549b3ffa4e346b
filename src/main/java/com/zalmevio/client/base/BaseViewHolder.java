/*
 * Base RecyclerView holder that keeps the row's root view and the host Activity for subclasses;
 * the public bind only passes the item on to the subclass's render.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected final Activity activity;

    public BaseViewHolder(View rootView, Activity activity) {
        super(rootView);
        this.activity = activity;
        this.rootView = rootView;
    }

    private final View rootView;

    public View getRootView() {
        return rootView;
    }

    protected abstract void render(T t);

    // holder 面向用户的绑定方法
    public void bind(T t) {
        render(t);
    }

}
