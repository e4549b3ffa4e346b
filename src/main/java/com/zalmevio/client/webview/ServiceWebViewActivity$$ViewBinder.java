/*
 * Binds three views by id into ServiceWebViewActivity's fields: the WebView wv_service, the
 * SwipeRefreshLayout srl_service_wv and the TextView tv_goto_join_business. Each lookup is
 * required, so a missing or wrongly typed view throws instead of leaving a null field. unbind sets
 * all three fields back to null so the activity stops holding the views.
 */
package com.zalmevio.client.webview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServiceWebViewActivity$$ViewBinder<T extends ServiceWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.wv_service, "field 'wv_service'");
    target.wv_service = (WebView) finder.castView(view, R.id.wv_service, "field 'wv_service'");
    View view1 = (View) finder.findRequiredView(source, R.id.srl_service_wv, "field 'srl_service_wv'");
    target.srl_service_wv = (SwipeRefreshLayout) finder.castView(view1, R.id.srl_service_wv, "field 'srl_service_wv'");
    View view2 = (View) finder.findRequiredView(source, R.id.tv_goto_join_business, "field 'tv_goto_join_business'");
    target.tv_goto_join_business = (TextView) finder.castView(view2, R.id.tv_goto_join_business, "field 'tv_goto_join_business'");
  }

  @Override public void unbind(T target) {
    target.wv_service = null;
    target.srl_service_wv = null;
    target.tv_goto_join_business = null;
  }
}
