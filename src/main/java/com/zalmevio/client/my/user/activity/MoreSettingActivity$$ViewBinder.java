/*
 * Binds the seven settings entries of MoreSettingActivity by resource id, six MyFramentView rows
 * and the TextView exit entry, and clears each field on unbind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.MyFramentView;

public class MoreSettingActivity$$ViewBinder<T extends MoreSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, which throws when the id is absent, then casts it to the field's
    // declared type; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.more_userinfo, "field 'more_userinfo'");
    target.more_userinfo = finder.castView(view, R.id.more_userinfo, "field 'more_userinfo'");
    view = finder.findRequiredView(source, R.id.more_modify_pwd, "field 'more_modify_pwd'");
    target.more_modify_pwd = finder.castView(view, R.id.more_modify_pwd, "field 'more_modify_pwd'");
    view = finder.findRequiredView(source, R.id.more_reminder_settings, "field 'more_reminder_settings'");
    target.more_reminder_settings = finder.castView(view, R.id.more_reminder_settings, "field 'more_reminder_settings'");
    view = finder.findRequiredView(source, R.id.more_wifi_settings, "field 'more_wifi_settings'");
    target.more_wifi_settings = finder.castView(view, R.id.more_wifi_settings, "field 'more_wifi_settings'");
    view = finder.findRequiredView(source, R.id.more_about, "field 'more_about'");
    target.more_about = finder.castView(view, R.id.more_about, "field 'more_about'");
    view = finder.findRequiredView(source, R.id.more_common_problem, "field 'more_common_problem'");
    target.more_common_problem = finder.castView(view, R.id.more_common_problem, "field 'more_common_problem'");
    // more_logo is cast to TextView, unlike the MyFramentView rows above.
    view = finder.findRequiredView(source, R.id.more_logo, "field 'more_logo'");
    target.more_logo = finder.castView(view, R.id.more_logo, "field 'more_logo'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so a field added to bind needs a matching line here
    // to avoid keeping a view reference.
    target.more_userinfo = null;
    target.more_modify_pwd = null;
    target.more_reminder_settings = null;
    target.more_wifi_settings = null;
    target.more_about = null;
    target.more_common_problem = null;
    target.more_logo = null;
  }
}
