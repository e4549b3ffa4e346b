/*
 * Connects the activity's annotated view fields to the views of an inflated layout and later
 * releases them. bind walks a fixed list of resource ids in order. It looks each one up in the
 * source through the ButterKnife finder and casts it to the field's declared type before assigning
 * it. unbind sets the same nineteen fields back to null. bind has to run after the layout is in
 * place and before any of the fields are read. After unbind every field is null, so code that
 * touches one of these views then fails with a null reference.
 */
package com.zalmevio.client.mvp.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * T is bounded by MaintainManualActivity so the binder can assign straight into that activity's
 * package-visible and protected view fields. One binder serves the activity and any subclass of
 * it.
 */
public class MaintainManualActivity$$ViewBinder<T extends MaintainManualActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id and then casts it. The quoted text names the
   * field and only feeds the message raised when the view is absent or of the wrong type. A layout
   * missing one of these ids stops binding at that id, with the earlier fields already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goto_maintain_info, "field 'tv_goto_maintain_info'");
    target.tv_goto_maintain_info = (TextView) finder.castView(view, R.id.tv_goto_maintain_info, "field 'tv_goto_maintain_info'");
    view = finder.findRequiredView(source, R.id.tv_first_drive_time_content, "field 'tv_first_drive_time_content'");
    target.tv_first_drive_time_content = (TextView) finder.castView(view, R.id.tv_first_drive_time_content, "field 'tv_first_drive_time_content'");
    view = finder.findRequiredView(source, R.id.tv_last_maintain_mile_content, "field 'tv_last_maintain_mile_content'");
    target.tv_last_maintain_mile_content = (TextView) finder.castView(view, R.id.tv_last_maintain_mile_content, "field 'tv_last_maintain_mile_content'");
    view = finder.findRequiredView(source, R.id.tv_last_maintain_time_content, "field 'tv_last_maintain_time_content'");
    target.tv_last_maintain_time_content = (TextView) finder.castView(view, R.id.tv_last_maintain_time_content, "field 'tv_last_maintain_time_content'");
    view = finder.findRequiredView(source, R.id.tv_maintain_advice, "field 'tv_maintain_advice'");
    target.tv_maintain_advice = (TextView) finder.castView(view, R.id.tv_maintain_advice, "field 'tv_maintain_advice'");
    view = finder.findRequiredView(source, R.id.rv_maintain_manual, "field 'rv_maintain_manual'");
    target.rv_maintain_manual = (RecyclerView) finder.castView(view, R.id.rv_maintain_manual, "field 'rv_maintain_manual'");
    view = finder.findRequiredView(source, R.id.gv_numbers, "field 'gv_numbers'");
    target.gv_numbers = (GridView) finder.castView(view, R.id.gv_numbers, "field 'gv_numbers'");
    view = finder.findRequiredView(source, R.id.rl_last_maintain_mile, "field 'rl_last_maintain_mile'");
    target.rl_last_maintain_mile = (RelativeLayout) finder.castView(view, R.id.rl_last_maintain_mile, "field 'rl_last_maintain_mile'");
    view = finder.findRequiredView(source, R.id.rl_last_maintain_time, "field 'rl_last_maintain_time'");
    target.rl_last_maintain_time = (RelativeLayout) finder.castView(view, R.id.rl_last_maintain_time, "field 'rl_last_maintain_time'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'iv_arrow_left'");
    target.iv_arrow_left = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'iv_arrow_left'");
    view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'iv_arrow_right'");
    target.iv_arrow_right = (ImageView) finder.castView(view, R.id.iv_arrow_right, "field 'iv_arrow_right'");
    view = finder.findRequiredView(source, R.id.dp_last_maintain, "field 'dp_last_maintain'");
    target.dp_last_maintain = (DatePicker) finder.castView(view, R.id.dp_last_maintain, "field 'dp_last_maintain'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = (TextView) finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.rl_edit_maintain_info, "field 'rl_edit_maintain_info'");
    target.rl_edit_maintain_info = (RelativeLayout) finder.castView(view, R.id.rl_edit_maintain_info, "field 'rl_edit_maintain_info'");
    // view_blank is declared as a plain View, so the found view is assigned as it is, with no cast
    // step.
    view = finder.findRequiredView(source, R.id.view_blank, "field 'view_blank'");
    target.view_blank = view;
    view = finder.findRequiredView(source, R.id.tv_near_business, "field 'tv_near_business'");
    target.tv_near_business = (TextView) finder.castView(view, R.id.tv_near_business, "field 'tv_near_business'");
    // The page status and title layouts are bound last. The activity's getTitleBar returns
    // gtl_base, so it returns null until this line has run.
    view = finder.findRequiredView(source, R.id.psl_maintain_manual, "field 'psl_maintain_manual'");
    target.psl_maintain_manual = (PageStatusLayout) finder.castView(view, R.id.psl_maintain_manual, "field 'psl_maintain_manual'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clears the fields in the same order bind set them, dropping the activity's references to its
   * views. Nothing here removes the click listeners the activity registered on those views.
   */
  @Override public void unbind(T target) {
    target.tv_goto_maintain_info = null;
    target.tv_first_drive_time_content = null;
    target.tv_last_maintain_mile_content = null;
    target.tv_last_maintain_time_content = null;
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
    target.psl_maintain_manual = null;
    target.gtl_base = null;
  }
}
