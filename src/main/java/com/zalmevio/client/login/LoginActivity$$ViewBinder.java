/*
 * Copies the nine login-screen views from an inflated layout into the matching fields of a
 * LoginActivity, and clears them again on unbind. For each view, bind first looks it up by
 * resource id in the given source, then casts it to the field's declared type. The quoted text
 * passed with each call names the field, so ButterKnife can report which field failed if the id is
 * absent or the view has another type. The target fields must stay non-private, since they are
 * assigned directly from this class.
 */
package com.zalmevio.client.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.LoginEditText;

/**
 * T is bounded by LoginActivity, so a subclass instance can be bound with the same field list.
 */
public class LoginActivity$$ViewBinder<T extends com.zalmevio.client.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated view handed to ButterKnife.bind(this, view) in
   * LoginActivity.getContentView, and every lookup searches inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails at bind time instead of leaving the field null, so a missing id
    // shows up as soon as the screen opens.
    view = (View) finder.findRequiredView(source, R.id.cet_login_zh, "field 'cet_login_zh'");
    target.cet_login_zh = (LoginEditText) finder.castView(view, R.id.cet_login_zh, "field 'cet_login_zh'");
    view = (View) finder.findRequiredView(source, R.id.cet_login_password, "field 'cet_login_password'");
    target.cet_login_password = (LoginEditText) finder.castView(view, R.id.cet_login_password, "field 'cet_login_password'");
    view = (View) finder.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'");
    target.tv_login_forget_pwd = (TextView) finder.castView(view, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'");
    view = (View) finder.findRequiredView(source, R.id.tv_login_reg, "field 'tv_login_reg'");
    target.tv_login_reg = (TextView) finder.castView(view, R.id.tv_login_reg, "field 'tv_login_reg'");
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = (Button) finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = (View) finder.findRequiredView(source, R.id.tv_wx_login, "field 'tv_wx_login'");
    target.tv_wx_login = (TextView) finder.castView(view, R.id.tv_wx_login, "field 'tv_wx_login'");
    view = (View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = (View) finder.findRequiredView(source, R.id.iv_love_car, "field 'iv_love_car'");
    target.iv_love_car = (ImageView) finder.castView(view, R.id.iv_love_car, "field 'iv_love_car'");
    // The root layout is bound here too because LoginActivity attaches its keyboard-detecting
    // layout listener to it.
    view = (View) finder.findRequiredView(source, R.id.rl_login_root, "field 'rl_login_root'");
    target.rl_login_root = (RelativeLayout) finder.castView(view, R.id.rl_login_root, "field 'rl_login_root'");
  }

  /**
   * Nulls the same nine fields that bind set; any use of them after this call throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.cet_login_zh = null;
    target.cet_login_password = null;
    target.tv_login_forget_pwd = null;
    target.tv_login_reg = null;
    target.btn_login = null;
    target.tv_wx_login = null;
    target.iv_logo = null;
    target.iv_love_car = null;
    target.rl_login_root = null;
  }
}
