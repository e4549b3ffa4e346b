/*
 * Fills each view field of a GiftCardPageHolder from an inflated layout, and clears those fields
 * again on unbind. bind looks up every view by its resource id in source and casts it to the
 * field's declared type. unbind sets the same seven fields back to null, so the holder stops
 * holding the views. ButterKnife.bind calls into this class from the holder's initView.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GiftCardPageHolder$$ViewBinder<T extends com.zalmevio.client.home.holder.GiftCardPageHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls fetches a required view and then casts it into the matching field.
     * findRequiredView throws if the id is absent from source. castView throws if the view's type
     * does not match the field. The description string names the field in either error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tv_gift_name'");
        target.tv_gift_name = finder.castView(view, R.id.tv_gift_name, "field 'tv_gift_name'");
        view = finder.findRequiredView(source, R.id.tv_gift_price, "field 'tv_gift_price'");
        target.tv_gift_price = finder.castView(view, R.id.tv_gift_price, "field 'tv_gift_price'");
        view = finder.findRequiredView(source, R.id.tv_gift_desc, "field 'tv_gift_desc'");
        target.tv_gift_desc = finder.castView(view, R.id.tv_gift_desc, "field 'tv_gift_desc'");
        view = finder.findRequiredView(source, R.id.iv_one_gift, "field 'iv_one_gift'");
        target.iv_one_gift = finder.castView(view, R.id.iv_one_gift, "field 'iv_one_gift'");
        view = finder.findRequiredView(source, R.id.tv_one_gift, "field 'tv_one_gift'");
        target.tv_one_gift = finder.castView(view, R.id.tv_one_gift, "field 'tv_one_gift'");
        view = finder.findRequiredView(source, R.id.ll_gift_item, "field 'll_gift_item'");
        target.ll_gift_item = finder.castView(view, R.id.ll_gift_item, "field 'll_gift_item'");
        view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
        target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    }

    /**
     * Nulls exactly the fields that bind set, and no others.
     */
    @Override public void unbind(T target) {
        target.tv_gift_name = null;
        target.tv_gift_price = null;
        target.tv_gift_desc = null;
        target.iv_one_gift = null;
        target.tv_one_gift = null;
        target.ll_gift_item = null;
        target.btn_buy = null;
    }
}
