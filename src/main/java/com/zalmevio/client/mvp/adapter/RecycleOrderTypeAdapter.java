package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderSwitchBean;
import com.zalmevio.client.mvp.holder.my.OrderTypeHolder;

import java.util.List;

/**
 * Shows order switch entries in a RecyclerView. Each row is inflated from item_rv_orderstatus as
 * an OrderTypeHolder, and every item is handed to the holder's bind method.
 */
public class RecycleOrderTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    List<OrderSwitchBean> data;

    public RecycleOrderTypeAdapter(Activity context, List<OrderSwitchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return data.size();
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root gets no layout params from the RecyclerView at
        // this point.
        View inflate = View.inflate(context, R.layout.item_rv_orderstatus, null);
        return new OrderTypeHolder(inflate, context);
    }
}
