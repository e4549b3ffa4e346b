/*
 * Shows one priced service of a shop and chooses what its button does. bindData stores the
 * ServiceBean and fills the name, description, offer price, struck-through retail price and
 * saving. It then picks the button label from the item's classPcode, or from the shared
 * currentClassPcode when the item has none. onClick reads that label back: "下单" posts the stored
 * bean on RxBus, and any other label opens ServiceDetailActivity for the service. Listeners are
 * set in createView after ButterKnife binds the views.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.activity.home.ServiceDetailActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;

public class ServiceItemHolder extends BaseItemView<ShopBean.ServiceBean> implements View.OnClickListener {
    @Bind(R.id.tv_service_name)
    TextView tv_service_name;
    @Bind(R.id.tv_service_detail)
    TextView tv_service_detail;
    @Bind(R.id.tv_minus)
    TextView tv_minus;
    @Bind(R.id.tv_service_minus_price)
    TextView tv_service_minus_price;
    @Bind(R.id.tv_book)
    TextView tv_book;
    @Bind(R.id.tv_service_price)
    TextView tv_service_price;
    /**
     * Static and shared by all holders: the service type of the list being shown, set by
     * ServiceActivity. Items without a classPcode of their own use it.
     */
    public static String currentClassPcode;
    /**
     * Kept from the last bindData so that onClick acts on the service this row shows.
     */
    private ShopBean.ServiceBean serviceBean;
    public ServiceItemHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    private void initListeners() {
        tv_book.setOnClickListener(this);
    }


    @Override
    protected View createView(ViewGroup parent) {
        View view = View.inflate(activity, R.layout.item_service, null);
        ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    @Override
    protected void bindData(ShopBean.ServiceBean mData) {
        this.serviceBean = mData;
        tv_service_detail.setText(mData.remarks);
        if (!TextUtils.isEmpty(mData.projectName)) {
            // projectName is parsed as HTML, and an empty or null name clears the text so no
            // earlier name stays.
            tv_service_name.setText(Html.fromHtml(mData.projectName));
        } else {
            tv_service_name.setText("");
        }
        tv_service_price.setText("￥" + AppUtils.formatDoubleTrimmed(mData.favorablePrice));
        tv_service_minus_price.setText("￥" + AppUtils.formatDoubleTrimmed(mData.retailPrice));
        // ORing in the flag keeps the view's other paint flags and adds the strike line.
        tv_service_minus_price.setPaintFlags(tv_service_minus_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The saving is retail minus offer price, so 100 and 80 give 20, which is passed to
        // formatAmount.
        tv_minus.setText("省￥" + AppUtils.formatAmount(mData.retailPrice - mData.favorablePrice));
        String classPcode = mData.classPcode;
        if (TextUtils.isEmpty(classPcode)) {
            // For example, classPcode "" with currentClassPcode "xiche" gives "下单", while both
            // being null gives "详情".
            classPcode = currentClassPcode;
        }
        // With no code from either, the item gets "详情". The label chosen here also decides what
        // onClick does.
        if (classPcode != null && (classPcode.contains("xiche") || classPcode.contains("jiuyuan"))) {
            tv_book.setText("下单");
            // "下单" items keep the name on one line, while "详情" items allow up to two lines.
            tv_service_name.setSingleLine(true);
        } else {
            tv_book.setText("详情");
            tv_service_name.setSingleLine(false);
            tv_service_name.setMaxLines(2);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_book:
                // The button text selects the action, not a stored flag, so the labels compared
                // here must match those set in bindData exactly.
                String bookString = tv_book.getText().toString();

                if ("下单".equals(bookString)) {
                    RxBus.getInstance().send(serviceBean);
                } else {
                    Intent intent = new Intent(activity, ServiceDetailActivity.class);
                    // The detail screen gets the id under the "serviceInfoId" extra.
                    intent.putExtra("serviceInfoId", serviceBean.serviceInfoId);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
