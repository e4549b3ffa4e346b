/*
 * Displays one service offered by a shop: name, remarks, discounted price, original price struck
 * through, the saving between them, and one action button. render stores the bean and its
 * servicesType in fields, and onClick reads them back, so a click acts on the last rendered
 * service. For types "xiche" and "jiuyuan" the button gets one label and starts payment through
 * CarPayHelper. Every other type, null included, gets another label and opens
 * ServiceDetailActivity.
 */
package com.zalmevio.client.mvp.holder.home;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.activity.home.ServiceDetailActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;

public class BusinessDetailItemHolder extends BaseViewHolder<ShopBean.ServiceBean>
        implements View.OnClickListener {
    @Bind(R.id.tv_service_name)
    protected TextView tv_service_name;

    @Bind(R.id.tv_service_detail)
    protected TextView tv_service_detail;

    @Bind(R.id.tv_book)
    protected TextView tv_book;

    @Bind(R.id.tv_service_price)
    protected TextView tv_service_price;

    @Bind(R.id.tv_minus)
    protected TextView tv_minus;

    @Bind(R.id.tv_service_minus_price)
    protected TextView tv_service_minus_price;

    /**
     * Set in render and read in onClick, and null until the first render.
     */
    private ShopBean.ServiceBean service;
    private String serviceType;

    @Override
    protected void render(ShopBean.ServiceBean service) {
        this.service = service;
        serviceType = service.servicesType;
        // The holder itself is the listener, so onClick needs no closure per render.
        tv_book.setOnClickListener(this);
        tv_service_detail.setText(this.service.remarks);
        // An empty or null name clears whatever text the view already shows from an earlier bind.
        if (!TextUtils.isEmpty(this.service.projectName)) {
            tv_service_name.setText(Html.fromHtml(this.service.projectName));
        } else {
            tv_service_name.setText("");
        }
        tv_service_price.setText("￥"+String.valueOf(this.service.favorablePrice));
        tv_service_minus_price.setText("￥"+String.valueOf(this.service.retailPrice));
        // Strike-through is added to the existing paint flags. Repeating it on rebind
        // gives the same state.
        tv_service_minus_price.getPaint().setFlags(tv_service_minus_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The saving is retailPrice minus favorablePrice. For example, 100 and 80 give 20 before
        // formatAmount formats it.
        tv_minus.setText("省￥" + AppUtils.formatAmount(this.service.retailPrice - this.service.favorablePrice));

        // The same type test appears in onClick, and both must change together or the label and
        // the action will disagree.
        if ("xiche".equals(serviceType) || "jiuyuan".equals(serviceType)) {
            tv_service_name.setSingleLine(true);
            tv_book.setText("下单");
        } else {
            // Both branches set the line mode, because a recycled row may still carry the previous
            // service's setting.
            tv_service_name.setSingleLine(false);
            tv_service_name.setMaxLines(2);
            tv_book.setText("详情");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only tv_book is handled here, and clicks from any other id do nothing.
            case R.id.tv_book:
                if ("xiche".equals(serviceType) || "jiuyuan".equals(serviceType)) {
                    // shopInfoId is turned into a String by concatenation with an empty string.
                    CarPayHelper.getInstance().pay(activity, service.projectName, service.favorablePrice, service.shopInfoId + "", service.serviceInfoId);
                } else {
                    Intent intent = new Intent(activity, ServiceDetailActivity.class);
                    intent.putExtra("serviceInfoId", service.serviceInfoId);
                    AppUtils.startActivityWithAnim(activity, intent);
                }
                break;
        }
    }

    protected BusinessDetailItemHolder() {
        super(null, null);
    }
}
