/*
 * Binds the Wi-Fi edit screen's save button and its two text fields by resource id into the
 * activity's fields, and clears them again on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyWifiPwdActivity$$ViewBinder<T extends ModifyWifiPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the layout lacks the id, and the quoted field name
    // is used in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_wifi_save, "field 'btn_wifi_save'");
    target.btn_wifi_save = finder.castView(view, R.id.btn_wifi_save, "field 'btn_wifi_save'");
    view = finder.findRequiredView(source, R.id.new_wifi_zh, "field 'new_wifi_zh'");
    target.new_wifi_zh = finder.castView(view, R.id.new_wifi_zh, "field 'new_wifi_zh'");
    view = finder.findRequiredView(source, R.id.new_wifi_pwd, "field 'new_wifi_pwd'");
    target.new_wifi_pwd = finder.castView(view, R.id.new_wifi_pwd, "field 'new_wifi_pwd'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.btn_wifi_save = null;
    target.new_wifi_zh = null;
    target.new_wifi_pwd = null;
  }
}
