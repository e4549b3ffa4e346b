/*
 * Renders one insurance item of an order detail. The constructor binds three text views to the
 * given row view, and render fills in the name, the status text, and a checked or unchecked
 * background taken from the item.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.OrderDetailResponse;

public class InsureHolder extends BaseViewHolder<OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem> {

    @Bind(R.id.tv_insure_name)
    TextView tv_insure_name;
    @Bind(R.id.tv_insure_status)
    TextView tv_insure_status;
    @Bind(R.id.tv_insure_check)
    TextView tv_insure_check;


    /**
     * Views are bound once here, so every later render call writes into the same three views.
     */
    public InsureHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void render(OrderDetailResponse.OrderDetailBean.InsureInfo.InsureItem data) {
        if (data == null) return;

        tv_insure_name.setText(data.name);

        // A value of "1" or an empty value both show the fixed label; any other value, for example
        // "5000", is shown exactly as received.
        if ("1".equals(data.insureValue) || TextUtils.isEmpty(data.insureValue)) {
            tv_insure_status.setText("投保");
        } else {
            tv_insure_status.setText(data.insureValue);
        }
        if (TextUtils.isEmpty(data.parentCode)) {//parentCode为空，不勾选
            tv_insure_check.setBackgroundResource(R.mipmap.icon_uncheck);
        } else {
            tv_insure_check.setBackgroundResource(R.mipmap.icon_check);
        }
    }
}
