/*
 * Connects the five view fields of ModifyWifiPwdActivity to the views of its inflated layout, and
 * lets them go again. bind looks up each view by resource id and casts it to the field's declared
 * type. unbind sets every field back to null, so the activity no longer holds those views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyWifiPwdActivity$$ViewBinder<T extends ModifyWifiPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if the layout lacks that id, so each
   * listed id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_wifi_save, "field 'btn_wifi_save'");
    target.btn_wifi_save = finder.castView(view, R.id.btn_wifi_save, "field 'btn_wifi_save'");
    view = finder.findRequiredView(source, R.id.new_wifi_zh, "field 'new_wifi_zh'");
    target.new_wifi_zh = finder.castView(view, R.id.new_wifi_zh, "field 'new_wifi_zh'");
    view = finder.findRequiredView(source, R.id.new_wifi_pwd, "field 'new_wifi_pwd'");
    target.new_wifi_pwd = finder.castView(view, R.id.new_wifi_pwd, "field 'new_wifi_pwd'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_modify_wifi, "field 'psl_modify_wifi'");
    target.psl_modify_wifi = finder.castView(view, R.id.psl_modify_wifi, "field 'psl_modify_wifi'");
  }

  /**
   * Nulls the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.btn_wifi_save = null;
    target.new_wifi_zh = null;
    target.new_wifi_pwd = null;
    target.gtl_base = null;
    target.psl_modify_wifi = null;
  }
}
