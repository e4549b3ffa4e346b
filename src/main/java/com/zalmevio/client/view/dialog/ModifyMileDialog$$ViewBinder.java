/*
 * Looks up five views of ModifyMileDialog in source and assigns them to its @Bind fields. unbind
 * nulls them again.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyMileDialog$$ViewBinder<T extends com.zalmevio.client.view.dialog.ModifyMileDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id tv_type goes into the field tv_title, so the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_type, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.et_mile, "field 'et_mile'");
    target.et_mile = finder.castView(view, R.id.et_mile, "field 'et_mile'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it needs no castView. A missing id still fails in findRequiredView.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_cancel = null;
    target.tv_sure = null;
    target.et_mile = null;
    target.line = null;
  }
}
