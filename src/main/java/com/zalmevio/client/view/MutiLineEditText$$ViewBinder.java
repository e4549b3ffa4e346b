/*
 * Assigns six child views of a MutiLineEditText by id (two layouts, the reason field, the counter
 * and title texts, and the checkbox) and resets all six fields to null in unbind. Every lookup is
 * required, so the view passed as source must contain each id or binding fails; castView converts
 * each found view to its field's declared type.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MutiLineEditText$$ViewBinder<T extends MutiLineEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_other, "field 'rl_other'");
    target.rl_other = finder.castView(view, R.id.rl_other, "field 'rl_other'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
    view = finder.findRequiredView(source, R.id.rb_pause, "field 'rb_pause'");
    target.rb_pause = finder.castView(view, R.id.rb_pause, "field 'rb_pause'");
  }

  /**
   * Once unbound, any MutiLineEditText method that touches these fields would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rl_other = null;
    target.et_reason = null;
    target.tv_number = null;
    target.tv_title = null;
    target.rl_root = null;
    target.rb_pause = null;
  }
}
