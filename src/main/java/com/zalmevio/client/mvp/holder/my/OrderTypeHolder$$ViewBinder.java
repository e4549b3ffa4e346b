/*
 * Looks up the section title and the status grid by id and stores them in the holder's fields.
 * unbind sets both fields back to null. The constructor binds before it configures the grid, which
 * needs rv_orderstatus_type to be set.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class OrderTypeHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.my.OrderTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the section layout.
    view = finder.findRequiredView(source, R.id.tv_orderstatus_typename, "field 'tv_orderstatus_typename'");
    target.tv_orderstatus_typename = finder.castView(view, R.id.tv_orderstatus_typename, "field 'tv_orderstatus_typename'");
    view = finder.findRequiredView(source, R.id.rv_orderstatus_type, "field 'rv_orderstatus_type'");
    target.rv_orderstatus_type = finder.castView(view, R.id.rv_orderstatus_type, "field 'rv_orderstatus_type'");
  }

  @Override
  public void unbind(T target) {
    target.tv_orderstatus_typename = null;
    target.rv_orderstatus_type = null;
  }
}
