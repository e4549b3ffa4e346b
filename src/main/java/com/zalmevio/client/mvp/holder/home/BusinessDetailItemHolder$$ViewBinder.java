/*
 * Connects a BusinessDetailItemHolder to six TextViews by id: service name, detail, the book
 * button, discounted price, savings label and the struck-through original price. Bind calls
 * findRequiredView and then castView for each, so a missing id or a view that is not a TextView
 * stops binding with an error naming the field. Unbind nulls all six.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BusinessDetailItemHolder$$ViewBinder<T extends BusinessDetailItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The variable view is reused for each lookup and read only by the castView directly after it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = (TextView) finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_detail, "field 'tv_service_detail'");
    target.tv_service_detail = (TextView) finder.castView(view, R.id.tv_service_detail, "field 'tv_service_detail'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'");
    target.tv_book = (TextView) finder.castView(view, R.id.tv_book, "field 'tv_book'");
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tv_minus'");
    target.tv_minus = (TextView) finder.castView(view, R.id.tv_minus, "field 'tv_minus'");
    view = finder.findRequiredView(source, R.id.tv_service_minus_price, "field 'tv_service_minus_price'");
    target.tv_service_minus_price = (TextView) finder.castView(view, R.id.tv_service_minus_price, "field 'tv_service_minus_price'");
  }

  @Override
  public void unbind(T target) {
    // These nulls mirror bind one for one, so a field added to bind needs its reset here too.
    target.tv_service_name = null;
    target.tv_service_detail = null;
    target.tv_book = null;
    target.tv_service_price = null;
    target.tv_minus = null;
    target.tv_service_minus_price = null;
  }
}
