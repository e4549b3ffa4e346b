/*
 * Binds the seven views of ModifyPwdActivity: two Buttons, four EditTexts and a CheckBox. bind
 * finds each id in source, casts the view to the field's declared type and stores it on target.
 * unbind sets the same seven fields back to null. Every one of these ids must be present in the
 * layout passed to bind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.zalmevio.client.my.user.activity.ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails at bind time with an error
   * naming the quoted field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_pwd_tv2, "field 'change_pwd_tv2'");
    target.change_pwd_tv2 = finder.castView(view, R.id.change_pwd_tv2, "field 'change_pwd_tv2'");
    view = finder.findRequiredView(source, R.id.change_pwd_btn, "field 'change_pwd_btn'");
    target.change_pwd_btn = finder.castView(view, R.id.change_pwd_btn, "field 'change_pwd_btn'");
    view = finder.findRequiredView(source, R.id.change_pwd_phone, "field 'change_pwd_phone'");
    target.change_pwd_phone = finder.castView(view, R.id.change_pwd_phone, "field 'change_pwd_phone'");
    view = finder.findRequiredView(source, R.id.change_pwd_code, "field 'change_pwd_code'");
    target.change_pwd_code = finder.castView(view, R.id.change_pwd_code, "field 'change_pwd_code'");
    view = finder.findRequiredView(source, R.id.change_pwd_new_code, "field 'change_pwd_new_code'");
    target.change_pwd_new_code = finder.castView(view, R.id.change_pwd_new_code, "field 'change_pwd_new_code'");
    view = finder.findRequiredView(source, R.id.change_pwd_et, "field 'change_pwd_et'");
    target.change_pwd_et = finder.castView(view, R.id.change_pwd_et, "field 'change_pwd_et'");
    view = finder.findRequiredView(source, R.id.change_show_pwd, "field 'change_show_pwd'");
    target.change_show_pwd = finder.castView(view, R.id.change_show_pwd, "field 'change_show_pwd'");
  }

  /**
   * Clearing every field drops the activity's references to the views; any field added to bind
   * needs a line here as well.
   */
  @Override public void unbind(T target) {
    target.change_pwd_tv2 = null;
    target.change_pwd_btn = null;
    target.change_pwd_phone = null;
    target.change_pwd_code = null;
    target.change_pwd_new_code = null;
    target.change_pwd_et = null;
    target.change_show_pwd = null;
  }
}
