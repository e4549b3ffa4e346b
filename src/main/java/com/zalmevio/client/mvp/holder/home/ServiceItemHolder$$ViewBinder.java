/*
 * Binds the six text views of a ServiceItemHolder: name, detail, saving, struck-through retail
 * price, the book/detail button and the offer price. Unbind sets all six back to null.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ServiceItemHolder$$ViewBinder<T extends ServiceItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView raises an error carrying the quoted field name when the id is missing.
    // castView does the same if the found view cannot be held by the TextView field.
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_detail, "field 'tv_service_detail'");
    target.tv_service_detail = finder.castView(view, R.id.tv_service_detail, "field 'tv_service_detail'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tv_minus'");
    target.tv_minus = finder.castView(view, R.id.tv_minus, "field 'tv_minus'");
    view = finder.findRequiredView(source, R.id.tv_service_minus_price, "field 'tv_service_minus_price'");
    target.tv_service_minus_price = finder.castView(view, R.id.tv_service_minus_price, "field 'tv_service_minus_price'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'");
    target.tv_book = finder.castView(view, R.id.tv_book, "field 'tv_book'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
  }

  /**
   * bindData and onClick write to and read these fields directly, so they must run only while the
   * holder is bound.
   */
  @Override public void unbind(T target) {
    target.tv_service_name = null;
    target.tv_service_detail = null;
    target.tv_minus = null;
    target.tv_service_minus_price = null;
    target.tv_book = null;
    target.tv_service_price = null;
  }
}
