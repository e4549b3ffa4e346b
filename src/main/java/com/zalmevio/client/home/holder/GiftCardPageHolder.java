/*
 * Shows one gift-card goods item: name, price, description, the bundled gifts and a buy button.
 * initView inflates the layout, binds the views and wires the button. refreshUI then fills the
 * views from a Goods and keeps it in mData. The buy click broadcasts that stored Goods through
 * MessageCenter, so the button only sends meaningful data after a refresh with non-null goods.
 * Gifts come from every activity of the goods, filtered by their show flag, and are laid out
 * differently for one gift than for several.
 */
package com.zalmevio.client.home.holder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.bean.ActivityItem;
import com.zalmevio.client.home.bean.Gift;
import com.zalmevio.client.home.bean.Goods;
import com.zalmevio.client.views.GiftItemView;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品卡页面holder
 */

public class GiftCardPageHolder extends BaseHolder<Goods> implements View.OnClickListener {
    @Bind(R.id.tv_gift_name)
    protected TextView tv_gift_name;
    @Bind(R.id.tv_gift_price)
    protected TextView tv_gift_price;
    @Bind(R.id.tv_gift_desc)
    protected TextView tv_gift_desc;
    @Bind(R.id.iv_one_gift)
    protected ImageView iv_one_gift;
    @Bind(R.id.tv_one_gift)
    protected TextView tv_one_gift;
    @Bind(R.id.ll_gift_item)
    protected LinearLayout ll_gift_item;
    @Bind(R.id.btn_buy)
    protected Button btn_buy;
    /**
     * The last non-null Goods passed to refreshUI. It stays null until then, and null is what a
     * buy click sends before any refresh.
     */
    private Goods mData;
    /**
     * The shared ImageLoader instance, used to load gift pictures into image views.
     */
    private final ImageLoader imageLoader;

    public GiftCardPageHolder(Activity context) {
        super(context);
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Binding must happen before initEvent, because btn_buy is null until ButterKnife.bind assigns
     * it. The layout is inflated with no parent.
     */
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_page_gift_card, null);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        btn_buy.setOnClickListener(this);
    }

    /**
     * A null data argument leaves every view and mData as they were.
     */
    @Override
    protected void refreshUI(Goods data) {
        if (data != null) {
            mData = data;
            tv_gift_name.setText(data.getGoodsName());
            // A price is treated as whole when it equals its own ceiling, and is then shown
            // without decimals. For example, "25.0" parses to 25.0, which equals ceil(25.0), so it
            // shows "25". "25.5" differs from its ceiling 26.0, so it shows "25.5". A non-numeric
            // price makes parseDouble throw.
            if (Double.parseDouble(data.getSalePrice()) == Math.ceil(Double.parseDouble(data.getSalePrice()))) {
                tv_gift_price.setText((int)Double.parseDouble(data.getSalePrice()) + "");
            } else {
                tv_gift_price.setText(Double.parseDouble(data.getSalePrice()) + "");
            }

            tv_gift_desc.setText(data.getGoodsDesc());

            // Gifts are collected across all activities in list order. Only gifts whose isShow
            // equals 1 are kept. With two activities holding three and two shown gifts, allGifts
            // has five.
            List<Gift> allGifts = new ArrayList<Gift>();
            ArrayList<ActivityItem> activityList = data.getActivityList();
            if (activityList!=null&&activityList.size()>0){
                L.e("activityListsize:" + activityList.size());
                for (ActivityItem activityItem : activityList){
                    if (activityItem!=null&&activityItem.getGiftList().size()>0) {
                        for (Gift gift : activityItem.getGiftList()) {
                            if (gift.getIsShow() == 1) {
                                allGifts.add(gift);
                            }
                        }
                    }
                }
            }
            // The same default icon resource is given for both options arguments.
            DisplayImageOptions displayImageOptions = TMBJApplication.getInstance().customDisplayImageOptions(R.mipmap.icon_default_car,R.mipmap.icon_default_car);
            // One gift uses the single icon and name views. Two or more are laid out as
            // GiftItemViews in ll_gift_item. No gifts leaves all of these views hidden or empty.
            ll_gift_item.removeAllViews();
            // Both single-gift views are hidden before the size check. This stops a gift shown by
            // an earlier refresh from staying visible when the new goods has zero or several
            // gifts.
            tv_one_gift.setVisibility(View.GONE);
            iv_one_gift.setVisibility(View.GONE);
            if (allGifts.size()==1){
                Gift gift = allGifts.get(0);
                if (gift!=null){
                    tv_one_gift.setText(gift.getGoodsName());
                    tv_one_gift.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(gift.getGoodsPicture(),iv_one_gift,displayImageOptions);
                    iv_one_gift.setVisibility(View.VISIBLE);
                }
            }else if(allGifts.size()>=2){
                // A weight of 1 on every item splits the row's width evenly among the gift views.
                // With four gifts, each gets a quarter. The same params object is shared by all
                // added views.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1);
                ll_gift_item.removeAllViews();
                for (int i=0;i<allGifts.size();i++){
                    GiftItemView giftItemView = new GiftItemView(mContext);
                    giftItemView.setGravity(Gravity.CENTER);
                    giftItemView.setGiftIcon(allGifts.get(i).getGoodsPicture());
                    giftItemView.setGiftName(allGifts.get(i).getGoodsName());
                    ll_gift_item.addView(giftItemView,layoutParams);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // mData is sent even if it is still null.
            case R.id.btn_buy:
                // Receivers registered for message id UIMessage.BUY_GIFT_CARD get the goods that were last
                // shown.
                MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.BUY_GIFT_CARD, mData);
                break;
            default:
                break;
        }
    }
}
