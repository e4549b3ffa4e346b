/*
 * Generic view-holder base that keeps an activity and a root view built once in the constructor;
 * each subclass builds that view and binds one item through setData.
 */
package com.zalmevio.client.kotlin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHolder<T> {

    private final Activity activity;
    private final View rootView;

    public BaseHolder(Activity activity, ViewGroup parent) {
        super();
        this.activity = activity;
        // Runs the override during construction, before subclass fields are initialised, so
        // getRootView(parent) must not rely on them.
        this.rootView = this.getRootView(parent);
    }

    public abstract View getRootView(ViewGroup parent);

    public abstract void setData(T data, int position);

    private final <T extends View> T find(int id) {
        View view = this.getRootView().findViewById(id);
        return (T) view;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final View getRootView() {
        return this.rootView;
    }
}
