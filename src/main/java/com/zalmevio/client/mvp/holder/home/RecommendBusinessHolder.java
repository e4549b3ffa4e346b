/*
 * Shows a swipeable row of recommended shops from a ShopListResponse, with links to each shop's
 * details and to a full shop list. bindData wraps the response's list in ShopPagerAdapter. Each
 * page the pager asks for is inflated and filled from one ShopBean. Tapping a page's name or image
 * opens BusinessDetailActivity with that shop's id. The "more" text opens TotalBusinessActivity
 * through onClick, and both the pages and the listener use the activity held by the base class.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.bean.ShopListResponse;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.mvp.activity.home.TotalBusinessActivity;
import com.zalmevio.client.utils.AppUtils;

import java.util.List;

public class RecommendBusinessHolder extends BaseItemView<ShopListResponse> implements View.OnClickListener {
    @Bind(R.id.vp_recommend)
    protected ViewPager vp_recommend;
    @Bind(R.id.tv_more_business)
    TextView tv_more_business;
    public RecommendBusinessHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
        // The field must already be bound when this line runs, before the constructor's own body
        // sets the listener.
        tv_more_business.setOnClickListener(this);
    }

    /**
     * Passes the id under the extra key "shopInfoId", so the detail screen must read it under that
     * same key.
     */
    private void openBusinessDetail(String shopInfoId) {
        Intent intent = new Intent(activity, BusinessDetailActivity.class);
        intent.putExtra("shopInfoId", shopInfoId);
        AppUtils.startActivityWithAnim(activity, intent);
    }

    private class ShopPagerAdapter extends BasePagerAdapter2<ShopBean> {

        public ShopPagerAdapter(List<ShopBean> data) {
            super(data);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            View view = View.inflate(activity, R.layout.item_recommend_business, null);
            ImageView iv_business_icon = (ImageView) view.findViewById(R.id.iv_business_icon);
            TextView tv_business_name = (TextView) view.findViewById(R.id.tv_business_name);
            TextView tv_business_address = (TextView) view.findViewById(R.id.tv_business_address);
            RatingBar rb_business = (RatingBar) view.findViewById(R.id.rb_business);
            TextView tv_business_score = (TextView) view.findViewById(R.id.tv_business_score);
            // shop is final so both click listeners below can capture it, and each page keeps the
            // shop it was built for.
            final ShopBean shop = mDatas.get(position);
            rb_business.setRating(shop.shopScore);
            // The score is followed by the unit 分, so a score of 4.5 shows as "4.5分".
            tv_business_score.setText(shop.shopScore+"分");
            tv_business_name.setText(shop.shopName);
            tv_business_address.setText(shop.addressDetail);
            tv_business_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBusinessDetail(shop.shopInfoId);
                }
            });
            iv_business_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBusinessDetail(shop.shopInfoId);
                }
            });
            // The page must be added to container here, since the pager only shows views the
            // adapter adds. The returned view is the key the adapter hands back for this page.
            container.addView(view);
            // Glide shows the placeholder image until shop.shopImg has loaded into the icon.
            Glide.with(activity).load(shop.shopImg).placeholder(R.mipmap.icon_default_recommend).into(iv_business_icon);
            return view;
        }
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Inflates with parent as root, so the content is attached to parent and
        // parent itself is returned and bound.
        View view = View.inflate(activity, R.layout.layout_recommend_business, parent);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(ShopListResponse mData) {
        // A new adapter is set on each bind, so the pages always come from the latest response's
        // list.
        vp_recommend.setAdapter(new ShopPagerAdapter(mData.data));
    }

    @Override
    public void onClick(View v) {
        // Only the "more" text is routed here, and any other id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_more_business:
                AppUtils.startActivity(activity,TotalBusinessActivity.class);
                break;
        }
    }
}
