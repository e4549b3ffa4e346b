/*
 * Renders one ShopBean as a shop row: image, type badge, name, address, score, distance, sale
 * count and first credit icon. The constructor binds the views through ButterKnife before it
 * attaches listeners. render stores the shop so onClick can open BusinessDetailActivity with its
 * shopInfoId. The holder listens to both the shop area and the order button, but its own onClick
 * handles only the shop area; ServiceHolder extends render and onClick for the price and order
 * button.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.utils.AppUtils;

public class TotalBusinessHolder extends BaseViewHolder<ShopBean> implements View.OnClickListener {
    @Bind(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @Bind(R.id.tv_shop_type)
    TextView tv_shop_type;
    @Bind(R.id.tv_business_name)
    TextView tv_business_name;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.tv_business_score)
    TextView tv_business_score;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_shop_distance)
    TextView tv_shop_distance;
    @Bind(R.id.rl_shop_info)
    RelativeLayout rl_shop_info;
    @Bind(R.id.iv_flag)
    ImageView iv_flag;
    @Bind(R.id.tv_maintain_price)
    TextView tv_maintain_price;
    @Bind(R.id.tv_make_indent)
    TextView tv_make_indent;
    @Bind(R.id.view_score_divider)
    View view_score_divider;

    /**
     * Protected so subclasses can read it in onClick; it is null until the first render.
     */
    protected ShopBean shop;

    public TotalBusinessHolder(View itemView, Activity activity) {
        super(itemView, activity);
        // Binding must come first, since initListeners uses rl_shop_info and tv_make_indent, which
        // are null until bound.
        ButterKnife.bind(this, itemView);
        initListeners();
    }

    private void initListeners() {
        rl_shop_info.setOnClickListener(this);
        tv_make_indent.setOnClickListener(this);
    }

    @Override
    protected void render(ShopBean shop) {
        this.shop = shop;
        // Glide shows icon_default_business while shopImg loads.
        Glide.with(activity).load(shop.shopImg).placeholder(R.mipmap.icon_default_business).into(iv_shop_img);
        tv_shop_type.setText(shop.shopType);
        // The first matching substring decides the badge color, checked in the order shown; a type
        // containing both "专项" and "连锁" gets yellow. A type with no match leaves the background as
        // it is.
        if (shop.shopType != null) {
            if (shop.shopType.contains("专项")){
                tv_shop_type.setBackgroundResource(R.drawable.shape_yellow_radius_1);
            }else if (shop.shopType.contains("综合")){
                tv_shop_type.setBackgroundResource(R.drawable.shape_blue_radius_1);
            }else if (shop.shopType.contains("4")){
                tv_shop_type.setBackgroundResource(R.drawable.shape_green_radius_1);
            }else if (shop.shopType.contains("连锁")){
                tv_shop_type.setBackgroundResource(R.drawable.shape_red_radius_1);
            }
        }
        tv_business_name.setText(shop.shopName);
        tv_shop_address.setText(shop.addressDetail);

        // For example, a shopScore that prints as 4.5 gives "4.5分". indexOf("分") is then 3, so the
        // span colors indices 0 to 3, the number, red and leaves the suffix in the default color.
        String score = shop.shopScore + "分";
        SpannableString ss = new SpannableString(score);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FC5353")), 0, score.indexOf("分"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_business_score.setText(ss);
        tv_shop_distance.setText(shop.distance);
        // A saleCount of 0 or less hides both the count and its divider; 12 shows "12单".
        if (shop.saleCount > 0) {
            tv_count.setVisibility(View.VISIBLE);
            view_score_divider.setVisibility(View.VISIBLE);
            tv_count.setText(shop.saleCount + "单");
        } else {
            tv_count.setVisibility(View.GONE);
            view_score_divider.setVisibility(View.GONE);
        }
        // Only the first credit's icon is shown, and the flag is hidden when credits is null or
        // empty.
        if (this.shop.credits != null && this.shop.credits.size() > 0) {
            ShopBean.Credits credits = this.shop.credits.get(0);
            Glide.with(activity).load(credits.icon).into(iv_flag);
            iv_flag.setVisibility(View.VISIBLE);
        } else {
            iv_flag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on tv_make_indent matches no case here and does nothing in this class.
        switch (v.getId()) {
            case R.id.rl_shop_info:
                //店铺
                Intent toShop = new Intent(activity, BusinessDetailActivity.class);
                toShop.putExtra("shopInfoId", shop.shopInfoId);
                AppUtils.startActivityWithAnim(activity, toShop);
                break;
        }
    }
}
