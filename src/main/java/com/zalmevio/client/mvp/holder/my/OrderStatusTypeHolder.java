/*
 * One cell in a grid of order statuses. The checkbox shows the status name and whether it is
 * selected. A tap on the container is reported to the supplied listener together with the cell's
 * position, and the listener decides what selection means.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderStateResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.utils.DeviceUtils;

public class OrderStatusTypeHolder extends BaseViewHolder<OrderStateResponse.OrderState> {


    @Bind(R.id.tv_status_name)
    CheckBox tv_status_name;
    @Bind(R.id.ll_order_status)
    LinearLayout ll_order_status;

    private final ItemClickListener itemClickListener;

    public OrderStatusTypeHolder(View view, Activity activity, ItemClickListener itemClickListener) {
        super(view, activity);
        this.itemClickListener = itemClickListener;
        ButterKnife.bind(this, view);
        // The width is one third of the screen, to match a three-column grid, and the height is
        // 140 pixels. For example, a 1080-pixel screen gives 360-pixel cells.
        view.setLayoutParams(new ViewGroup.LayoutParams(DeviceUtils.getScreenWidth(this.activity)/ 3,  140));

    }

    @Override
    protected void render(OrderStateResponse.OrderState data) {
        // A null status leaves the views and the previous click listener as they were.
        if (data != null) {
            tv_status_name.setText(data.statusName);
            tv_status_name.setChecked(data.selected);
            ll_order_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not when the cell is rendered.
                    itemClickListener.onItemClick(view, getPosition());
                }
            });
        }
    }




}
