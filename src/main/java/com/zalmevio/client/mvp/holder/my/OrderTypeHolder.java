/*
 * One section of an order-filter screen: an optional title above a three-column grid of order
 * statuses. render fills the grid with a new adapter for the section's statuses. A tap on a status
 * marks that bean as selected and posts it on RxBus, so subscribers elsewhere react to the choice.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.bean.OrderSwitchBean;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.adapter.RecycleOrderStatusTypeAdapter;
import com.zalmevio.client.protocol.rx.RxBus;

public class OrderTypeHolder extends BaseViewHolder<OrderSwitchBean> {

    RecycleOrderStatusTypeAdapter adapter;
    @Bind(R.id.tv_orderstatus_typename)
    TextView tv_orderstatus_typename;
    @Bind(R.id.rv_orderstatus_type)
    RecyclerView rv_orderstatus_type;

    public OrderTypeHolder(View view, Activity activity) {
        super(view, activity);
        ButterKnife.bind(this, view);
        rv_orderstatus_type.setLayoutManager(new GridLayoutManager(activity, 3));

    }

    @Override
    protected void render(final OrderSwitchBean data) {
        if (data != null) {
            // The title is hidden when it is empty or equals the fixed string compared here.
            // Otherwise it is shown with the section's text.
            if (TextUtils.isEmpty(data.title) || "全部订单".equals(data.title)) {
                tv_orderstatus_typename.setVisibility(View.GONE);
            } else {
                tv_orderstatus_typename.setVisibility(View.VISIBLE);
                tv_orderstatus_typename.setText(data.title);
            }
            // A new adapter is built on every render, from the section's own status list.
            adapter = new RecycleOrderStatusTypeAdapter(activity, data.data);
            rv_orderstatus_type.setAdapter(adapter);

            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes data.data, the same list the adapter was given.
                    OrderStateResponse.OrderState orderState = data.data.get(position);
                    // The bean is flagged before it is posted, so subscribers receive it already
                    // marked selected. The other statuses in the list are not changed here.
                    orderState.selected = true;
                    RxBus.getInstance().send(orderState);

                }
            });
        }
    }




}
