/*
 * Binds the ClipView with id img into HeadActivity's roundView field, failing with the quoted
 * field name if the layout lacks it, and sets that field back to null on unbind.
 */
package com.zalmevio.client.my.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HeadActivity$$ViewBinder<T extends com.zalmevio.client.my.user.activity.HeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'roundView'");
    target.roundView = finder.castView(view, R.id.img, "field 'roundView'");
  }

  @Override public void unbind(T target) {
    target.roundView = null;
  }
}
