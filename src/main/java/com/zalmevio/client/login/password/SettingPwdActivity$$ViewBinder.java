/*
 * Wires SettingPwdActivity's two password fields, the show-password checkbox and the confirm
 * button. bind finds each required id in source and casts it to the field's type, and unbind nulls
 * the same four fields.
 */
package com.zalmevio.client.login.password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class SettingPwdActivity$$ViewBinder<T extends SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the layout lacks that id, so the
    // layout must define all four.
    view = finder.findRequiredView(source, R.id.frist_pwd, "field 'frist_pwd'");
    target.frist_pwd = finder.castView(view, R.id.frist_pwd, "field 'frist_pwd'");
    view = finder.findRequiredView(source, R.id.second_pwd, "field 'second_pwd'");
    target.second_pwd = finder.castView(view, R.id.second_pwd, "field 'second_pwd'");
    view = finder.findRequiredView(source, R.id.setting_pwd_cb, "field 'setting_pwd_cb'");
    target.setting_pwd_cb = finder.castView(view, R.id.setting_pwd_cb, "field 'setting_pwd_cb'");
    view = finder.findRequiredView(source, R.id.btn_sure_pwd, "field 'btn_sure_pwd'");
    target.btn_sure_pwd = finder.castView(view, R.id.btn_sure_pwd, "field 'btn_sure_pwd'");
  }

  @Override public void unbind(T target) {
    target.frist_pwd = null;
    target.second_pwd = null;
    target.setting_pwd_cb = null;
    target.btn_sure_pwd = null;
  }
}
