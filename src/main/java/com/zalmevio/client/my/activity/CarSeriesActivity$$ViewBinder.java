/*
 * Binds the three views CarSeriesActivity uses (the title text, the close icon and the model list)
 * from the inflated layout, and clears them again on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarSeriesActivity$$ViewBinder<T extends CarSeriesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the layout lacks it, then cast and stored on the target.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_type_item_title, "field 'car_type_item_title'");
    target.car_type_item_title = finder.castView(view, R.id.car_type_item_title, "field 'car_type_item_title'");
    view = finder.findRequiredView(source, R.id.close_car_type_item, "field 'close_car_type_item'");
    target.close_car_type_item = finder.castView(view, R.id.close_car_type_item, "field 'close_car_type_item'");
    view = finder.findRequiredView(source, R.id.car_type_item_other, "field 'car_type_item_other'");
    target.car_type_item_other = finder.castView(view, R.id.car_type_item_other, "field 'car_type_item_other'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.car_type_item_title = null;
    target.close_car_type_item = null;
    target.car_type_item_other = null;
  }
}
