/*
 * Connects the views of the car add/edit screen to the matching fields of a ModifyCarInfoActivity,
 * and clears them again. bind looks up each layout id in the source through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. unbind sets
 * those same twenty fields back to null. bind has to run after the layout holding all these ids
 * has been inflated, because every lookup is required.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The type bound is T rather than the activity itself, so a subclass of ModifyCarInfoActivity can
 * reuse this binder for the inherited fields.
 */
public class ModifyCarInfoActivity$$ViewBinder<T extends com.zalmevio.client.mvp.activity.my.ModifyCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'cet_brand'" so that the error raised for a
   * missing id names the field. castView then checks the found view against the field's type, so a
   * layout whose view at an id has a different class fails here, at bind time, instead of later at
   * first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and assigned.
    View view;
    view = finder.findRequiredView(source, R.id.cet_brand, "field 'cet_brand'");
    target.cet_brand = finder.castView(view, R.id.cet_brand, "field 'cet_brand'");
    view = finder.findRequiredView(source, R.id.cet_style, "field 'cet_style'");
    target.cet_style = finder.castView(view, R.id.cet_style, "field 'cet_style'");
    view = finder.findRequiredView(source, R.id.et_plate_number, "field 'et_plate_number'");
    target.et_plate_number = finder.castView(view, R.id.et_plate_number, "field 'et_plate_number'");
    view = finder.findRequiredView(source, R.id.cet_oil, "field 'cet_oil'");
    target.cet_oil = finder.castView(view, R.id.cet_oil, "field 'cet_oil'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
    target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
    view = finder.findRequiredView(source, R.id.add_carinfo_lc, "field 'add_carinfo_lc'");
    target.add_carinfo_lc = finder.castView(view, R.id.add_carinfo_lc, "field 'add_carinfo_lc'");
    view = finder.findRequiredView(source, R.id.add_carinfo_fdjh, "field 'add_carinfo_fdjh'");
    target.add_carinfo_fdjh = finder.castView(view, R.id.add_carinfo_fdjh, "field 'add_carinfo_fdjh'");
    view = finder.findRequiredView(source, R.id.add_carinfo_cjh, "field 'add_carinfo_cjh'");
    target.add_carinfo_cjh = finder.castView(view, R.id.add_carinfo_cjh, "field 'add_carinfo_cjh'");
    view = finder.findRequiredView(source, R.id.ll_area_keyboard, "field 'll_area_keyboard'");
    target.ll_area_keyboard = finder.castView(view, R.id.ll_area_keyboard, "field 'll_area_keyboard'");
    view = finder.findRequiredView(source, R.id.iv_arrow_area, "field 'iv_arrow_area'");
    target.iv_arrow_area = finder.castView(view, R.id.iv_arrow_area, "field 'iv_arrow_area'");
    view = finder.findRequiredView(source, R.id.iv_arrow_plate_number, "field 'iv_arrow_plate_number'");
    target.iv_arrow_plate_number = finder.castView(view, R.id.iv_arrow_plate_number, "field 'iv_arrow_plate_number'");
    view = finder.findRequiredView(source, R.id.ll_oil, "field 'll_oil'");
    target.ll_oil = finder.castView(view, R.id.ll_oil, "field 'll_oil'");
    view = finder.findRequiredView(source, R.id.tv_oil_sure, "field 'tv_oil_sure'");
    target.tv_oil_sure = finder.castView(view, R.id.tv_oil_sure, "field 'tv_oil_sure'");
    view = finder.findRequiredView(source, R.id.wv_oil, "field 'wv_oil'");
    target.wv_oil = finder.castView(view, R.id.wv_oil, "field 'wv_oil'");
    view = finder.findRequiredView(source, R.id.pkv, "field 'pkv'");
    target.pkv = finder.castView(view, R.id.pkv, "field 'pkv'");
    view = finder.findRequiredView(source, R.id.akv, "field 'akv'");
    target.akv = finder.castView(view, R.id.akv, "field 'akv'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tv_lock'");
    target.tv_lock = finder.castView(view, R.id.tv_lock, "field 'tv_lock'");
    view = finder.findRequiredView(source, R.id.psl_modify_car_info, "field 'psl_modify_car_info'");
    target.psl_modify_car_info = finder.castView(view, R.id.psl_modify_car_info, "field 'psl_modify_car_info'");
  }

  /**
   * Nulling every field stops the target from keeping references to the inflated view tree after
   * unbinding. The list matches the fields assigned in bind one for one, so a field added to bind
   * needs a line here too.
   */
  @Override
  public void unbind(T target) {
    target.cet_brand = null;
    target.cet_style = null;
    target.et_plate_number = null;
    target.cet_oil = null;
    target.tv_area = null;
    target.ll_area = null;
    target.add_carinfo_lc = null;
    target.add_carinfo_fdjh = null;
    target.add_carinfo_cjh = null;
    target.ll_area_keyboard = null;
    target.iv_arrow_area = null;
    target.iv_arrow_plate_number = null;
    target.ll_oil = null;
    target.tv_oil_sure = null;
    target.wv_oil = null;
    target.pkv = null;
    target.akv = null;
    target.gtl_base = null;
    target.tv_lock = null;
    target.psl_modify_car_info = null;
  }
}
