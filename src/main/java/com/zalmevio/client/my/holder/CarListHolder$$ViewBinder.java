/*
 * Wires CarListHolder's seven row views. bind finds each one by id in the source and casts it to
 * the field's own type (TextView, ImageView, CheckBox or Button), and unbind resets all seven to
 * null.
 */
package com.zalmevio.client.my.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarListHolder$$ViewBinder<T extends com.zalmevio.client.my.holder.CarListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four text fields are bound in the same order the holder fills them: brand, grade, style,
    // displacement.
    view = finder.findRequiredView(source, R.id.car_brand, "field 'car_brand'");
    target.car_brand = finder.castView(view, R.id.car_brand, "field 'car_brand'");
    view = finder.findRequiredView(source, R.id.car_grade, "field 'car_grade'");
    target.car_grade = finder.castView(view, R.id.car_grade, "field 'car_grade'");
    view = finder.findRequiredView(source, R.id.car_style, "field 'car_style'");
    target.car_style = finder.castView(view, R.id.car_style, "field 'car_style'");
    view = finder.findRequiredView(source, R.id.car_displacement, "field 'car_displacement'");
    target.car_displacement = finder.castView(view, R.id.car_displacement, "field 'car_displacement'");
    // castView returns the type of the assigned field, so a layout view of another type fails here
    // rather than later.
    view = finder.findRequiredView(source, R.id.car_item_icon, "field 'car_item_icon'");
    target.car_item_icon = finder.castView(view, R.id.car_item_icon, "field 'car_item_icon'");
    // The selection check box, whose click listener and checked state refreshUI sets.
    view = finder.findRequiredView(source, R.id.my_car_state, "field 'my_car_state'");
    target.my_car_state = finder.castView(view, R.id.my_car_state, "field 'my_car_state'");
    // The activation button, which refreshUI shows or hides per car.
    view = finder.findRequiredView(source, R.id.carlist_jhhz_btn, "field 'carlist_jhhz_btn'");
    target.carlist_jhhz_btn = finder.castView(view, R.id.carlist_jhhz_btn, "field 'carlist_jhhz_btn'");
  }

  /**
   * After unbind, refreshUI must not run on this holder, because every field it writes is null.
   */
  @Override public void unbind(T target) {
    target.car_brand = null;
    target.car_grade = null;
    target.car_style = null;
    target.car_displacement = null;
    target.car_item_icon = null;
    target.my_car_state = null;
    target.carlist_jhhz_btn = null;
  }
}
