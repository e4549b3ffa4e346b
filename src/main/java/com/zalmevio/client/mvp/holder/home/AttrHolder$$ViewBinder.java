/*
 * Finds the TextView with id tv_attr in an AttrHolder's inflated view, assigns it to tv_attr, and
 * nulls that field on unbind. An absent or mistyped view fails binding.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class AttrHolder$$ViewBinder<T extends AttrHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'tv_attr'");
    target.tv_attr = (TextView) finder.castView(view, R.id.tv_attr, "field 'tv_attr'");
  }

  @Override
  public void unbind(T target) {
    target.tv_attr = null;
  }
}
