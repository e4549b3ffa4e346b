/*
 * Shows one coupon usage record: the shop image, the shop name, when the coupon was used and the
 * order name. The caller supplies the row view, and the constructor binds the fields to it right
 * away, so render can run at any point after construction.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.CouponRecordResponse;

public class CouponRecordHolder extends BaseViewHolder<CouponRecordResponse.CouponRecord> {
    @Bind(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_service_date)
    TextView tv_service_date;
    @Bind(R.id.tv_service_type)
    TextView tv_service_type;

    public CouponRecordHolder(View view, Activity activity) {
        super(view, activity);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void render(CouponRecordResponse.CouponRecord data) {
        // Glide shows the default business icon while the image loads, then the image at imgUrl
        // replaces it.
        Glide.with(activity).load(data.imgUrl).placeholder(R.mipmap.icon_default_business).into(iv_shop_img);
        tv_shop_name.setText(data.shopName);
        tv_service_date.setText(data.usedTime);
        tv_service_type.setText(data.orderName);
    }
}
