/*
 * Renders one UMaintain service offer with title, description, price and an order button, and
 * starts payment when the button is tapped. A favorablePrice of exactly zero selects the free
 * case: the price shown falls back to retailPrice, the button reads "免费下单", no struck retail price
 * appears, and the offer itself is passed to CarPayHelper. render stores the data in maintain,
 * which onClick reads, so a bind must come before a tap.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.BusinessDetailResponse;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;

public class UMaintainHolder extends BaseViewHolder<BusinessDetailResponse.BusinessDetailBean.UMaintain>
        implements View.OnClickListener {
    @Bind(R.id.tv_title_u_maintain)
    TextView tv_title_u_maintain;
    @Bind(R.id.tv_u_maintain_desc)
    TextView tv_u_maintain_desc;
    @Bind(R.id.tv_u_maintain_price)
    TextView tv_u_maintain_price;
    @Bind(R.id.tv_u_maintain_btn)
    TextView tv_u_maintain_btn;
    @Bind(R.id.tv_retail_price)
    TextView tv_retail_price;
    private BusinessDetailResponse.BusinessDetailBean.UMaintain maintain;

    public UMaintainHolder(View itemView, Activity activity) {
        super(itemView, activity);
        // The views are bound before initListeners, which needs tv_u_maintain_btn to be set.
        ButterKnife.bind(this, itemView);
        initListeners();
    }

    private void initListeners() {
        tv_u_maintain_btn.setOnClickListener(this);
    }

    @Override
    protected void render(BusinessDetailResponse.BusinessDetailBean.UMaintain data) {
        this.maintain = data;
        tv_title_u_maintain.setText(data.projectName);
        tv_u_maintain_desc.setText(data.remarks);
        // For example, favorablePrice 0 with retailPrice 99 shows 99, while favorablePrice 59
        // shows 59 with 99 struck through in tv_retail_price.
        double price = data.favorablePrice == 0 ? data.retailPrice : data.favorablePrice;
        SpannableString ss = new SpannableString("￥" + AppUtils.formatDoubleTrimmed(price));
        // Only the leading "￥" (indices 0 to 1) is sized 10 dp.
        ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_u_maintain_price.setText(ss);
        tv_u_maintain_btn.setText(data.favorablePrice == 0 ? "免费下单" : "下单");

        // The retail price is shown only for a non-zero favorablePrice, as the crossed-out
        // reference next to it.
        if (data.favorablePrice != 0) {
            tv_retail_price.setVisibility(View.VISIBLE);
            SpannableString ss2 = new SpannableString("￥" + AppUtils.formatDoubleTrimmed(data.retailPrice));
            ss2.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_retail_price.setText(ss2);
            // Strike-through is added to the existing paint flags.
            tv_retail_price.getPaint().setFlags(tv_retail_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_retail_price.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_u_maintain_btn:
                // The maintain object is passed only when favorablePrice is 0, and null otherwise;
                // the price argument is favorablePrice even when it is 0.
                CarPayHelper.getInstance().pay(activity, maintain.projectName, maintain.favorablePrice, maintain.shopInfoId, maintain.serviceInfoId, maintain.favorablePrice == 0 ? maintain : null, false);
                break;
            default:
                break;
        }
    }
}
