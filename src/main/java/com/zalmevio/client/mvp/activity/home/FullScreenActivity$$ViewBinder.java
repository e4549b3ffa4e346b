/*
 * Fills FullScreenActivity's three view fields from its layout in bind, failing with the quoted
 * field description if an id is absent, and sets the same fields to null in unbind.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class FullScreenActivity$$ViewBinder<T extends FullScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_know, "field 'tv_know'");
    target.tv_know = finder.castView(view, R.id.tv_know, "field 'tv_know'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'iv_car'");
    target.iv_car = finder.castView(view, R.id.iv_car, "field 'iv_car'");
    view = finder.findRequiredView(source, R.id.iv_wifi, "field 'iv_wifi'");
    target.iv_wifi = finder.castView(view, R.id.iv_wifi, "field 'iv_wifi'");
  }

  @Override public void unbind(T target) {
    target.tv_know = null;
    target.iv_car = null;
    target.iv_wifi = null;
  }
}
