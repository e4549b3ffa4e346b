/*
 * Wires TopShopHolder's annotated fields to the views of a shop row. bind looks up each id in
 * source, casts the view to the field's declared type and assigns it to target, and unbind resets
 * every one of those fields to null. The fields cover the shop info area, image, name, address,
 * distance and service list. They also cover the expand row with its label and arrow, plus the
 * type tag, score, sale count, divider and credit flag.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TopShopHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.home.TopShopHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids makes bind fail instead
        // of leaving that field null.
        view = finder.findRequiredView(source, R.id.rl_shop_info, "field 'rl_shop_info'");
        target.rl_shop_info = (RelativeLayout) finder.castView(view, R.id.rl_shop_info, "field 'rl_shop_info'");
        view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img'");
        target.iv_shop_img = (ImageView) finder.castView(view, R.id.iv_shop_img, "field 'iv_shop_img'");
        // The name field is filled from the view with id tv_business_name, but the description
        // string names the field, tv_shop_name, and that name is what a failed lookup reports.
        view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_shop_name'");
        target.tv_shop_name = (TextView) finder.castView(view, R.id.tv_business_name, "field 'tv_shop_name'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
        target.tv_shop_address = (TextView) finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
        view = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'");
        target.tv_shop_distance = (TextView) finder.castView(view, R.id.tv_shop_distance, "field 'tv_shop_distance'");
        view = finder.findRequiredView(source, R.id.lv_service_type, "field 'lv_service_type'");
        target.lv_service_type = (ListView) finder.castView(view, R.id.lv_service_type, "field 'lv_service_type'");
        view = finder.findRequiredView(source, R.id.rl_open_other, "field 'rl_open_other'");
        target.rl_open_other = (RelativeLayout) finder.castView(view, R.id.rl_open_other, "field 'rl_open_other'");
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tv_open'");
        target.tv_open = (TextView) finder.castView(view, R.id.tv_open, "field 'tv_open'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
        target.iv_arrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
        view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tv_shop_type'");
        target.tv_shop_type = (TextView) finder.castView(view, R.id.tv_shop_type, "field 'tv_shop_type'");
        view = finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'");
        target.tv_business_score = (TextView) finder.castView(view, R.id.tv_business_score, "field 'tv_business_score'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        // The divider field is declared as a plain View, so no cast is needed.
        target.view_divider = view;
        view = finder.findRequiredView(source, R.id.iv_flag, "field 'iv_flag'");
        target.iv_flag = (ImageView) finder.castView(view, R.id.iv_flag, "field 'iv_flag'");
    }

    /**
     * Clears exactly the fields bind assigned, releasing the holder's references to the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.rl_shop_info = null;
        target.iv_shop_img = null;
        target.tv_shop_name = null;
        target.tv_shop_address = null;
        target.tv_shop_distance = null;
        target.lv_service_type = null;
        target.rl_open_other = null;
        target.tv_open = null;
        target.iv_arrow = null;
        target.tv_shop_type = null;
        target.tv_business_score = null;
        target.tv_count = null;
        target.view_divider = null;
        target.iv_flag = null;
    }
}
