/*
 * RecyclerView adapter over a list. Subclasses supply the row view through getRootView and the
 * holder through getHolder. Each new holder gets the activity and the current click listener, and
 * onBindViewHolder hands the item at that position to holder.bind. A null list counts as empty.
 */
package com.zalmevio.client.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.listener.ItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter2<T, E extends BaseViewHolder> extends RecyclerView
        .Adapter<E> {

    protected final List<T> mData;
    protected final Activity mContext;
    private ItemClickListener onItemClickListener;

    public BaseRecyclerAdapter2(Activity mContext, List<T> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(E holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public E onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(getRootView(parent), mContext, onItemClickListener);
    }

    public abstract E getHolder(View view, Activity context, ItemClickListener itemClickListener);

    public abstract View getRootView(ViewGroup parent);

    public void setOnItemClickListener(ItemClickListener OnItemClickListener) {
        // The listener is read only when a holder is created, so setting it after rows exist does
        // not reach those holders.
        this.onItemClickListener = OnItemClickListener;
    }
}
