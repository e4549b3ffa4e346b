/*
 * Base RecyclerView holder for home items: each subclass fills its views from one typed data item,
 * given the item's position and the owning adapter.
 */
package com.zalmevio.client.mvp.holder.home.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalmevio.client.mvp.adapter.MultiTypeAdapter;

public abstract class HomeViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(T data, int position, MultiTypeAdapter adapter);
    protected HomeViewHolder(View itemView){
        super(itemView);
    }
}
