/*
 * Renders one OrderBy option as a clickable row and reports taps to a
 * ListPopupWindow.OnItemClickListener. The item view must itself be a TextView. render picks
 * colors from isCheck. onClick passes the view and the holder's position to the listener, which
 * may be null.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceTypeResponse;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.popupwindow.ListPopupWindow;

public class OrderByHolder extends BaseViewHolder<ServiceTypeResponse.ServiceTypeBean.OrderBy>
        implements View.OnClickListener {

    private TextView textView;
    private final ListPopupWindow.OnItemClickListener itemClickListener;

    public OrderByHolder(View itemView, Activity activity, ListPopupWindow.OnItemClickListener itemClickListener) {
        super(itemView, activity);
        this.itemClickListener = itemClickListener;
        // The cast throws ClassCastException if the inflated item root is not a TextView.
        this.textView = (TextView) itemView;
        initListeners();
    }

    private void initListeners() {
        textView.setOnClickListener(this);
    }

    @Override
    protected void render(ServiceTypeResponse.ServiceTypeBean.OrderBy orderBy) {
        // A checked option gets qtz_blue_bg text on white, and an unchecked one gets gray_normal_1
        // text on an f2 background, so the current sort choice stands out.
        if (orderBy.isCheck) {
            textView.setTextColor(activity.getResources().getColor(R.color.qtz_blue_bg));
            textView.setBackgroundColor(Color.WHITE);
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.gray_normal_1));
            textView.setBackgroundColor(AppUtils.getColorRes(R.color.f2));
        }
        textView.setText(orderBy.name);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps are ignored.
        if (itemClickListener != null) {
            // The position comes from the base holder's getPosition(), so the listener can map the
            // tap back to its OrderBy entry.
            itemClickListener.onItemClick(v, getPosition());
        }
    }
}
