/*
 * Copies the four views of the notification-settings screen into the matching fields of the target
 * activity, and clears them again. bind looks each view up by id in source and casts it to the
 * field's type. unbind sets every one of those fields back to null.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NotifySettingActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.NotifySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted field name goes into
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mi_notify_setting, "field 'mi_notify_setting'");
    target.mi_notify_setting = finder.castView(view, R.id.mi_notify_setting, "field 'mi_notify_setting'");
    view = finder.findRequiredView(source, R.id.vp_nofity_setting, "field 'vp_notify_setting'");
    target.vp_notify_setting = finder.castView(view, R.id.vp_nofity_setting, "field 'vp_notify_setting'");
    view = finder.findRequiredView(source, R.id.psl_notify_setting, "field 'psl_notify_setting'");
    target.psl_notify_setting = finder.castView(view, R.id.psl_notify_setting, "field 'psl_notify_setting'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.mi_notify_setting = null;
    target.vp_notify_setting = null;
    target.psl_notify_setting = null;
    target.gtl_base = null;
  }
}
