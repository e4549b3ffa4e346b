/*
 * Looks up the status-name checkbox and its container by id and stores them in the holder's
 * fields. unbind sets both fields back to null. The holder's constructor calls bind before render
 * can use these fields.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class OrderStatusTypeHolder$$ViewBinder<T extends com.zalmevio.client.mvp.holder.my.OrderStatusTypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the cell layout.
    view = finder.findRequiredView(source, R.id.tv_status_name, "field 'tv_status_name'");
    target.tv_status_name = finder.castView(view, R.id.tv_status_name, "field 'tv_status_name'");
    view = finder.findRequiredView(source, R.id.ll_order_status, "field 'll_order_status'");
    target.ll_order_status = finder.castView(view, R.id.ll_order_status, "field 'll_order_status'");
  }

  @Override
  public void unbind(T target) {
    target.tv_status_name = null;
    target.ll_order_status = null;
  }
}
