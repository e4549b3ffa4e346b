/*
 * Connects each annotated view field of a ModifyPwdActivity to the view with the matching id, and
 * clears those fields again. bind looks up each of the seven ids through the finder on the given
 * source, casts the found view to the field's declared type and assigns it. unbind sets the same
 * seven fields to null, so the activity no longer holds its views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyPwdActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id that the layout lacks, and the quoted field text names the
    // field in that error, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code'");
    target.btn_get_code = finder.castView(view, R.id.btn_get_code, "field 'btn_get_code'");
    view = finder.findRequiredView(source, R.id.btn_change_password, "field 'btn_change_password'");
    target.btn_change_password = finder.castView(view, R.id.btn_change_password, "field 'btn_change_password'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.cet_check_code, "field 'cet_check_code'");
    target.cet_check_code = finder.castView(view, R.id.cet_check_code, "field 'cet_check_code'");
    view = finder.findRequiredView(source, R.id.let_new_password, "field 'let_new_password'");
    target.let_new_password = finder.castView(view, R.id.let_new_password, "field 'let_new_password'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.psl_modify_pwd, "field 'psl_modify_pwd'");
    target.psl_modify_pwd = finder.castView(view, R.id.psl_modify_pwd, "field 'psl_modify_pwd'");
  }

  @Override public void unbind(T target) {
    target.btn_get_code = null;
    target.btn_change_password = null;
    target.tv_account = null;
    target.cet_check_code = null;
    target.let_new_password = null;
    target.gtl_base = null;
    target.psl_modify_pwd = null;
  }
}
