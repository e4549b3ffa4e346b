/*
 * Binds a car item's name text and its state and icon images to PopupWindowHolder's fields. Each
 * is looked up as a required view by id and cast to TextView or ImageView, and unbind nulls the
 * same three fields.
 */
package com.zalmevio.client.mvp.holder.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class PopupWindowHolder$$ViewBinder<T extends PopupWindowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_car_name, "field 'home_car_name'");
    target.home_car_name = (TextView) finder.castView(view, R.id.home_car_name, "field 'home_car_name'");
    view = finder.findRequiredView(source, R.id.home_car_state, "field 'home_car_state'");
    target.home_car_state = (ImageView) finder.castView(view, R.id.home_car_state, "field 'home_car_state'");
    view = finder.findRequiredView(source, R.id.home_car_icon, "field 'home_car_icon'");
    target.home_car_icon = (ImageView) finder.castView(view, R.id.home_car_icon, "field 'home_car_icon'");
  }

  /**
   * Nulling the fields drops the holder's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.home_car_name = null;
    target.home_car_state = null;
    target.home_car_icon = null;
  }
}
