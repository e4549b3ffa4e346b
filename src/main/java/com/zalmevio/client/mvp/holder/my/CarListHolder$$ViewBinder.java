/*
 * Fills and clears the six view fields of a CarListHolder row. bind looks up each id inside the
 * source with findRequiredView, which fails with the quoted field name if the view is absent.
 * castView then assigns the view as the field's declared type: TextView, ImageView, CheckBox or
 * LinearLayout. unbind sets the same six fields back to null.
 */
package com.zalmevio.client.mvp.holder.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarListHolder$$ViewBinder<T extends CarListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_brand, "field 'car_brand'");
    target.car_brand = finder.castView(view, R.id.car_brand, "field 'car_brand'");
    view = finder.findRequiredView(source, R.id.car_style, "field 'car_style'");
    target.car_style = finder.castView(view, R.id.car_style, "field 'car_style'");
    view = finder.findRequiredView(source, R.id.car_item_icon, "field 'car_item_icon'");
    target.car_item_icon = finder.castView(view, R.id.car_item_icon, "field 'car_item_icon'");
    view = finder.findRequiredView(source, R.id.my_car_state, "field 'my_car_state'");
    target.my_car_state = finder.castView(view, R.id.my_car_state, "field 'my_car_state'");
    view = finder.findRequiredView(source, R.id.ll_show_obd, "field 'll_show_obd'");
    target.ll_show_obd = finder.castView(view, R.id.ll_show_obd, "field 'll_show_obd'");
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'tv_plate_number'");
    target.tv_plate_number = finder.castView(view, R.id.tv_plate_number, "field 'tv_plate_number'");
  }

  /**
   * Clears every field that bind sets, so the holder keeps no view references once unbound; keep
   * both lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.car_brand = null;
    target.car_style = null;
    target.car_item_icon = null;
    target.my_car_state = null;
    target.ll_show_obd = null;
    target.tv_plate_number = null;
  }
}
