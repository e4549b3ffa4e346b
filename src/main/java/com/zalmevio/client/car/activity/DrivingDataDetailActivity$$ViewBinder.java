/*
 * Looks up each view the trip detail screen needs inside the given source by resource id and
 * stores it, cast to the field's declared type, into the matching field of the target activity;
 * unbind clears the same fields again. The activity's getContentView triggers this binding through
 * ButterKnife.bind, so every bound field is set before the activity's own setup code reads it.
 * Each lookup is required, so a layout lacking any of the twelve ids fails at bind time with the
 * quoted field name in the message instead of leaving a null field.
 */
package com.zalmevio.client.car.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DrivingDataDetailActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.DrivingDataDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair finds the view and then casts it,
    // and the quoted description only feeds error messages.
    View view;
    view = finder.findRequiredView(source, R.id.car_map_detail, "field 'car_map_detail'");
    target.car_map_detail = finder.castView(view, R.id.car_map_detail, "field 'car_map_detail'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_dssc, "field 'xcjl_xq_dssc'");
    target.xcjl_xq_dssc = finder.castView(view, R.id.xcjl_xq_dssc, "field 'xcjl_xq_dssc'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_pjsd, "field 'xcjl_xq_pjsd'");
    target.xcjl_xq_pjsd = finder.castView(view, R.id.xcjl_xq_pjsd, "field 'xcjl_xq_pjsd'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_pjyh, "field 'xcjl_xq_pjyh'");
    target.xcjl_xq_pjyh = finder.castView(view, R.id.xcjl_xq_pjyh, "field 'xcjl_xq_pjyh'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_sc, "field 'xcjl_xq_sc'");
    target.xcjl_xq_sc = finder.castView(view, R.id.xcjl_xq_sc, "field 'xcjl_xq_sc'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_lc, "field 'xcjl_xq_lc'");
    target.xcjl_xq_lc = finder.castView(view, R.id.xcjl_xq_lc, "field 'xcjl_xq_lc'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_yh, "field 'xcjl_xq_yh'");
    target.xcjl_xq_yh = finder.castView(view, R.id.xcjl_xq_yh, "field 'xcjl_xq_yh'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_end_time, "field 'xcjl_xq_end_time'");
    target.xcjl_xq_end_time = finder.castView(view, R.id.xcjl_xq_end_time, "field 'xcjl_xq_end_time'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_jijiasu_btn, "field 'xcjl_xq_jijiasu_btn'");
    target.xcjl_xq_jijiasu_btn = finder.castView(view, R.id.xcjl_xq_jijiasu_btn, "field 'xcjl_xq_jijiasu_btn'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_jijiansu_btn, "field 'xcjl_xq_jijiansu_btn'");
    target.xcjl_xq_jijiansu_btn = finder.castView(view, R.id.xcjl_xq_jijiansu_btn, "field 'xcjl_xq_jijiansu_btn'");
    view = finder.findRequiredView(source, R.id.xcjl_xq_chaosu_btn, "field 'xcjl_xq_chaosu_btn'");
    target.xcjl_xq_chaosu_btn = finder.castView(view, R.id.xcjl_xq_chaosu_btn, "field 'xcjl_xq_chaosu_btn'");
    view = finder.findRequiredView(source, R.id.rl_no_gps, "field 'rl_no_gps'");
    target.rl_no_gps = finder.castView(view, R.id.rl_no_gps, "field 'rl_no_gps'");
  }

  /**
   * Nulls all twelve bound fields so the target stops holding its views; any later use of them in
   * the activity dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.car_map_detail = null;
    target.xcjl_xq_dssc = null;
    target.xcjl_xq_pjsd = null;
    target.xcjl_xq_pjyh = null;
    target.xcjl_xq_sc = null;
    target.xcjl_xq_lc = null;
    target.xcjl_xq_yh = null;
    target.xcjl_xq_end_time = null;
    target.xcjl_xq_jijiasu_btn = null;
    target.xcjl_xq_jijiansu_btn = null;
    target.xcjl_xq_chaosu_btn = null;
    target.rl_no_gps = null;
  }
}
