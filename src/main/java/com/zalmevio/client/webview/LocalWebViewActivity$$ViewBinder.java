/*
 * Puts the WebView with id fwtk_wb into the activity's fwtk field on bind, throwing if that view
 * is missing or has another type, and sets the field back to null on unbind.
 */
package com.zalmevio.client.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class LocalWebViewActivity$$ViewBinder<T extends LocalWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.fwtk_wb, "field 'fwtk'");
    target.fwtk = (WebView) finder.castView(view, R.id.fwtk_wb, "field 'fwtk'");
  }

  @Override public void unbind(T target) {
    target.fwtk = null;
  }
}
