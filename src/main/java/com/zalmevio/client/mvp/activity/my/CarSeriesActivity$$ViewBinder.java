/*
 * Looks up the five views CarSeriesActivity marks with @Bind and assigns them to its fields. These
 * are the title text, the close icon, the model list, the page-status layout and the left area.
 * findRequiredView fails when an id is missing from the layout. unbind clears the same fields so
 * the activity drops its references to the old views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarSeriesActivity$$ViewBinder<T extends CarSeriesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_type_item_title, "field 'car_type_item_title'");
    target.car_type_item_title = finder.castView(view, R.id.car_type_item_title, "field 'car_type_item_title'");
    view = finder.findRequiredView(source, R.id.close_car_type_item, "field 'close_car_type_item'");
    target.close_car_type_item = finder.castView(view, R.id.close_car_type_item, "field 'close_car_type_item'");
    view = finder.findRequiredView(source, R.id.car_type_item_other, "field 'car_type_item_other'");
    target.car_type_item_other = finder.castView(view, R.id.car_type_item_other, "field 'car_type_item_other'");
    view = finder.findRequiredView(source, R.id.psl_car_series, "field 'psl_car_series'");
    target.psl_car_series = finder.castView(view, R.id.psl_car_series, "field 'psl_car_series'");
    view = finder.findRequiredView(source, R.id.ll_car_type_left, "field 'll_car_type_left'");
    target.ll_car_type_left = finder.castView(view, R.id.ll_car_type_left, "field 'll_car_type_left'");
  }

  /**
   * Nulls every field bind set; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.car_type_item_title = null;
    target.close_car_type_item = null;
    target.car_type_item_other = null;
    target.psl_car_series = null;
    target.ll_car_type_left = null;
  }
}
