/*
 * Renders one service from a shop's service list as a row with an optional category heading, a
 * name, an HTML description, a current price, a struck-through original price and a check box, and
 * forwards taps. Taps on the row and on the check box are both reported, with the holder's
 * position, to the ItemClickListener that the owner supplies. The detail link opens
 * ServiceDetailActivity for the service id stored by the last render. The box's checked state is
 * set from item.isSelect on every render.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.listener.ItemClickListener;
import com.zalmevio.client.mvp.activity.home.ServiceDetailActivity;
import com.zalmevio.client.utils.AppUtils;

public class BusinessServiceHolder extends BaseViewHolder<BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean> implements View
        .OnClickListener {

    //service type name
    @Bind(R.id.tv_service_type)
    TextView tv_service_type;
    //service item name
    @Bind(R.id.tv_service_name)
    TextView tv_service_name;
    //service detail
    @Bind(R.id.tv_service_detail)
    TextView tv_service_detail;
    //现价
    @Bind(R.id.tv_price)
    TextView tv_price;
    //原价
    @Bind(R.id.tv_real_price)
    TextView tv_real_price;
    //is check box
    @Bind(R.id.cb_service)
    CheckBox cb_service;
    //root view
    @Bind(R.id.ll_service_item)
    LinearLayout ll_service_item;
    //blank view
    @Bind(R.id.view_blank)
    View view_blank;
    //goto detail
    @Bind(R.id.tv_goto_detail)
    TextView tv_goto_detail;
    /**
     * Supplied by the owner and called with the row position for taps on the row and on the check
     * box.
     */
    private ItemClickListener listener;
    private String serviceInfoId;

    public BusinessServiceHolder(View itemView, Activity activity,
                                 ItemClickListener listener) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        bindClickListeners();
    }

    private void bindClickListeners() {
        // The position is read when the tap happens, not when the listener is attached, so a
        // recycled holder reports its current row.
        ll_service_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, getPosition());
            }
        });
        // Setting a listener makes the heading clickable, and onClick has no case for it, so a tap
        // on the heading does nothing.
        tv_service_type.setOnClickListener(this);
        cb_service.setOnClickListener(this);
        tv_goto_detail.setOnClickListener(this);
    }

    @Override
    protected void render(BusinessDetailResponse.BusinessDetailBean.ServiceTypeItem.ServiceBean item) {
        serviceInfoId = item.serviceInfoId;
        if (!TextUtils.isEmpty(item.className)) {
            tv_service_type.setVisibility(View.VISIBLE);
            // A row with a class name starts a new category; the spacer above its heading is shown
            // for every such row except the first, so position 0 hides it and position 4 shows it.
            view_blank.setVisibility(getPosition() == 0 ? View.GONE : View.VISIBLE);
            tv_service_type.setText(item.className);
        } else {
            view_blank.setVisibility(View.GONE);
            tv_service_type.setVisibility(View.GONE);
        }
        tv_goto_detail.setVisibility(View.VISIBLE);
        cb_service.setChecked(item.isSelect);
        tv_service_name.setText(item.projectName);
        if (!TextUtils.isEmpty(item.remarks)) {
            tv_service_detail.setText(Html.fromHtml(item.remarks));
            tv_service_detail.setVisibility(View.VISIBLE);
        } else {
            tv_service_detail.setVisibility(View.GONE);
        }
        // Both prices go through formatDoubleTrimmed with a ￥ prefix, and favorablePrice is the
        // one shown as current.
        tv_price.setText("￥" + AppUtils.formatDoubleTrimmed(item.favorablePrice));
        tv_real_price.setText("￥" + AppUtils.formatDoubleTrimmed(item.retailPrice));
        // This strikes through the retail price to mark it as the original next to favorablePrice.
        // The flag is added to the view's other paint flags.
        tv_real_price.getPaint().setFlags(tv_real_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_detail:
                //go to service detail
                Intent intent = new Intent(activity, ServiceDetailActivity.class);
                intent.putExtra("serviceInfoId", serviceInfoId);
                AppUtils.startActivityWithAnim(activity, intent);
                break;
            case R.id.cb_service:
                // Like a root click, a tap on the box always reports the position. The selection
                // is single, so tapping the picked service again keeps it picked and checked.
                listener.onItemClick(getRootView(), getPosition());
                break;
            default:
                break;
        }
    }
}
