/*
 * Connects the registration screen's layout views to the activity's fields. bind looks up six
 * views by id and casts each one to its field's type, and unbind sets the same six fields back to
 * null. Each lookup uses ButterKnife's required-view call, so a layout that lacks one of these ids
 * makes binding fail with the quoted field description.
 */
package com.zalmevio.client.login.regist;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.pwd_fwtk_tv, "field 'pwd_fwtk_tv'");
    target.pwd_fwtk_tv = finder.castView(view, R.id.pwd_fwtk_tv, "field 'pwd_fwtk_tv'");
    view = finder.findRequiredView(source, R.id.sure_pwd, "field 'sure_pwd'");
    target.sure_pwd = finder.castView(view, R.id.sure_pwd, "field 'sure_pwd'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'btn_reg'");
    target.btn_reg = finder.castView(view, R.id.btn_reg, "field 'btn_reg'");
  }

  /**
   * This must list every field that bind sets, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv2 = null;
    target.phone = null;
    target.code = null;
    target.pwd_fwtk_tv = null;
    target.sure_pwd = null;
    target.btn_reg = null;
  }
}
