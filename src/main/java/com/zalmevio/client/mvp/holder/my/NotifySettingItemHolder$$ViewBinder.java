/*
 * Looks up the five views of one notification-setting row by resource id, casts each one and
 * stores it in the matching field of the holder. unbind sets those fields back to null. bind has
 * to run before the holder reads any of these fields.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NotifySettingItemHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.my.NotifySettingItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated row. The quoted field name is
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'tv_notify_content'");
    target.tv_notify_content = finder.castView(view, R.id.tv_notify_content, "field 'tv_notify_content'");
    view = finder.findRequiredView(source, R.id.fl_level, "field 'fl_level'");
    target.fl_level = finder.castView(view, R.id.fl_level, "field 'fl_level'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'iv_level'");
    target.iv_level = finder.castView(view, R.id.iv_level, "field 'iv_level'");
    view = finder.findRequiredView(source, R.id.cb_msg, "field 'cb_msg'");
    target.cb_msg = finder.castView(view, R.id.cb_msg, "field 'cb_msg'");
    view = finder.findRequiredView(source, R.id.cb_sound, "field 'cb_sound'");
    target.cb_sound = finder.castView(view, R.id.cb_sound, "field 'cb_sound'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the holder no longer keeps the row's views reachable after unbind.
    target.tv_notify_content = null;
    target.fl_level = null;
    target.iv_level = null;
    target.cb_msg = null;
    target.cb_sound = null;
  }
}
