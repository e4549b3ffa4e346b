/*
 * Connects CarInfoActivity's annotated view fields to the views of an inflated layout. bind looks
 * up each id in source through the finder and assigns the cast view to the matching field on
 * target, and unbind clears those same fields. The fields set in bind and the fields cleared in
 * unbind must stay in step: a field added to only one of them is either never filled or keeps
 * holding its view after unbinding.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;

public class CarInfoActivity$$ViewBinder<T extends CarInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids makes binding fail with
   * a message naming the field instead of leaving it null. castView converts the found View to the
   * declared field type, so an id whose view has a different class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carinfo_pl, "field 'carinfo_pl'");
    target.carinfo_pl = finder.castView(view, R.id.carinfo_pl, "field 'carinfo_pl'");
    view = finder.findRequiredView(source, R.id.carinfo_cphm, "field 'carinfo_cphm'");
    target.carinfo_cphm = finder.castView(view, R.id.carinfo_cphm, "field 'carinfo_cphm'");
    view = finder.findRequiredView(source, R.id.carinfo_ryxh, "field 'carinfo_ryxh'");
    target.carinfo_ryxh = finder.castView(view, R.id.carinfo_ryxh, "field 'carinfo_ryxh'");
    view = finder.findRequiredView(source, R.id.carinfo_fdjh, "field 'carinfo_fdjh'");
    target.carinfo_fdjh = finder.castView(view, R.id.carinfo_fdjh, "field 'carinfo_fdjh'");
    view = finder.findRequiredView(source, R.id.car_info_show_vin, "field 'car_info_show_vin'");
    target.car_info_show_vin = finder.castView(view, R.id.car_info_show_vin, "field 'car_info_show_vin'");
    view = finder.findRequiredView(source, R.id.carinfo_hzgl, "field 'carinfo_hzgl'");
    target.carinfo_hzgl = finder.castView(view, R.id.carinfo_hzgl, "field 'carinfo_hzgl'");
    view = finder.findRequiredView(source, R.id.carinfo_yczl, "field 'carinfo_yczl'");
    target.carinfo_yczl = finder.castView(view, R.id.carinfo_yczl, "field 'carinfo_yczl'");
    view = finder.findRequiredView(source, R.id.carinfo_item_icon, "field 'carinfo_item_icon'");
    target.carinfo_item_icon = finder.castView(view, R.id.carinfo_item_icon, "field 'carinfo_item_icon'");
    view = finder.findRequiredView(source, R.id.carinfo_brand, "field 'carinfo_brand'");
    target.carinfo_brand = finder.castView(view, R.id.carinfo_brand, "field 'carinfo_brand'");
    view = finder.findRequiredView(source, R.id.carinfo_grade, "field 'carinfo_grade'");
    target.carinfo_grade = finder.castView(view, R.id.carinfo_grade, "field 'carinfo_grade'");
    view = finder.findRequiredView(source, R.id.carinfo_displacement, "field 'carinfo_displacement'");
    target.carinfo_displacement = finder.castView(view, R.id.carinfo_displacement, "field 'carinfo_displacement'");
  }

  /**
   * Drops the target's references to its views so the activity no longer holds the layout after
   * unbinding; the target must not use these fields afterwards.
   */
  @Override public void unbind(T target) {
    target.carinfo_pl = null;
    target.carinfo_cphm = null;
    target.carinfo_ryxh = null;
    target.carinfo_fdjh = null;
    target.car_info_show_vin = null;
    target.carinfo_hzgl = null;
    target.carinfo_yczl = null;
    target.carinfo_item_icon = null;
    target.carinfo_brand = null;
    target.carinfo_grade = null;
    target.carinfo_displacement = null;
  }
}
