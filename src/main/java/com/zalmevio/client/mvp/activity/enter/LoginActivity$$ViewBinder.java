/*
 * Connects LoginActivity's ten view fields to the inflated layout. bind fetches each view by id
 * with findRequiredView, passing a description string for its error message, then casts it to the
 * field's declared type with castView. unbind sets the same fields back to null. Adding or
 * removing an id in the layout, or changing a field's type, must be mirrored in both methods.
 */
package com.zalmevio.client.mvp.activity.enter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.LoginEditText;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids makes binding fail instead of
     * leaving a null field. The quoted string names the field in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
        view = finder.findRequiredView(source, R.id.iv_love_car, "field 'iv_love_car'");
        target.iv_love_car = (ImageView) finder.castView(view, R.id.iv_love_car, "field 'iv_love_car'");
        view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
        target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
        view = finder.findRequiredView(source, R.id.tv_wx_login, "field 'tv_wx_login'");
        target.tv_wx_login = (TextView) finder.castView(view, R.id.tv_wx_login, "field 'tv_wx_login'");
        view = finder.findRequiredView(source, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'");
        target.tv_login_forget_pwd = (TextView) finder.castView(view, R.id.tv_login_forget_pwd, "field 'tv_login_forget_pwd'");
        view = finder.findRequiredView(source, R.id.tv_login_reg, "field 'tv_login_reg'");
        target.tv_login_reg = (TextView) finder.castView(view, R.id.tv_login_reg, "field 'tv_login_reg'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = (Button) finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view = finder.findRequiredView(source, R.id.cet_login_zh, "field 'cet_login_zh'");
        // The two credential inputs are cast to the custom LoginEditText, because the activity
        // calls that class's content, input-type and listener helpers on them.
        target.cet_login_zh = (LoginEditText) finder.castView(view, R.id.cet_login_zh, "field 'cet_login_zh'");
        view = finder.findRequiredView(source, R.id.cet_login_password, "field 'cet_login_password'");
        target.cet_login_password = (LoginEditText) finder.castView(view, R.id.cet_login_password, "field 'cet_login_password'");
        view = finder.findRequiredView(source, R.id.psl_login, "field 'psl_login'");
        target.psl_login = (PageStatusLayout) finder.castView(view, R.id.psl_login, "field 'psl_login'");
    }

    /**
     * The fields nulled here are the same ten that bind sets, so the views are no longer held
     * through this activity after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.iv_logo = null;
        target.iv_love_car = null;
        target.gtl_base = null;
        target.tv_wx_login = null;
        target.tv_login_forget_pwd = null;
        target.tv_login_reg = null;
        target.btn_login = null;
        target.cet_login_zh = null;
        target.cet_login_password = null;
        target.psl_login = null;
    }
}
