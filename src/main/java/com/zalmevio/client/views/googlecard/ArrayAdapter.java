package com.zalmevio.client.views.googlecard;

import android.widget.BaseAdapter;

/**
 * List adapter typed by its row items; subclasses say where the rows come from.
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {

    @Override
    public abstract T getItem(int position);
}
