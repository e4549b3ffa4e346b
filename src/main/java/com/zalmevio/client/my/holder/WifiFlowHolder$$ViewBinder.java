/*
 * Connects WifiFlowHolder's circular progress view and two text fields to views in the bound
 * layout, and nulls them on unbind.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CirCleProgressView;

public class WifiFlowHolder$$ViewBinder<T extends WifiFlowHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing. cpv_flow gets an
   * explicit CirCleProgressView cast, while the TextViews rely on castView's inferred type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpv_flow, "field 'cpv_flow'");
    target.cpv_flow = (CirCleProgressView) finder.castView(view, R.id.cpv_flow, "field 'cpv_flow'");
    view = finder.findRequiredView(source, R.id.wifi_manger_jtyy_tv, "field 'wifi_manger_jtyy_tv'");
    target.wifi_manger_jtyy_tv = finder.castView(view, R.id.wifi_manger_jtyy_tv, "field 'wifi_manger_jtyy_tv'");
    view = finder.findRequiredView(source, R.id.wifi_manger_byyy_tv, "field 'wifi_manger_byyy_tv'");
    target.wifi_manger_byyy_tv = finder.castView(view, R.id.wifi_manger_byyy_tv, "field 'wifi_manger_byyy_tv'");
  }

  /**
   * Afterwards refreshUI must not run until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.cpv_flow = null;
    target.wifi_manger_jtyy_tv = null;
    target.wifi_manger_byyy_tv = null;
  }
}
