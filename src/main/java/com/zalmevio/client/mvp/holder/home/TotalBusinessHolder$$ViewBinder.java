/*
 * ButterKnife view binder for TotalBusinessHolder. bind looks up each of the twelve annotated
 * views in source by id and assigns it to the matching field, and unbind sets the same fields back
 * to null. ButterKnife.bind in the holder's constructor reaches this class, so the fields are set
 * before initListeners reads them.
 */
package com.zalmevio.client.mvp.holder.home;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TotalBusinessHolder$$ViewBinder<T extends TotalBusinessHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the field's type; the "field '...'" string names the field in either
        // error.
        target.iv_shop_img = finder.castView(finder.findRequiredView(source, R.id.iv_shop_img, "field 'iv_shop_img'"), R.id.iv_shop_img, "field 'iv_shop_img'");
        target.tv_shop_type = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type, "field 'tv_shop_type'"), R.id.tv_shop_type, "field 'tv_shop_type'");
        target.tv_business_name = finder.castView(finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'"), R.id.tv_business_name, "field 'tv_business_name'");
        target.tv_shop_address = finder.castView(finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'"), R.id.tv_shop_address, "field 'tv_shop_address'");
        target.tv_business_score = finder.castView(finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'"), R.id.tv_business_score, "field 'tv_business_score'");
        target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
        target.tv_shop_distance = finder.castView(finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'"), R.id.tv_shop_distance, "field 'tv_shop_distance'");
        target.rl_shop_info = finder.castView(finder.findRequiredView(source, R.id.rl_shop_info, "field 'rl_shop_info'"), R.id.rl_shop_info, "field 'rl_shop_info'");
        target.iv_flag = finder.castView(finder.findRequiredView(source, R.id.iv_flag, "field 'iv_flag'"), R.id.iv_flag, "field 'iv_flag'");
        target.tv_maintain_price = finder.castView(finder.findRequiredView(source, R.id.tv_maintain_price, "field 'tv_maintain_price'"), R.id.tv_maintain_price, "field 'tv_maintain_price'");
        target.tv_make_indent = finder.castView(finder.findRequiredView(source, R.id.tv_make_indent, "field 'tv_make_indent'"), R.id.tv_make_indent, "field 'tv_make_indent'");
        // There is no castView because view_score_divider is declared as a plain View.
        target.view_score_divider = finder.findRequiredView(source, R.id.view_score_divider, "field 'view_score_divider'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer keeps references to its views, and any later use of
        // these fields would hit null.
        target.iv_shop_img = null;
        target.tv_shop_type = null;
        target.tv_business_name = null;
        target.tv_shop_address = null;
        target.tv_business_score = null;
        target.tv_count = null;
        target.tv_shop_distance = null;
        target.rl_shop_info = null;
        target.iv_flag = null;
        target.tv_maintain_price = null;
        target.tv_make_indent = null;
        target.view_score_divider = null;
    }
}
