/*
 * Renders the price block of a service detail. Each sub-service gets one CustomerItemView row with
 * its name and price, followed by the offer price, the total retail value and the HTML remarks,
 * all read from mData.serviceInfo.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ServiceDetailResponse;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.CustomerItemView;

import java.util.List;

public class ServicePriceHolder extends BaseViewHolder<ServiceDetailResponse.ServiceDetail> {
    @Bind(R.id.ll_service_list)
    protected LinearLayout ll_service_list;
    @Bind(R.id.tv_detail_info)
    protected TextView tv_detail_info;
    @Bind(R.id.tv_real_price)
    protected TextView tv_real_price;
    @Bind(R.id.tv_minus_price)
    protected TextView tv_minus_price;
    public ServicePriceHolder(View itemView, Activity activity) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void render(ServiceDetailResponse.ServiceDetail mData) {
        // subServices must be non-null, while an empty list leaves the container with no rows.
        List<ServiceDetailResponse.ServiceDetail.ServiceInfo.SubService> subServices = mData.serviceInfo.subServices;
        // ll_service_list is cleared first, then one row per sub-service is appended, so each
        // render replaces the rows already present.
        ll_service_list.removeAllViews();
        for (int i = 0; i < subServices.size(); i++) {
            ServiceDetailResponse.ServiceDetail.ServiceInfo.SubService service = subServices.get(i);
            CustomerItemView itemView = new CustomerItemView(activity);
            // Each row shows the price prefixed with ￥ as its content and the sub-service name as
            // its title.
            itemView.setContent("￥"+AppUtils.formatDoubleTrimmed(service.price));
            itemView.setTitle(service.name);
            ll_service_list.addView(itemView);
        }
        // The offer and total labels are fixed text followed by the formatted prices.
        tv_minus_price.setText("优惠价：￥" + AppUtils.formatDoubleTrimmed(mData.serviceInfo.favorablePrice));
        tv_real_price.setText("总价值：￥" + AppUtils.formatDoubleTrimmed(mData.serviceInfo.retailPrice));
        // When remarks are empty the text view is left untouched, so a later render without
        // remarks keeps showing the earlier remarks.
        if (!TextUtils.isEmpty(mData.serviceInfo.remarks))
            tv_detail_info.setText(Html.fromHtml(mData.serviceInfo.remarks));
    }
}
