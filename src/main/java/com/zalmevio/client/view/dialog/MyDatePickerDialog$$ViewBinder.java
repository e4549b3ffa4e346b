/*
 * Connects a MyDatePickerDialog to the views of its inflated layout. bind looks up each of
 * seventeen required views by resource id in the given source and stores it in the matching field
 * of the dialog. unbind clears those same fields so the dialog no longer holds the views. The
 * dialog calls ButterKnife.bind with itself and its inflated layout before it uses any field, so
 * bind must run before the fields are read.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MyDatePickerDialog$$ViewBinder<T extends com.zalmevio.client.view.dialog.MyDatePickerDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id throws, and the description string names the field in
   * the error. Because the steps run in sequence, a failure leaves the earlier fields assigned and
   * the later ones still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_my_year_picker, "field 'wv_my_year_picker'");
    // castView casts the found view to the field's declared type, here the dialog's WheelView. A
    // layout element of another type therefore fails at bind time rather than at first use.
    target.wv_my_year_picker = finder.castView(view, R.id.wv_my_year_picker, "field 'wv_my_year_picker'");
    view = finder.findRequiredView(source, R.id.wv_my_month_picker, "field 'wv_my_month_picker'");
    target.wv_my_month_picker = finder.castView(view, R.id.wv_my_month_picker, "field 'wv_my_month_picker'");
    view = finder.findRequiredView(source, R.id.wv_my_day_picker, "field 'wv_my_day_picker'");
    target.wv_my_day_picker = finder.castView(view, R.id.wv_my_day_picker, "field 'wv_my_day_picker'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.tv_cancel_bottom, "field 'tv_cancel_bottom'");
    target.tv_cancel_bottom = finder.castView(view, R.id.tv_cancel_bottom, "field 'tv_cancel_bottom'");
    view = finder.findRequiredView(source, R.id.tv_sure_bottom, "field 'tv_sure_bottom'");
    target.tv_sure_bottom = finder.castView(view, R.id.tv_sure_bottom, "field 'tv_sure_bottom'");
    view = finder.findRequiredView(source, R.id.rg_select_time, "field 'rg_select_time'");
    target.rg_select_time = finder.castView(view, R.id.rg_select_time, "field 'rg_select_time'");
    view = finder.findRequiredView(source, R.id.rb_start_time, "field 'rb_start_time'");
    target.rb_start_time = finder.castView(view, R.id.rb_start_time, "field 'rb_start_time'");
    view = finder.findRequiredView(source, R.id.rb_end_time, "field 'rb_end_time'");
    target.rb_end_time = finder.castView(view, R.id.rb_end_time, "field 'rb_end_time'");
    view = finder.findRequiredView(source, R.id.rl_double_pick, "field 'rl_double_pick'");
    target.rl_double_pick = finder.castView(view, R.id.rl_double_pick, "field 'rl_double_pick'");
    view = finder.findRequiredView(source, R.id.view_divider1, "field 'view_divider1'");
    // The divider fields are declared as plain View, so the found view is stored directly with no
    // cast.
    target.view_divider1 = view;
    view = finder.findRequiredView(source, R.id.view_divider2, "field 'view_divider2'");
    target.view_divider2 = view;
    view = finder.findRequiredView(source, R.id.view_divider3, "field 'view_divider3'");
    target.view_divider3 = view;
    view = finder.findRequiredView(source, R.id.view_divider4, "field 'view_divider4'");
    target.view_divider4 = view;
    view = finder.findRequiredView(source, R.id.ll_top_option, "field 'll_top_option'");
    target.ll_top_option = finder.castView(view, R.id.ll_top_option, "field 'll_top_option'");
    view = finder.findRequiredView(source, R.id.ll_bottom_option, "field 'll_bottom_option'");
    target.ll_bottom_option = finder.castView(view, R.id.ll_bottom_option, "field 'll_bottom_option'");
  }

  @Override public void unbind(T target) {
    // Nulls the same seventeen fields that bind set; any read of these fields by the dialog after
    // this point sees null.
    target.wv_my_year_picker = null;
    target.wv_my_month_picker = null;
    target.wv_my_day_picker = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.tv_cancel_bottom = null;
    target.tv_sure_bottom = null;
    target.rg_select_time = null;
    target.rb_start_time = null;
    target.rb_end_time = null;
    target.rl_double_pick = null;
    target.view_divider1 = null;
    target.view_divider2 = null;
    target.view_divider3 = null;
    target.view_divider4 = null;
    target.ll_top_option = null;
    target.ll_bottom_option = null;
  }
}
