/*
 * Binds the nineteen annotated view fields of a MaintainManualActivity to the views found under a
 * given source, and later clears them. bind looks up each view by its resource id through the
 * ButterKnife finder, then casts it to the field's declared type before assigning it to the
 * target. unbind sets the same fields back to null, so bind must run before the activity touches
 * any of them, and the fields must not be used after unbind.
 */
package com.zalmevio.client.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The type bound T lets one binder serve MaintainManualActivity and any subclass, since every
 * field it writes is declared on that activity.
 */
public class MaintainManualActivity$$ViewBinder<T extends MaintainManualActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; every value is assigned to its field before
        // the next lookup overwrites it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent under
        // source, so a layout that lacks any of these ids fails at bind time rather than leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.tv_goto_maintain_info, "field 'tv_goto_maintain_info'");
        // castView converts the found View to the field's own type, here TextView, and reports the
        // same field description if the view is of another class.
        target.tv_goto_maintain_info = finder.castView(view, R.id.tv_goto_maintain_info, "field 'tv_goto_maintain_info'");
        view = finder.findRequiredView(source, R.id.tv_first_drive_time_content, "field 'tv_first_drive_time_content'");
        target.tv_first_drive_time_content = finder.castView(view, R.id.tv_first_drive_time_content, "field 'tv_first_drive_time_content'");
        view = finder.findRequiredView(source, R.id.tv_last_maintain_mile_content, "field 'tv_last_maintain_mile_content'");
        target.tv_last_maintain_mile_content = finder.castView(view, R.id.tv_last_maintain_mile_content, "field 'tv_last_maintain_mile_content'");
        view = finder.findRequiredView(source, R.id.tv_last_maintain_time_content, "field 'tv_last_maintain_time_content'");
        target.tv_last_maintain_time_content = finder.castView(view, R.id.tv_last_maintain_time_content, "field 'tv_last_maintain_time_content'");
        view = finder.findRequiredView(source, R.id.ll_get_data_success, "field 'll_get_data_success'");
        target.ll_get_data_success = finder.castView(view, R.id.ll_get_data_success, "field 'll_get_data_success'");
        view = finder.findRequiredView(source, R.id.tv_get_data_fail, "field 'tv_get_data_fail'");
        target.tv_get_data_fail = finder.castView(view, R.id.tv_get_data_fail, "field 'tv_get_data_fail'");
        view = finder.findRequiredView(source, R.id.tv_maintain_advice, "field 'tv_maintain_advice'");
        target.tv_maintain_advice = finder.castView(view, R.id.tv_maintain_advice, "field 'tv_maintain_advice'");
        view = finder.findRequiredView(source, R.id.rv_maintain_manual, "field 'rv_maintain_manual'");
        target.rv_maintain_manual = finder.castView(view, R.id.rv_maintain_manual, "field 'rv_maintain_manual'");
        view = finder.findRequiredView(source, R.id.gv_numbers, "field 'gv_numbers'");
        target.gv_numbers = finder.castView(view, R.id.gv_numbers, "field 'gv_numbers'");
        view = finder.findRequiredView(source, R.id.rl_last_maintain_mile, "field 'rl_last_maintain_mile'");
        target.rl_last_maintain_mile = finder.castView(view, R.id.rl_last_maintain_mile, "field 'rl_last_maintain_mile'");
        view = finder.findRequiredView(source, R.id.rl_last_maintain_time, "field 'rl_last_maintain_time'");
        target.rl_last_maintain_time = finder.castView(view, R.id.rl_last_maintain_time, "field 'rl_last_maintain_time'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'iv_arrow_left'");
        target.iv_arrow_left = finder.castView(view, R.id.iv_arrow_left, "field 'iv_arrow_left'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'iv_arrow_right'");
        target.iv_arrow_right = finder.castView(view, R.id.iv_arrow_right, "field 'iv_arrow_right'");
        view = finder.findRequiredView(source, R.id.dp_last_maintain, "field 'dp_last_maintain'");
        target.dp_last_maintain = finder.castView(view, R.id.dp_last_maintain, "field 'dp_last_maintain'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view = finder.findRequiredView(source, R.id.rl_edit_maintain_info, "field 'rl_edit_maintain_info'");
        target.rl_edit_maintain_info = finder.castView(view, R.id.rl_edit_maintain_info, "field 'rl_edit_maintain_info'");
        // view_blank is declared as a plain View in the activity, so the found view is stored
        // directly without a castView step.
        view = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
        target.view_blank = view;
        view = finder.findRequiredView(source, R.id.tv_near_business, "field 'tv_near_business'");
        target.tv_near_business = finder.castView(view, R.id.tv_near_business, "field 'tv_near_business'");
    }

    /**
     * Clears every field that bind set so the target keeps no references to its views once
     * unbound; reading a field after this yields null.
     */
    @Override
    public void unbind(T target) {
        target.tv_goto_maintain_info = null;
        target.tv_first_drive_time_content = null;
        target.tv_last_maintain_mile_content = null;
        target.tv_last_maintain_time_content = null;
        target.ll_get_data_success = null;
        target.tv_get_data_fail = null;
        target.tv_maintain_advice = null;
        target.rv_maintain_manual = null;
        target.gv_numbers = null;
        target.rl_last_maintain_mile = null;
        target.rl_last_maintain_time = null;
        target.iv_arrow_left = null;
        target.iv_arrow_right = null;
        target.dp_last_maintain = null;
        target.tv_tips = null;
        target.tv_sure = null;
        target.rl_edit_maintain_info = null;
        target.view_blank = null;
        target.tv_near_business = null;
    }
}
