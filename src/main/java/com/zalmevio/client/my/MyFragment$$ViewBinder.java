/*
 * Connects the fragment's view fields to the views of an inflated layout and later releases them.
 * bind looks up each view by resource id in the source through the Finder, casts it to the type of
 * the matching field and stores it on the target, and unbind sets the same nineteen fields back to
 * null. bind has to run before the fragment reads any of these fields, and after unbind they stay
 * null until bind runs again.
 */
package com.zalmevio.client.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast with castView, and the quoted text
   * names the field for the Finder's error reporting. Each field is handled on its own, so the
   * order of the pairs does not affect the result. The fields are assigned directly, so the
   * fragment must keep them non-private and in this package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup and only carries a view from the find step to the
    // cast step.
    View view;
    view = finder.findRequiredView(source, R.id.civ_my_user_icon, "field 'civ_my_user_icon'");
    // castView returns the type of the field being assigned, so the field's declared class decides
    // what the view is cast to, here CircleImageView.
    target.civ_my_user_icon = finder.castView(view, R.id.civ_my_user_icon, "field 'civ_my_user_icon'");
    view = finder.findRequiredView(source, R.id.tv_my_user_name, "field 'tv_my_user_name'");
    target.tv_my_user_name = finder.castView(view, R.id.tv_my_user_name, "field 'tv_my_user_name'");
    view = finder.findRequiredView(source, R.id.tv_my_sign_name, "field 'tv_my_sign_name'");
    target.tv_my_sign_name = finder.castView(view, R.id.tv_my_sign_name, "field 'tv_my_sign_name'");
    view = finder.findRequiredView(source, R.id.mfv_my_book, "field 'mfv_my_book'");
    target.mfv_my_book = finder.castView(view, R.id.mfv_my_book, "field 'mfv_my_book'");
    view = finder.findRequiredView(source, R.id.mfv_my_good_indent, "field 'mfv_my_good_indent'");
    target.mfv_my_good_indent = finder.castView(view, R.id.mfv_my_good_indent, "field 'mfv_my_good_indent'");
    view = finder.findRequiredView(source, R.id.mfv_my_car, "field 'mfv_my_car'");
    target.mfv_my_car = finder.castView(view, R.id.mfv_my_car, "field 'mfv_my_car'");
    view = finder.findRequiredView(source, R.id.mfv_more_setting, "field 'mfv_more_setting'");
    target.mfv_more_setting = finder.castView(view, R.id.mfv_more_setting, "field 'mfv_more_setting'");
    view = finder.findRequiredView(source, R.id.mfv_common_problem, "field 'mfv_common_problem'");
    target.mfv_common_problem = finder.castView(view, R.id.mfv_common_problem, "field 'mfv_common_problem'");
    view = finder.findRequiredView(source, R.id.mfv_my_first_aid, "field 'mfv_my_first_aid'");
    target.mfv_my_first_aid = finder.castView(view, R.id.mfv_my_first_aid, "field 'mfv_my_first_aid'");
    view = finder.findRequiredView(source, R.id.iv_my_message, "field 'iv_my_message'");
    target.iv_my_message = finder.castView(view, R.id.iv_my_message, "field 'iv_my_message'");
    view = finder.findRequiredView(source, R.id.tv_my_message_count, "field 'tv_my_message_count'");
    target.tv_my_message_count = finder.castView(view, R.id.tv_my_message_count, "field 'tv_my_message_count'");
    view = finder.findRequiredView(source, R.id.sfl_my, "field 'sfl_my'");
    // This field is the SwipeRefreshLayout whose indicator the fragment turns off after each
    // network result.
    target.sfl_my = finder.castView(view, R.id.sfl_my, "field 'sfl_my'");
    view = finder.findRequiredView(source, R.id.my_coupon, "field 'my_coupon'");
    target.my_coupon = finder.castView(view, R.id.my_coupon, "field 'my_coupon'");
    view = finder.findRequiredView(source, R.id.change_tab, "field 'change_tab'");
    target.change_tab = finder.castView(view, R.id.change_tab, "field 'change_tab'");
    view = finder.findRequiredView(source, R.id.tv_change_tab_name, "field 'tv_change_tab_name'");
    target.tv_change_tab_name = finder.castView(view, R.id.tv_change_tab_name, "field 'tv_change_tab_name'");
    view = finder.findRequiredView(source, R.id.tv_change_tab_data, "field 'tv_change_tab_data'");
    target.tv_change_tab_data = finder.castView(view, R.id.tv_change_tab_data, "field 'tv_change_tab_data'");
    view = finder.findRequiredView(source, R.id.my_coupon_name, "field 'my_coupon_name'");
    target.my_coupon_name = finder.castView(view, R.id.my_coupon_name, "field 'my_coupon_name'");
    view = finder.findRequiredView(source, R.id.ll_civ_my_user_icon, "field 'll_civ_my_user_icon'");
    target.ll_civ_my_user_icon = finder.castView(view, R.id.ll_civ_my_user_icon, "field 'll_civ_my_user_icon'");
    view = finder.findRequiredView(source, R.id.mfv_call_us, "field 'mfv_call_us'");
    target.mfv_call_us = finder.castView(view, R.id.mfv_call_us, "field 'mfv_call_us'");
  }

  /**
   * Clears exactly the fields that bind set and leaves the views themselves untouched. Listeners
   * the fragment attached stay on those views. Any fragment code that still runs after this and
   * reads a field without a null check will fail.
   */
  @Override public void unbind(T target) {
    target.civ_my_user_icon = null;
    target.tv_my_user_name = null;
    target.tv_my_sign_name = null;
    target.mfv_my_book = null;
    target.mfv_my_good_indent = null;
    target.mfv_my_car = null;
    target.mfv_more_setting = null;
    target.mfv_common_problem = null;
    target.mfv_my_first_aid = null;
    target.iv_my_message = null;
    target.tv_my_message_count = null;
    target.sfl_my = null;
    target.my_coupon = null;
    target.change_tab = null;
    target.tv_change_tab_name = null;
    target.tv_change_tab_data = null;
    target.my_coupon_name = null;
    target.ll_civ_my_user_icon = null;
    target.mfv_call_us = null;
  }
}
