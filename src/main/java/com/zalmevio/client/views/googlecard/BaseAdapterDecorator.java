/*
 * Forwards every adapter call to the wrapped adapter so that subclasses override only what they
 * change. Decorators can nest, each one wrapping the next.
 */
package com.zalmevio.client.views.googlecard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Adapter that passes every call to the adapter it wraps; decorators add behaviour around it.
 * setAbsListView gives the list the decorators work on to the whole chain.
 */
public class BaseAdapterDecorator extends BaseAdapter {

    /**
     * Supplies the data and the views; it is never reassigned.
     */
    protected final BaseAdapter decorated;
    protected AbsListView listView;

    public BaseAdapterDecorator(BaseAdapter decorated) {
        this.decorated = decorated;
    }

    /**
     * Recurses down the chain of nested decorators so that each of them gets the same list.
     */
    public void setAbsListView(AbsListView listView) {
        this.listView = listView;
        if (decorated instanceof BaseAdapterDecorator) {
            ((BaseAdapterDecorator) decorated).setAbsListView(listView);
        }
    }

    @Override
    public int getCount() {
        return decorated.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decorated.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decorated.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return decorated.getView(position, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped adapter's observers are notified first, then this adapter's own.
        decorated.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(android.database.DataSetObserver observer) {
        // The observer is registered on this adapter and on the wrapped one, so the list hears
        // changes announced at either level.
        super.registerDataSetObserver(observer);
        decorated.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(android.database.DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        decorated.unregisterDataSetObserver(observer);
    }
}
