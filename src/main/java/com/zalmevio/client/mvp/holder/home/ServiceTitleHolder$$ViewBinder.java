/*
 * Binds a ServiceTitleHolder's title checkbox and its two divider views from the source view, and
 * nulls all three on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServiceTitleHolder$$ViewBinder<T extends ServiceTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_service_title, "field 'cb_service_title'");
    target.cb_service_title = finder.castView(view, R.id.cb_service_title, "field 'cb_service_title'");
    view = finder.findRequiredView(source, R.id.view_divider1, "field 'view_divider1'");
    // The dividers are plain View fields, so the found view is stored without castView.
    target.view_divider1 = view;
    view = finder.findRequiredView(source, R.id.view_divider2, "field 'view_divider2'");
    target.view_divider2 = view;
  }

  @Override public void unbind(T target) {
    target.cb_service_title = null;
    target.view_divider1 = null;
    target.view_divider2 = null;
  }
}
