/*
 * Looks up two required views by id from the source, stores them on the target activity's fields
 * in bind, and sets those fields back to null in unbind.
 */
package com.zalmevio.client.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The field description is passed so a missing view can be reported by name.
    View view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    View view1 = (View) finder.findRequiredView(source, R.id.buy_obd, "field 'buy_obd'");
    target.buy_obd = (ImageView) finder.castView(view1, R.id.buy_obd, "field 'buy_obd'");
  }

  /**
   * Clearing both fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.buy_obd = null;
  }
}
