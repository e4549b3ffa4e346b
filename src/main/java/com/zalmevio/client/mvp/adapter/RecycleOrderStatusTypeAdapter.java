package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseRecyclerAdapter2;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.holder.my.OrderStatusTypeHolder;

import java.util.List;

/**
 * Lists order states through BaseRecyclerAdapter2, which holds the context, data and item click
 * listener. Each row is inflated from item_rv_orderstatus_type and wrapped in an
 * OrderStatusTypeHolder.
 */
public class RecycleOrderStatusTypeAdapter extends BaseRecyclerAdapter2<OrderStateResponse.OrderState, BaseViewHolder> {

    public RecycleOrderStatusTypeAdapter(Activity mContext, List<OrderStateResponse.OrderState> datas) {
        super(mContext, datas);
    }

    @Override
    public BaseViewHolder getHolder(View v, Activity activity, ItemClickListener mItemListener) {
        // Passes the inherited mContext to the holder, not the activity argument.
        return new OrderStatusTypeHolder(v, mContext, mItemListener);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated without a parent, so the row root gets no layout params from the RecyclerView
        // at inflate time.
        return View.inflate(mContext, R.layout.item_rv_orderstatus_type, null);
    }


}
