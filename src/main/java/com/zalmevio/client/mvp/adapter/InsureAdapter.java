/*
 * Shows the insure items of an order detail in a RecyclerView, inflating item_rv_insure for each
 * row as an InsureHolder and handing each item to the holder's bind method. Every row uses the
 * same layout and holder type.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderDetailResponse;
import com.zalmevio.client.mvp.holder.home.InsureHolder;

import java.util.List;

public class InsureAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity context;
    List<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> data;

    public InsureAdapter(Activity context, List<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root gets no layout params from the RecyclerView at
        // inflate time.
        View inflate = View.inflate(context, R.layout.item_rv_insure, null);
        return new InsureHolder(inflate, context);
    }
}
