/*
 * Looks up the four views of the cancel-order screen in the inflated layout and stores them in the
 * activity's fields, then clears those fields again on unbind. Each lookup uses findRequiredView
 * and then castView to the field's declared type, passing the field name as the text to report if
 * the id is absent or the view has another type.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CancelIndentActivity$$ViewBinder<T extends CancelIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mlet_reason, "field 'mlet_reason'");
    target.mlet_reason = finder.castView(view, R.id.mlet_reason, "field 'mlet_reason'");
    view = finder.findRequiredView(source, R.id.cancel_rb_pause, "field 'cancel_rb_pause'");
    target.cancel_rb_pause = finder.castView(view, R.id.cancel_rb_pause, "field 'cancel_rb_pause'");
    view = finder.findRequiredView(source, R.id.btn_sure_cancel, "field 'btn_sure_cancel'");
    target.btn_sure_cancel = finder.castView(view, R.id.btn_sure_cancel, "field 'btn_sure_cancel'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Nulls the same four fields bind filled, so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.mlet_reason = null;
    target.cancel_rb_pause = null;
    target.btn_sure_cancel = null;
    target.gtl_base = null;
  }
}
