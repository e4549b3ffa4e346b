/*
 * Finds the left icon, the edit field, the container layout and the checkbox of a LoginEditText by
 * id and writes them into its fields; unbind sets all four back to null. Each lookup is required,
 * so the bound view tree must hold every id, and castView converts each found view to its field's
 * declared type.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class LoginEditText$$ViewBinder<T extends LoginEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_login_left_icon, "field 'iv_login_left_icon'");
    target.iv_login_left_icon = finder.castView(view, R.id.iv_login_left_icon, "field 'iv_login_left_icon'");
    view = finder.findRequiredView(source, R.id.et_login, "field 'et_login'");
    target.et_login = finder.castView(view, R.id.et_login, "field 'et_login'");
    view = finder.findRequiredView(source, R.id.rl_login_edittext, "field 'rl_login_edittext'");
    target.rl_login_edittext = finder.castView(view, R.id.rl_login_edittext, "field 'rl_login_edittext'");
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cb_login'");
    target.cb_login = finder.castView(view, R.id.cb_login, "field 'cb_login'");
  }

  /**
   * After this, LoginEditText's listeners and setters would dereference null fields.
   */
  @Override public void unbind(T target) {
    target.iv_login_left_icon = null;
    target.et_login = null;
    target.rl_login_edittext = null;
    target.cb_login = null;
  }
}
