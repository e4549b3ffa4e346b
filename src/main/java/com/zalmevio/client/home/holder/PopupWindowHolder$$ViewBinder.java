/*
 * Connects PopupWindowHolder's car-name text and its two car images to views found by id under a
 * source view, and releases them on unbind.
 */
package com.zalmevio.client.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class PopupWindowHolder$$ViewBinder<T extends PopupWindowHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is missing; castView then
    // matches the view to the field's TextView or ImageView type.
    view = finder.findRequiredView(source, R.id.home_car_name, "field 'home_car_name'");
    target.home_car_name = finder.castView(view, R.id.home_car_name, "field 'home_car_name'");
    view = finder.findRequiredView(source, R.id.home_car_state, "field 'home_car_state'");
    target.home_car_state = finder.castView(view, R.id.home_car_state, "field 'home_car_state'");
    view = finder.findRequiredView(source, R.id.home_car_icon, "field 'home_car_icon'");
    target.home_car_icon = finder.castView(view, R.id.home_car_icon, "field 'home_car_icon'");
  }

  @Override
  public void unbind(T target) {
    // Setting the three fields to null drops the holder's hold on the popup row's views.
    target.home_car_name = null;
    target.home_car_state = null;
    target.home_car_icon = null;
  }
}
