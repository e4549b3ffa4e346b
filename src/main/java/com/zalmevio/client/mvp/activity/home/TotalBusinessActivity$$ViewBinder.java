/*
 * Connects the fifteen widget fields of TotalBusinessActivity to views in a layout or view tree,
 * and releases them again. The library calls bind once the content view exists and unbind when the
 * binding is torn down. Each field is looked up by resource id through the Finder and then cast to
 * the field's declared type. The description string passed with every lookup is the field's name,
 * so a failure message says which field could not be filled.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TotalBusinessActivity$$ViewBinder<T extends TotalBusinessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Works through the fields one at a time, each lookup followed by its assignment.
     * findRequiredView expects the id to be present in source, so a layout without any one of
     * these ids cannot bind. The single local view is reused for each lookup and holds nothing
     * between steps.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view = finder.findRequiredView(source, R.id.psl_service, "field 'psl_service'");
        target.psl_service = finder.castView(view, R.id.psl_service, "field 'psl_service'");
        view = finder.findRequiredView(source, R.id.sv_service, "field 'sv_service'");
        target.sv_service = finder.castView(view, R.id.sv_service, "field 'sv_service'");
        view = finder.findRequiredView(source, R.id.rv_service, "field 'rv_service'");
        target.rv_service = finder.castView(view, R.id.rv_service, "field 'rv_service'");
        view = finder.findRequiredView(source, R.id.iv_to_top, "field 'iv_to_top'");
        target.iv_to_top = finder.castView(view, R.id.iv_to_top, "field 'iv_to_top'");
        view = finder.findRequiredView(source, R.id.iv_map, "field 'iv_map'");
        target.iv_map = finder.castView(view, R.id.iv_map, "field 'iv_map'");
        view = finder.findRequiredView(source, R.id.rl_search_business, "field 'rl_search_business'");
        target.rl_search_business = finder.castView(view, R.id.rl_search_business, "field 'rl_search_business'");
        view = finder.findRequiredView(source, R.id.tv_priority, "field 'tv_priority'");
        target.tv_priority = finder.castView(view, R.id.tv_priority, "field 'tv_priority'");
        view = finder.findRequiredView(source, R.id.rl_first_condition, "field 'rl_first_condition'");
        target.rl_first_condition = finder.castView(view, R.id.rl_first_condition, "field 'rl_first_condition'");
        view = finder.findRequiredView(source, R.id.rl_second_condition, "field 'rl_second_condition'");
        target.rl_second_condition = finder.castView(view, R.id.rl_second_condition, "field 'rl_second_condition'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
        target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
        // view_divider is declared as a plain View, so the found view is stored without a castView
        // step.
        view = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        target.view_divider = view;
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    }

    /**
     * Clears the same fifteen fields that bind filled, so the activity keeps no references to the
     * view tree afterwards. Touching any of these widgets after this runs would fail on null.
     */
    @Override public void unbind(T target) {
        target.iv_back = null;
        target.iv_location = null;
        target.psl_service = null;
        target.sv_service = null;
        target.rv_service = null;
        target.iv_to_top = null;
        target.iv_map = null;
        target.rl_search_business = null;
        target.tv_priority = null;
        target.rl_first_condition = null;
        target.rl_second_condition = null;
        target.tv_type = null;
        target.ll_select = null;
        target.view_divider = null;
        target.gtl_base = null;
    }
}
