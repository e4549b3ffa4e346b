/*
 * Binds the web view and the two buttons of NoActiveHolder to views found by id in an inflated
 * layout, casting each into its field, while unbind sets the same three fields back to null.
 * Binding must happen before the holder registers click listeners on the buttons, as
 * NoActiveHolder.initView does.
 */
package com.zalmevio.client.car.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NoActiveHolder$$ViewBinder<T extends NoActiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_obd, "field 'webview_obd'");
    target.webview_obd = (WebView) finder.castView(view, R.id.webview_obd, "field 'webview_obd'");
    view = finder.findRequiredView(source, R.id.buy_obd_btn, "field 'buy_obd_btn'");
    target.buy_obd_btn = (Button) finder.castView(view, R.id.buy_obd_btn, "field 'buy_obd_btn'");
    view = finder.findRequiredView(source, R.id.active_obd_btn, "field 'active_obd_btn'");
    target.active_obd_btn = (Button) finder.castView(view, R.id.active_obd_btn, "field 'active_obd_btn'");
  }

  @Override
  public void unbind(T target) {
    target.webview_obd = null;
    target.buy_obd_btn = null;
    target.active_obd_btn = null;
  }
}
