/*
 * Binds the views of NotifySettingActivity's layout to its fields by resource id and clears them
 * again. bind runs during setup, and unbind drops the same five fields, so both methods must name
 * the same fields.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.LazyViewPager;
import com.zalmevio.client.views.TabIndicator;

public class NotifySettingActivity$$ViewBinder<T extends com.zalmevio.client.my.user.activity.NotifySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up under source by id and cast to its field's type. The quoted text names
   * the field in the error raised when the id is missing or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ti_nofity_setting, "field 'ti_notify_setting'");
    target.ti_notify_setting = (TabIndicator) finder.castView(view, R.id.ti_nofity_setting, "field 'ti_notify_setting'");
    view = (View) finder.findRequiredView(source, R.id.vp_nofity_setting, "field 'vp_notify_setting'");
    target.vp_notify_setting = (LazyViewPager) finder.castView(view, R.id.vp_nofity_setting, "field 'vp_notify_setting'");
    view = (View) finder.findRequiredView(source, R.id.ll_help, "field 'll_help'");
    target.ll_help = (LinearLayout) finder.castView(view, R.id.ll_help, "field 'll_help'");
    view = (View) finder.findRequiredView(source, R.id.iv_close_help, "field 'iv_close_help'");
    target.iv_close_help = (ImageView) finder.castView(view, R.id.iv_close_help, "field 'iv_close_help'");
    view = (View) finder.findRequiredView(source, R.id.iv_help, "field 'iv_help'");
    target.iv_help = (ImageView) finder.castView(view, R.id.iv_help, "field 'iv_help'");
  }

  /**
   * Sets all five bound fields to null so the activity stops holding references to the released
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ti_notify_setting = null;
    target.vp_notify_setting = null;
    target.ll_help = null;
    target.iv_close_help = null;
    target.iv_help = null;
  }
}
