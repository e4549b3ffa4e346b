/*
 * Connects the eight widget fields of UMaintainEnterActivity to views in a layout or view tree,
 * and releases them again. bind looks up each view by resource id and casts it to the field's
 * type; unbind sets every field back to null.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class UMaintainEnterActivity$$ViewBinder<T extends UMaintainEnterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup must find its id in source. The string passed with each lookup names the field,
     * which for psl_suggest differs from its id, psl_u_maintain_suggest.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = finder.findRequiredView(source, R.id.psl_u_maintain_suggest, "field 'psl_suggest'");
        target.psl_suggest = finder.castView(view, R.id.psl_u_maintain_suggest, "field 'psl_suggest'");
        view = finder.findRequiredView(source, R.id.iv_car_icon, "field 'iv_car_icon'");
        target.iv_car_icon = finder.castView(view, R.id.iv_car_icon, "field 'iv_car_icon'");
        view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name'");
        target.tv_car_name = finder.castView(view, R.id.tv_car_name, "field 'tv_car_name'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
        target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
        view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest'");
        target.tv_suggest = finder.castView(view, R.id.tv_suggest, "field 'tv_suggest'");
        view = finder.findRequiredView(source, R.id.tv_goto_maintain, "field 'tv_goto_maintain'");
        target.tv_goto_maintain = finder.castView(view, R.id.tv_goto_maintain, "field 'tv_goto_maintain'");
    }

    /**
     * Clears exactly the fields bind set, so no view of the old tree stays reachable from the
     * activity.
     */
    @Override public void unbind(T target) {
        target.gtl_base = null;
        target.psl_suggest = null;
        target.iv_car_icon = null;
        target.tv_car_name = null;
        target.tv_car_type = null;
        target.tv_desc = null;
        target.tv_suggest = null;
        target.tv_goto_maintain = null;
    }
}
