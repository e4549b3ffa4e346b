/*
 * Connects the activity's five view fields to the views with matching ids, and later releases
 * them. bind looks up each id in source through the finder, which reports the quoted field name if
 * a required view is missing. It then casts the view to the field's declared type. unbind nulls
 * the same five fields, so the activity no longer holds the views.
 */
package com.zalmevio.client.mvp.activity.webview;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class LocalWebViewActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'll_menu'");
    target.ll_menu = finder.castView(view, R.id.ll_menu, "field 'll_menu'");
    view = finder.findRequiredView(source, R.id.btn_menu_openLight, "field 'btn_menu_openLight'");
    target.btn_menu_openLight = finder.castView(view, R.id.btn_menu_openLight, "field 'btn_menu_openLight'");
    view = finder.findRequiredView(source, R.id.btn_menu_carState, "field 'btn_menu_carState'");
    target.btn_menu_carState = finder.castView(view, R.id.btn_menu_carState, "field 'btn_menu_carState'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.wb_protocol, "field 'wb_protocol'");
    target.wb_protocol = finder.castView(view, R.id.wb_protocol, "field 'wb_protocol'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ll_menu = null;
    target.btn_menu_openLight = null;
    target.btn_menu_carState = null;
    target.gtl_base = null;
    target.wb_protocol = null;
  }
}
