/*
 * Binds the preview and long-image views of the detail screen to the activity's fields; binding
 * fails if either id is missing from the layout. unbind sets both fields back to null.
 */
package com.zalmevio.client.home.activity;

import android.view.View;

import com.zalmevio.client.R;

public class GiftCardDetailActivity$$ViewBinder<T extends com.zalmevio.client.home.activity.GiftCardDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pv_preview, "field 'pv_preview'");
    target.pv_preview = finder.castView(view, R.id.pv_preview, "field 'pv_preview'");
    view = finder.findRequiredView(source, R.id.liv_long, "field 'liv_long'");
    target.liv_long = finder.castView(view, R.id.liv_long, "field 'liv_long'");
  }

  @Override public void unbind(T target) {
    target.pv_preview = null;
    target.liv_long = null;
  }
}
