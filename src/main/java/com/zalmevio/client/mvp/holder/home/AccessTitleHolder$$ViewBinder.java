/*
 * Binds the LinearLayout with id ll_access_title into an AccessTitleHolder and clears the field on
 * unbind. A missing or mistyped view makes binding fail with the field named.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AccessTitleHolder$$ViewBinder<T extends AccessTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_access_title, "field 'll_access_title'");
    target.ll_access_title = (LinearLayout) finder.castView(view, R.id.ll_access_title, "field 'll_access_title'");
  }

  @Override
  public void unbind(T target) {
    target.ll_access_title = null;
  }
}
