/*
 * Fills one shop entry in a list. render stores the shop and writes its name, address, distance,
 * sale count, score, image and first credit flag. It also tints the type tag and fills a nested
 * ListView with the shop's services. That list is sized by hand from the measured height of its
 * first row: it starts collapsed to two rows when there are more, and the expand row toggles
 * between two rows and all rows. Clicks open the shop detail page using the stored shopInfoId, or
 * a service detail page for the tapped row.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.activity.home.BusinessDetailActivity;
import com.zalmevio.client.mvp.activity.home.ServiceDetailActivity;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商家详情
 */
public class TopShopHolder extends BaseViewHolder<ShopBean> implements View.OnClickListener {
    @Bind(R.id.rl_shop_info)
    protected RelativeLayout rl_shop_info;
    @Bind(R.id.iv_shop_img)
    protected ImageView iv_shop_img;
    @Bind(R.id.tv_business_name)
    protected TextView tv_shop_name;
    @Bind(R.id.tv_shop_address)
    protected TextView tv_shop_address;
    @Bind(R.id.tv_shop_distance)
    protected TextView tv_shop_distance;
    @Bind(R.id.lv_service_type)
    protected ListView lv_service_type;
    @Bind(R.id.rl_open_other)
    protected RelativeLayout rl_open_other;
    @Bind(R.id.tv_open)
    protected TextView tv_open;
    @Bind(R.id.iv_arrow)
    protected ImageView iv_arrow;
    @Bind(R.id.tv_shop_type)
    protected TextView tv_shop_type;
    @Bind(R.id.tv_business_score)
    protected TextView tv_business_score;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.view_divider)
    View view_divider;
    @Bind(R.id.iv_flag)
    ImageView iv_flag;

    private ShopBean shop;
    private String shopInfoId;
    /**
     * Height of one service row, measured from the first row in render; it is multiplied by row
     * counts to get the collapsed and expanded list heights.
     */
    private int itemHeight;
    /**
     * True while the list shows every service; render resets it to false whenever there are at
     * least two services.
     */
    private boolean expanded;
    private List<ShopBean.ServiceBean> services;

    public TopShopHolder(Activity activity, View itemView) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 设置列表高度
     */
    private void setListHeight(int height) {
        // The new params are LinearLayout params, so the list's parent is expected to be a
        // LinearLayout; the list keeps full width and only its height changes.
        LinearLayout.LayoutParams serviceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lv_service_type.setLayoutParams(serviceParams);
    }

    /**
     * 填充商家信息
     */
    public void bindShopInfo(ShopBean bean) {
        shopInfoId = bean.shopInfoId;
        tv_shop_address.setText(bean.addressDetail);
        // Shows the sale count as, for example, "12单" along with its divider. At zero or below,
        // both the text and the divider are cleared, so a reused row shows no stale count.
        if (bean.saleCount > 0) {
            tv_count.setText(bean.saleCount + "单");
            view_divider.setVisibility(View.VISIBLE);
        } else {
            tv_count.setText("");
            view_divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.distance)) {
            tv_shop_distance.setVisibility(View.VISIBLE);
            tv_shop_distance.setText(bean.distance);
        } else {
            tv_shop_distance.setVisibility(View.GONE);
        }
        tv_shop_name.setText(bean.shopName);
        if (!TextUtils.isEmpty(String.valueOf(bean.shopScore))) {
            String score = bean.shopScore + "分";
            SpannableString styledText = new SpannableString(score);
            // Only the number before 分 is tinted red; for "4.5分" the span covers indexes 0 to 3,
            // which is "4.5".
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FC5353")), 0, score.indexOf("分"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_business_score.setText(styledText);

        }
        Glide.with(activity).load(bean.shopImg).placeholder(R.mipmap.icon_default_business).into(iv_shop_img);

        // Only the first credit's icon is shown, and the flag is hidden when there are no credits.
        if (bean.credits != null && bean.credits.size() > 0) {
            ShopBean.Credits credits = bean.credits.get(0);
            Glide.with(activity).load(credits.icon).into(iv_flag);
            iv_flag.setVisibility(View.VISIBLE);
        } else {
            iv_flag.setVisibility(View.GONE);
        }

    }

    @Override
    protected void render(ShopBean data) {
        // A null argument skips the info fields and leaves shop as the previously rendered value,
        // which the rest of render then reads.
        if (data != null) {
            shop = data;
            bindShopInfo(shop);
        }

        // 设置监听器
        bindListeners();
        // 刷新其他视图
        tv_shop_type.setText(shop.shopType);
        // The first matching keyword wins, checked in this order; a type with none of them keeps
        // whatever background the tag already had.
        if (shop.shopType != null)
            if (shop.shopType.contains("专项"))
                tv_shop_type.setBackgroundResource(R.drawable.shape_yellow_radius_1);
            else if (shop.shopType.contains("综合"))
                tv_shop_type.setBackgroundResource(R.drawable.shape_blue_radius_1);
            else if (shop.shopType.contains("4"))
                tv_shop_type.setBackgroundResource(R.drawable.shape_green_radius_1);
            else if (shop.shopType.contains("连锁"))
                tv_shop_type.setBackgroundResource(R.drawable.shape_red_radius_1);
        // 服务
        services = new ArrayList<>();
        if (shop.services != null)
            services.addAll(shop.services);
        lv_service_type.setAdapter(new ServiceListAdapter(services));
        // 计算高度
        if (services.size() > 0) {
            // Builds the first row outside the list and measures it with unspecified width and
            // height (0, 0) to get one row's natural height. This is needed because the ListView
            // is given an explicit height instead of sizing itself.
            View view = lv_service_type.getAdapter().getView(0, null, lv_service_type);
            // 手动调用
            view.measure(0, 0);
            itemHeight = view.getMeasuredHeight();
            LogUtils.logError("devuser", "height:" + itemHeight);
        }

        // Two or more services start collapsed to two rows; with 5 services the label reads
        // 其它3个项目. Fewer than two services get exactly their own height, which is 0 for an empty
        // list.
        if (services.size() >= 2) {
            setListHeight(itemHeight * 2);
            expanded = false;
            tv_open.setText("其它" + (services.size() - 2) + "个项目");
            iv_arrow.setImageResource(R.mipmap.arrow_customer_down);
        } else {
            setListHeight(itemHeight * services.size());
        }

        // 不足3个状态下隐藏展开折叠
        rl_open_other.setVisibility(services.size() <= 2 ? View.GONE : View.VISIBLE);
    }

    protected void bindListeners() {
        rl_shop_info.setOnClickListener(this);
        rl_open_other.setOnClickListener(this);
        // services is the same list handed to the adapter, so the clicked position indexes
        // straight into it.
        lv_service_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, ServiceDetailActivity.class);
                intent.putExtra("serviceInfoId", services.get(position).serviceInfoId);
                AppUtils.startActivityWithAnim(activity, intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shop_info:
                Intent intent = new Intent(activity, BusinessDetailActivity.class);
                intent.putExtra("shopInfoId", shopInfoId);
                AppUtils.startActivityWithAnim(activity, intent);
                break;
            case R.id.rl_open_other:
                // Toggles between two rows and all rows, updating the label and arrow to match.
                // This row is visible only with three or more services, so the collapsed label
                // always shows a count of at least 1.
                if (expanded) {
                    setListHeight(itemHeight * 2);
                    expanded = false;
                    tv_open.setText("其它" + (services.size() - 2) + "个项目");
                    iv_arrow.setImageResource(R.mipmap.arrow_customer_down);
                } else {
                    tv_open.setText("收起");
                    setListHeight(itemHeight * services.size());
                    iv_arrow.setImageResource(R.mipmap.arrow_up_black);
                    expanded = true;
                }
                break;
        }
    }

    /**
     * Row views come from ServiceItemHolder, created with the holder's activity for each row.
     */
    private class ServiceListAdapter extends BaseListAdapter<ShopBean.ServiceBean> {

        public ServiceListAdapter(List<ShopBean.ServiceBean> data) {
            super(data);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new ServiceItemHolder(activity, parent);
        }
    }
}
