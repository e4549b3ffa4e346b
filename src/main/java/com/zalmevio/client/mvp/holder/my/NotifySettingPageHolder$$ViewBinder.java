/*
 * Looks up the page's status layout and list view by id and stores them in the page holder's
 * fields. unbind sets both fields back to null. Binding must happen before loadNotifyList touches
 * either field.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NotifySettingPageHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.my.NotifySettingPageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the page layout.
    view = finder.findRequiredView(source, R.id.psl_notify_list, "field 'psl_notify_list'");
    target.psl_notify_list = finder.castView(view, R.id.psl_notify_list, "field 'psl_notify_list'");
    view = finder.findRequiredView(source, R.id.lv_notify, "field 'lv_notify'");
    target.lv_notify = finder.castView(view, R.id.lv_notify, "field 'lv_notify'");
  }

  @Override
  public void unbind(T target) {
    target.psl_notify_list = null;
    target.lv_notify = null;
  }
}
