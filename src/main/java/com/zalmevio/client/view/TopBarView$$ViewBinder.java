/*
 * Binds TopBarView's header child views to the target's fields once its layout is inflated, and
 * clears those fields again on unbind. Each child is looked up by resource id in the given source
 * and cast to the field's declared type.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TopBarView$$ViewBinder<T extends TopBarView> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder throws if a view id is missing from the source, and the quoted field name appears
   * in that error. That makes every bound child mandatory in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'tv_center_title'");
    target.tv_center_title = finder.castView(view, R.id.tv_center_title, "field 'tv_center_title'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
    target.tv_title_left = finder.castView(view, R.id.tv_title_left, "field 'tv_title_left'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.iv_my_message, "field 'iv_my_message'");
    target.iv_my_message = finder.castView(view, R.id.iv_my_message, "field 'iv_my_message'");
    view = finder.findRequiredView(source, R.id.tv_my_message_count, "field 'tv_my_message_count'");
    target.tv_my_message_count = finder.castView(view, R.id.tv_my_message_count, "field 'tv_my_message_count'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // The divider field is typed as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.view_divider = view;
  }

  /**
   * Nulling every field drops the references to the child views, so the target should not be used
   * for UI calls after this.
   */
  @Override public void unbind(T target) {
    target.tv_center_title = null;
    target.tv_title_left = null;
    target.iv_left = null;
    target.tv_left = null;
    target.iv_my_message = null;
    target.tv_my_message_count = null;
    target.rl_title = null;
    target.view_divider = null;
  }
}
