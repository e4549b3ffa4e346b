/*
 * Wires eight views of the add-car screen into AddCarActivity's fields and clears them again. bind
 * looks up each view by its resource ID in the given source and casts it to the field's type.
 * unbind nulls the same eight fields, so the activity stops holding the views.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.ModifyCarItem;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. ButterKnife's findRequiredView throws an exception
   * naming the quoted field when the ID is absent, and castView fails the same way when the view
   * is not of the field's declared type, so a layout mismatch surfaces as soon as binding runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addcar_city_jc, "field 'addcar_city_jc'");
    target.addcar_city_jc = finder.castView(view, R.id.addcar_city_jc, "field 'addcar_city_jc'");
    view = finder.findRequiredView(source, R.id.add_car_ppcx, "field 'add_car_ppcx'");
    target.add_car_ppcx = finder.castView(view, R.id.add_car_ppcx, "field 'add_car_ppcx'");
    view = finder.findRequiredView(source, R.id.add_car_chexing, "field 'add_car_chexing'");
    target.add_car_chexing = finder.castView(view, R.id.add_car_chexing, "field 'add_car_chexing'");
    view = finder.findRequiredView(source, R.id.add_car_ryxh, "field 'add_car_ryxh'");
    target.add_car_ryxh = finder.castView(view, R.id.add_car_ryxh, "field 'add_car_ryxh'");
    view = finder.findRequiredView(source, R.id.add_car_cphm_arrow, "field 'add_car_cphm_arrow'");
    target.add_car_cphm_arrow = finder.castView(view, R.id.add_car_cphm_arrow, "field 'add_car_cphm_arrow'");
    view = finder.findRequiredView(source, R.id.add_carinfo_lc, "field 'add_carinfo_lc'");
    target.add_carinfo_lc = finder.castView(view, R.id.add_carinfo_lc, "field 'add_carinfo_lc'");
    view = finder.findRequiredView(source, R.id.add_carinfo_fdjh, "field 'add_carinfo_fdjh'");
    target.add_carinfo_fdjh = finder.castView(view, R.id.add_carinfo_fdjh, "field 'add_carinfo_fdjh'");
    view = finder.findRequiredView(source, R.id.add_carinfo_cjh, "field 'add_carinfo_cjh'");
    target.add_carinfo_cjh = finder.castView(view, R.id.add_carinfo_cjh, "field 'add_carinfo_cjh'");
  }

  /**
   * Clears exactly the fields assigned in bind; a field added there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.addcar_city_jc = null;
    target.add_car_ppcx = null;
    target.add_car_chexing = null;
    target.add_car_ryxh = null;
    target.add_car_cphm_arrow = null;
    target.add_carinfo_lc = null;
    target.add_carinfo_fdjh = null;
    target.add_carinfo_cjh = null;
  }
}
