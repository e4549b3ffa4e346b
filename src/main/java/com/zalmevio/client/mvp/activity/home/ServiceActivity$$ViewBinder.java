/*
 * Connects the screen's view fields to the views in its layout and later detaches them. bind looks
 * up each resource id in the given source, casts the view it finds to the field's declared type
 * and stores it on the target. unbind sets the same seventeen fields back to null. bind needs a
 * source whose view hierarchy already contains every one of these ids.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The type parameter lets one binder serve ServiceActivity and any subclass, because each
     * assignment only uses fields declared on ServiceActivity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required. If an id is missing from the source, ButterKnife raises
        // an error whose message includes the quoted field description, so a layout without one of
        // these views fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        // castView converts the found view to the field's declared type, so a layout element of an
        // unexpected type also fails here with the same description.
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.rv_service, "field 'rv_service'");
        target.rv_service = finder.castView(view, R.id.rv_service, "field 'rv_service'");
        view = finder.findRequiredView(source, R.id.rl_first_condition, "field 'rl_first_condition'");
        target.rl_first_condition = finder.castView(view, R.id.rl_first_condition, "field 'rl_first_condition'");
        view = finder.findRequiredView(source, R.id.rl_second_condition, "field 'rl_second_condition'");
        target.rl_second_condition = finder.castView(view, R.id.rl_second_condition, "field 'rl_second_condition'");
        view = finder.findRequiredView(source, R.id.rl_search_business, "field 'rl_search_business'");
        target.rl_search_business = finder.castView(view, R.id.rl_search_business, "field 'rl_search_business'");
        view = finder.findRequiredView(source, R.id.rl_location, "field 'rl_location'");
        target.rl_location = finder.castView(view, R.id.rl_location, "field 'rl_location'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.iv_to_top, "field 'iv_to_top'");
        target.iv_to_top = finder.castView(view, R.id.iv_to_top, "field 'iv_to_top'");
        view = finder.findRequiredView(source, R.id.iv_map, "field 'iv_map'");
        target.iv_map = finder.castView(view, R.id.iv_map, "field 'iv_map'");
        view = finder.findRequiredView(source, R.id.sv_service, "field 'sv_service'");
        target.sv_service = finder.castView(view, R.id.sv_service, "field 'sv_service'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_priority, "field 'tv_priority'");
        target.tv_priority = finder.castView(view, R.id.tv_priority, "field 'tv_priority'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
        target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = finder.findRequiredView(source, R.id.psl_service, "field 'psl_service'");
        target.psl_service = finder.castView(view, R.id.psl_service, "field 'psl_service'");
        view = finder.findRequiredView(source, R.id.rl_service_title, "field 'rl_service_title'");
        target.rl_service_title = finder.castView(view, R.id.rl_service_title, "field 'rl_service_title'");
    }

    /**
     * Clearing every field releases the target's view references, and any code that reads these
     * fields after unbind gets null.
     */
    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.rv_service = null;
        target.rl_first_condition = null;
        target.rl_second_condition = null;
        target.rl_search_business = null;
        target.rl_location = null;
        target.iv_location = null;
        target.tv_location = null;
        target.iv_to_top = null;
        target.iv_map = null;
        target.sv_service = null;
        target.tv_type = null;
        target.tv_priority = null;
        target.ll_select = null;
        target.gtl_base = null;
        target.psl_service = null;
        target.rl_service_title = null;
    }
}
