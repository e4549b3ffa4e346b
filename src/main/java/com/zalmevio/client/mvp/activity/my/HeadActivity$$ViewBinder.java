/*
 * Binds HeadActivity's crop view and title bar from a source layout by id, failing if either is
 * absent, and sets both fields back to null on unbind.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HeadActivity$$ViewBinder<T extends HeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clipViewLayout, "field 'clipViewLayout'");
    target.clipViewLayout = finder.castView(view, R.id.clipViewLayout, "field 'clipViewLayout'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity no longer references either view.
    target.clipViewLayout = null;
    target.gtl_base = null;
  }
}
