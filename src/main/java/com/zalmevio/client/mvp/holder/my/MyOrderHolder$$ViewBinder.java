/*
 * Attaches the two views of a My-page order tile, iiv_order and ll_me_order, to a MyOrderHolder by
 * resource id and clears them again in unbind. Each lookup throws an exception naming the field
 * when the id is missing or the view has the wrong type.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MyOrderHolder$$ViewBinder<T extends MyOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iiv_order, "field 'iiv_order'");
    target.iiv_order = finder.castView(view, R.id.iiv_order, "field 'iiv_order'");
    view = finder.findRequiredView(source, R.id.ll_me_order, "field 'll_me_order'");
    target.ll_me_order = finder.castView(view, R.id.ll_me_order, "field 'll_me_order'");
  }

  @Override public void unbind(T target) {
    target.iiv_order = null;
    target.ll_me_order = null;
  }
}
