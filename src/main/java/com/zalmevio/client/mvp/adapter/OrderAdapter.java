package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.MyInfoResponse;
import com.zalmevio.client.mvp.holder.my.MyOrderHolder;

import java.util.List;

/**
 * Shows the order counts from the user info as a grid of cells. Each cell is inflated from
 * item_girdview as a MyOrderHolder, which gets its OrderCount through bind.
 */
public class OrderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Activity context;
    private List<MyInfoResponse.MyInfo.OrderCount> data;

    public OrderAdapter(Activity context, List<MyInfoResponse.MyInfo.OrderCount> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read with no check.
        return data.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives each cell layout params from the
        // RecyclerView.
        return new MyOrderHolder(context, LayoutInflater.from(context).inflate(R.layout.item_girdview,
                parent, false));
    }


}
