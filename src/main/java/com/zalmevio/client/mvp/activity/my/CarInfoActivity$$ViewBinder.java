/*
 * Connects CarInfoActivity's annotated fields to the views of an inflated layout. bind asks the
 * finder for each of the fifteen ids in source through findRequiredView, so an id missing from the
 * layout fails with an error naming the field. castView then converts the view to the field's
 * declared type and stores it on target. unbind sets the same fifteen fields back to null, so it
 * must clear every field that bind assigns.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * Generic over T so one binder also serves subclasses of CarInfoActivity; because it assigns the
 * fields directly, they must stay visible to this class, which sits in the same package.
 */
public class CarInfoActivity$$ViewBinder<T extends CarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup repeats the id and the description string so that, if the view found under that
    // id is not of the field's type, castView can report which field and id failed.
    target.carinfo_pl = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_pl, "field 'carinfo_pl'"), R.id.carinfo_pl, "field 'carinfo_pl'");
    target.carinfo_cphm = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_cphm, "field 'carinfo_cphm'"), R.id.carinfo_cphm, "field 'carinfo_cphm'");
    target.carinfo_ryxh = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_ryxh, "field 'carinfo_ryxh'"), R.id.carinfo_ryxh, "field 'carinfo_ryxh'");
    target.carinfo_fdjh = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_fdjh, "field 'carinfo_fdjh'"), R.id.carinfo_fdjh, "field 'carinfo_fdjh'");
    target.car_info_show_vin = finder.castView((View) finder.findRequiredView(source, R.id.car_info_show_vin, "field 'car_info_show_vin'"), R.id.car_info_show_vin, "field 'car_info_show_vin'");
    target.carinfo_hzgl = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_hzgl, "field 'carinfo_hzgl'"), R.id.carinfo_hzgl, "field 'carinfo_hzgl'");
    target.carinfo_xszxx = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_xszxx, "field 'carinfo_xszxx'"), R.id.carinfo_xszxx, "field 'carinfo_xszxx'");
    target.carinfo_yczl = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_yczl, "field 'carinfo_yczl'"), R.id.carinfo_yczl, "field 'carinfo_yczl'");
    target.carinfo_item_icon = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_item_icon, "field 'carinfo_item_icon'"), R.id.carinfo_item_icon, "field 'carinfo_item_icon'");
    target.carinfo_brand = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_brand, "field 'carinfo_brand'"), R.id.carinfo_brand, "field 'carinfo_brand'");
    target.carinfo_grade = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_grade, "field 'carinfo_grade'"), R.id.carinfo_grade, "field 'carinfo_grade'");
    target.carinfo_displacement = finder.castView((View) finder.findRequiredView(source, R.id.carinfo_displacement, "field 'carinfo_displacement'"), R.id.carinfo_displacement, "field 'carinfo_displacement'");
    target.tv_car_setting = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_setting, "field 'tv_car_setting'"), R.id.tv_car_setting, "field 'tv_car_setting'");
    target.psl_car_info = finder.castView((View) finder.findRequiredView(source, R.id.psl_car_info, "field 'psl_car_info'"), R.id.psl_car_info, "field 'psl_car_info'");
    target.gtl_base = finder.castView((View) finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'"), R.id.gtl_base, "field 'gtl_base'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields read null until bind runs again, so nothing that
    // touches them, such as showCar, may run in between.
    target.carinfo_pl = null;
    target.carinfo_cphm = null;
    target.carinfo_ryxh = null;
    target.carinfo_fdjh = null;
    target.car_info_show_vin = null;
    target.carinfo_hzgl = null;
    target.carinfo_xszxx = null;
    target.carinfo_yczl = null;
    target.carinfo_item_icon = null;
    target.carinfo_brand = null;
    target.carinfo_grade = null;
    target.carinfo_displacement = null;
    target.tv_car_setting = null;
    target.psl_car_info = null;
    target.gtl_base = null;
  }
}
