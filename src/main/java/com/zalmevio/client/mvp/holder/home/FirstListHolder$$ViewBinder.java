/*
 * Fills FirstListHolder's name text view and its indicator view from the given source and sets
 * both fields back to null on unbind; view_blue is a plain View, so it is assigned without
 * castView.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class FirstListHolder$$ViewBinder<T extends FirstListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.view_blue, "field 'view_blue'");
    target.view_blue = view;
  }

  @Override public void unbind(T target) {
    target.tv_type_name = null;
    target.view_blue = null;
  }
}
