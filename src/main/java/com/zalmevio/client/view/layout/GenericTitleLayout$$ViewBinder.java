/*
 * Copies the views of an inflated title layout into a GenericTitleLayout's fields, and clears
 * those fields again. bind looks up each of the eleven ids in source through the ButterKnife
 * finder, casts the view to its field's type and stores it on target. unbind sets the same eleven
 * fields to null. bind must run before any code reads these fields, and after unbind they stay
 * null until bound again.
 */
package com.zalmevio.client.view.layout;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class GenericTitleLayout$$ViewBinder<T extends GenericTitleLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids stops binding with an error
   * that carries the quoted field description. The single view variable is reused for each lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
    target.tv_title_left = finder.castView(view, R.id.tv_title_left, "field 'tv_title_left'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back'");
    target.iv_title_back = finder.castView(view, R.id.iv_title_back, "field 'iv_title_back'");
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tv_title_center'");
    target.tv_title_center = finder.castView(view, R.id.tv_title_center, "field 'tv_title_center'");
    view = finder.findRequiredView(source, R.id.tv_title_left_second, "field 'tv_title_left_second'");
    target.tv_title_left_second = finder.castView(view, R.id.tv_title_left_second, "field 'tv_title_left_second'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right'");
    target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
    view = finder.findRequiredView(source, R.id.iv_icon_right_second, "field 'iv_icon_right_second'");
    target.iv_icon_right_second = finder.castView(view, R.id.iv_icon_right_second, "field 'iv_icon_right_second'");
    view = finder.findRequiredView(source, R.id.iv_icon_right, "field 'iv_icon_right'");
    target.iv_icon_right = finder.castView(view, R.id.iv_icon_right, "field 'iv_icon_right'");
    view = finder.findRequiredView(source, R.id.iv_title_center, "field 'iv_title_center'");
    target.iv_title_center = finder.castView(view, R.id.iv_title_center, "field 'iv_title_center'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_title_divider, "field 'view_title_divider'");
    target.view_title_divider = view;
    view = finder.findRequiredView(source, R.id.rl_base_title, "field 'rl_base_title'");
    target.rl_base_title = finder.castView(view, R.id.rl_base_title, "field 'rl_base_title'");
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'tv_unread'");
    target.tv_unread = finder.castView(view, R.id.tv_unread, "field 'tv_unread'");
  }

  /**
   * Only drops the references held by target; click listeners already set on these views stay
   * attached to them.
   */
  @Override public void unbind(T target) {
    target.tv_title_left = null;
    target.iv_title_back = null;
    target.tv_title_center = null;
    target.tv_title_left_second = null;
    target.tv_title_right = null;
    target.iv_icon_right_second = null;
    target.iv_icon_right = null;
    target.iv_title_center = null;
    target.view_title_divider = null;
    target.rl_base_title = null;
    target.tv_unread = null;
  }
}
