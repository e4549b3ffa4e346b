/*
 * Assigns the content editor and the title bar of a ModifyUserActivity from their view ids in
 * bind, failing for an id the layout lacks, and resets both fields to null in unbind.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ModifyUserActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.ModifyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_content_et, "field 'person_content_et'");
    target.person_content_et = finder.castView(view, R.id.person_content_et, "field 'person_content_et'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.person_content_et = null;
    target.gtl_base = null;
  }
}
