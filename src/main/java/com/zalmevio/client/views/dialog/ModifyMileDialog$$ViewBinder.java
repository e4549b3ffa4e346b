/*
 * Binds ModifyMileDialog's @Bind fields to their views: bind looks up each id in the inflated
 * source view and casts it into the matching field on target, and unbind clears those fields
 * again. ButterKnife.bind(this, view) in the dialog reaches this class by its name.
 */
package com.zalmevio.client.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyMileDialog$$ViewBinder<T extends ModifyMileDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.et_mile, "field 'et_mile'");
    target.et_mile = finder.castView(view, R.id.et_mile, "field 'et_mile'");
  }

  /**
   * Nulls all four fields set in bind, so the target stops holding the views and any later use of
   * them meets null.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.et_mile = null;
  }
}
