/*
 * Wraps the view of one list item. The constructor calls the subclass's createView right away, and
 * bind passes each data bean to bindData. Because createView runs from the superclass constructor,
 * subclass fields are not yet set when it runs. position defaults to 0 and is set by the caller.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Item View抽象类。
 */
public abstract class BaseItemView<T> {

    private View view;
    public Activity activity;
    public int position = 0;

    public BaseItemView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        view = createView(parent);
    }

    public View getView() {
        return view;
    }

    protected abstract View createView(ViewGroup parent);

    public void setPosition(int position) {
        this.position = position;
    }

    protected abstract void bindData(T bean);

    public int getPosition() {
        return position;
    }

    public void bind(T bean) {
        bindData(bean);
    }
}
