/*
 * Butter Knife binder that finds the left icon, the text field and the check box by id in the
 * source view and casts them into LoginEditText's fields. On unbind it drops only those three
 * references and leaves the view hierarchy as it is.
 */
package com.zalmevio.client.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class LoginEditText$$ViewBinder<T extends LoginEditText> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_login_left_icon, "field 'iv_login_left_icon'");
        target.iv_login_left_icon = finder.castView(view, R.id.iv_login_left_icon, "field 'iv_login_left_icon'");
        view = finder.findRequiredView(source, R.id.et_login, "field 'et_login'");
        target.et_login = finder.castView(view, R.id.et_login, "field 'et_login'");
        view = finder.findRequiredView(source, R.id.cb_login, "field 'cb_login'");
        target.cb_login = finder.castView(view, R.id.cb_login, "field 'cb_login'");
    }

    @Override
    public void unbind(T target) {
        target.iv_login_left_icon = null;
        target.et_login = null;
        target.cb_login = null;
    }
}
