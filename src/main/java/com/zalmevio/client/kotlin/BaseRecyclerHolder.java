/*
 * Generic RecyclerView.ViewHolder base that also keeps an activity and an item click listener for
 * its subclasses; each subclass binds one item through setData(data, position).
 */
package com.zalmevio.client.kotlin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalmevio.client.listener.ItemClickListener;

/**
 * 包含:RecyclerView.ViewHolder
 * ItemClickListener
 */
public abstract class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    private final Activity activity;
    /**
     * Stored as given with no null check, so a subclass must test the value from
     * getOnItemClickListener before calling onItemClick.
     */
    private final ItemClickListener onItemClickListener;

    public BaseRecyclerHolder(View itemView, Activity activity, ItemClickListener onItemClickListener){
        super(itemView);
        this.activity=activity;
        this.onItemClickListener=onItemClickListener;
    }
    public abstract void setData(T data, int position);
    private <T extends View> T find(int id) {
        View view = this.itemView.findViewById(id);
        return (T)view;
    }

    public final Activity getActivity(){
        return activity;
    }
    public final ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
