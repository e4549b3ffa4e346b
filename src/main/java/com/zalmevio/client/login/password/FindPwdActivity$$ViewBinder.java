/*
 * Wires FindPwdActivity's six annotated fields to their views. bind looks up each id in source
 * with findRequiredView and casts the view to the field's declared type. unbind sets every one of
 * those fields back to null. The activity's click and checkbox code relies on bind having filled
 * all six first.
 */
package com.zalmevio.client.login.password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ClearEditText;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what ButterKnife puts in its error when a required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.find_pwd_phone, "field 'find_pwd_phone'");
    target.find_pwd_phone = finder.castView(view, R.id.find_pwd_phone, "field 'find_pwd_phone'");
    view = finder.findRequiredView(source, R.id.find_pwd_code, "field 'find_pwd_code'");
    target.find_pwd_code = finder.castView(view, R.id.find_pwd_code, "field 'find_pwd_code'");
    view = finder.findRequiredView(source, R.id.find_pwd_new_code, "field 'find_pwd_new_code'");
    target.find_pwd_new_code = finder.castView(view, R.id.find_pwd_new_code, "field 'find_pwd_new_code'");
    view = finder.findRequiredView(source, R.id.show_pwd, "field 'show_pwd'");
    target.show_pwd = finder.castView(view, R.id.show_pwd, "field 'show_pwd'");
    view = finder.findRequiredView(source, R.id.find_pwd_btn, "field 'find_pwd_btn'");
    target.find_pwd_btn = finder.castView(view, R.id.find_pwd_btn, "field 'find_pwd_btn'");
    view = finder.findRequiredView(source, R.id.find_pwd_tv2, "field 'find_pwd_tv2'");
    target.find_pwd_tv2 = finder.castView(view, R.id.find_pwd_tv2, "field 'find_pwd_tv2'");
  }

  @Override public void unbind(T target) {
    // After unbind the activity holds no view references, so these fields must not be used until
    // the next bind.
    target.find_pwd_phone = null;
    target.find_pwd_code = null;
    target.find_pwd_new_code = null;
    target.show_pwd = null;
    target.find_pwd_btn = null;
    target.find_pwd_tv2 = null;
  }
}
