/*
 * Connects the nine view fields of MoreSettingActivity to the views of its layout by resource id,
 * and releases them again. bind looks up each view and casts it to the field's declared type, and
 * unbind sets each field to null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MoreSettingActivity$$ViewBinder<T extends MoreSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, so a layout missing any of them makes binding fail with the
   * field's name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_userinfo, "field 'more_userinfo'");
    target.more_userinfo = finder.castView(view, R.id.more_userinfo, "field 'more_userinfo'");
    view = finder.findRequiredView(source, R.id.more_modify_pwd, "field 'more_modify_pwd'");
    target.more_modify_pwd = finder.castView(view, R.id.more_modify_pwd, "field 'more_modify_pwd'");
    view = finder.findRequiredView(source, R.id.more_about, "field 'more_about'");
    target.more_about = finder.castView(view, R.id.more_about, "field 'more_about'");
    view = finder.findRequiredView(source, R.id.more_common_problem, "field 'more_common_problem'");
    target.more_common_problem = finder.castView(view, R.id.more_common_problem, "field 'more_common_problem'");
    // more_logo is cast to the TextView type of its field, while the menu entries are cast to
    // MyFramentView.
    view = finder.findRequiredView(source, R.id.more_logo, "field 'more_logo'");
    target.more_logo = finder.castView(view, R.id.more_logo, "field 'more_logo'");
    view = finder.findRequiredView(source, R.id.more_praise, "field 'more_praise'");
    target.more_praise = finder.castView(view, R.id.more_praise, "field 'more_praise'");
    view = finder.findRequiredView(source, R.id.more_add_address, "field 'more_add_address'");
    target.more_add_address = finder.castView(view, R.id.more_add_address, "field 'more_add_address'");
    view = finder.findRequiredView(source, R.id.mfv_invite_friends, "field 'mfv_invite_friends'");
    target.mfv_invite_friends = finder.castView(view, R.id.mfv_invite_friends, "field 'mfv_invite_friends'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    // The title bar is bound here so getTitleBar can return it to the base class.
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clears the same nine fields, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.more_userinfo = null;
    target.more_modify_pwd = null;
    target.more_about = null;
    target.more_common_problem = null;
    target.more_logo = null;
    target.more_praise = null;
    target.more_add_address = null;
    target.mfv_invite_friends = null;
    target.gtl_base = null;
  }
}
