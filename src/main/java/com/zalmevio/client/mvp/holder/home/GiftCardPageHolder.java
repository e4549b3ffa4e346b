/*
 * Shows one purchasable goods item as a gift card page, with its name, price, description and the
 * gifts attached through its activities, and starts the purchase when the buy button is tapped.
 * createView inflates and binds the views and registers the buy listener. bindData stores the item
 * in goods and fills the views, and onClick reads goods to choose between an order check screen
 * and direct payment. A phone number stored under "bind_mobile" is required before either screen
 * opens.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.activity.indent.CheckIndentActivity;
import com.zalmevio.client.mvp.activity.indent.PayActivity;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.GiftItemView;
import com.zalmevio.client.view.dialog.InputContactDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftCardPageHolder extends BaseItemView<GoodListResponse.Goods> implements View
        .OnClickListener {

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
     * Set by bindData for each non-null item and read by onClick, so the buy button acts on the
     * last non-null item bound.
     */
    private GoodListResponse.Goods goods;

    public GiftCardPageHolder(Activity activity, ViewGroup parent) {
        super(activity, parent);
    }

    private void bindClickListeners() {
        btn_buy.setOnClickListener(this);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // With a null root, the layout_ attributes on the layout's root element are not applied,
        // so its size comes from whatever parameters it gets when it is added.
        View view = View.inflate(activity, R.layout.layout_page_gift_card, null);
        ButterKnife.bind(this, view);
        // Listeners are registered only after ButterKnife.bind, because btn_buy is null until
        // then.
        bindClickListeners();
        return view;
    }

    @Override
    protected void bindData(GoodListResponse.Goods item) {
        if (item != null) {
            goods = item;
            tv_gift_name.setText(item.goodsName);
            // Whole prices drop the decimal part: "99.0" parses to 99.0, equals its ceiling and
            // prints "99", while "99.5" prints "99.5". A salePrice that is not a number makes
            // parseDouble throw NumberFormatException.
            double price = Double.parseDouble(item.salePrice);
            if (price == Math.ceil(price)) {
                tv_gift_price.setText((int) price + "");
            } else {
                tv_gift_price.setText(price + "");
            }
            tv_gift_desc.setText(item.goodsDesc);
            List<GoodListResponse.Goods.ActivityItem.Gift> shownGifts = new ArrayList<>();
            List<GoodListResponse.Goods.ActivityItem> activityList = item.activityList;
            // Collects shown gifts across all activity items in list order, skipping null activity
            // items and any gift whose isShow is not 1; activities [A shown, B hidden] and [C
            // shown] give [A, C].
            if (activityList != null && activityList.size() > 0) {
                for (GoodListResponse.Goods.ActivityItem activityItem : activityList) {
                    if (activityItem == null) continue;
                    if (activityItem.giftList.size() > 0) {
                        for (GoodListResponse.Goods.ActivityItem.Gift gift : activityItem.giftList) {
                            //只添加在前台的礼品
                            if (gift.isShow == 1) {
                                shownGifts.add(gift);
                            }
                        }
                    }
                }
            }
            // One gift uses the single image and name views. Two or more are laid out as
            // equal-weight GiftItemViews. With zero gifts, all of the gift views are hidden or empty.
            ll_gift_item.removeAllViews();
            // Resetting the container and the single-gift views first keeps a previous item's
            // gifts from lingering when this holder is bound again.
            tv_one_gift.setVisibility(View.GONE);
            iv_one_gift.setVisibility(View.GONE);
            if (shownGifts.size() == 1) {
                GoodListResponse.Goods.ActivityItem.Gift gift = shownGifts.get(0);
                if (gift != null) {
                    tv_one_gift.setText(gift.goodsName);
                    tv_one_gift.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(gift.goodsPicture)
                            .error(R.mipmap.icon_default_car)
                            .into(iv_one_gift);
                    iv_one_gift.setVisibility(View.VISIBLE);
                }
            } else if (shownGifts.size() >= 2) {
                // Weight 1 with wrap_content gives each GiftItemView an equal share of the row's
                // spare width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                ll_gift_item.removeAllViews();
                for (int i = 0; i < shownGifts.size(); i++) {
                    GiftItemView giftItemView = new GiftItemView(activity);
                    giftItemView.setGravity(Gravity.CENTER);
                    giftItemView.setGiftIcon(activity, shownGifts.get(i).goodsPicture);
                    giftItemView.setGiftName(shownGifts.get(i).goodsName);
                    ll_gift_item.addView(giftItemView, params);
                }
            }
        }
    }

    //立即购买
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Without a stored bind_mobile, the contact dialog is shown and the purchase stops
                // here.
                if (TextUtils.isEmpty(PreferenceUtils.getString(activity, "bind_mobile"))) {
                    InputContactDialog dialog = new InputContactDialog(activity);
                    dialog.show();
                    return;
                }
                // An isDelivery of 1 goes through CheckIndentActivity with the delivery price and
                // picture; any other value opens PayActivity directly with orderType "1" and
                // goodsId as a string.
                if (goods.isDelivery == 1) {
                    Intent intent = new Intent(activity, CheckIndentActivity.class);
                    intent.putExtra("orderType", goods.goodsTypeId);
                    intent.putExtra("goodsName", goods.goodsName);
                    intent.putExtra("price", goods.salePrice);
                    intent.putExtra("goodsId", goods.goodsId);
                    intent.putExtra("picture", goods.goodsPicture);
                    intent.putExtra("deliveryPrice", goods.deliveryPrice);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PayActivity.class);
                    intent.putExtra("orderName", goods.goodsName);
                    intent.putExtra("orderPrice", goods.salePrice);
                    intent.putExtra("orderType", "1");
                    intent.putExtra("goodsId", "" + goods.goodsId);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
