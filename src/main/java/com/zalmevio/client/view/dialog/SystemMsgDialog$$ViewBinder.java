/*
 * Copies six views from the inflated layout into SystemMsgDialog's fields by resource id, and
 * clears them again on unbind. bind must run before the dialog reads any of these fields, and
 * after unbind each of the six is null.
 */
package com.zalmevio.client.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SystemMsgDialog$$ViewBinder<T extends SystemMsgDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails if its id is absent,
    // and the quoted field name goes into that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view = finder.findRequiredView(source, R.id.iv_system_ad, "field 'iv_system_ad'");
    target.iv_system_ad = finder.castView(view, R.id.iv_system_ad, "field 'iv_system_ad'");
    view = finder.findRequiredView(source, R.id.iv_enter, "field 'iv_enter'");
    target.iv_enter = finder.castView(view, R.id.iv_enter, "field 'iv_enter'");
    view = finder.findRequiredView(source, R.id.tv_wash_car, "field 'tv_wash_car'");
    target.tv_wash_car = finder.castView(view, R.id.tv_wash_car, "field 'tv_wash_car'");
    view = finder.findRequiredView(source, R.id.tv_tmp, "field 'tv_tmp'");
    target.tv_tmp = finder.castView(view, R.id.tv_tmp, "field 'tv_tmp'");
    view = finder.findRequiredView(source, R.id.tv_weather, "field 'tv_weather'");
    target.tv_weather = finder.castView(view, R.id.tv_weather, "field 'tv_weather'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the dialog's references to the views, so they are not held after
    // unbinding.
    target.iv_close = null;
    target.iv_system_ad = null;
    target.iv_enter = null;
    target.tv_wash_car = null;
    target.tv_tmp = null;
    target.tv_weather = null;
  }
}
