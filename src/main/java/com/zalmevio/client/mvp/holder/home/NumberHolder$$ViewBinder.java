/*
 * Looks up the back icon and the number text in the source view and stores them in a
 * NumberHolder's fields, then clears both fields on unbind.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class NumberHolder$$ViewBinder<T extends NumberHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_number = null;
  }
}
