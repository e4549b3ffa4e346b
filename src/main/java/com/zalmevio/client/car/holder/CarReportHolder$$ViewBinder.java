/*
 * Binds the seven views of a car report list item to CarReportHolder's public fields, and clears
 * them again on unbind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarReportHolder$$ViewBinder<T extends com.zalmevio.client.car.holder.CarReportHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in places: iv_carIcon comes from R.id.iv_item_caricon and
    // tv_car_num from R.id.tv_car_number. The message string names the field, so a missing or
    // mistyped view is reported by field name rather than by id.
    view = finder.findRequiredView(source, R.id.iv_item_caricon, "field 'iv_carIcon'");
    target.iv_carIcon = finder.castView(view, R.id.iv_item_caricon, "field 'iv_carIcon'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_num'");
    target.tv_car_num = finder.castView(view, R.id.tv_car_number, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    // The view under R.id.ll_score must be a RelativeLayout, or castView fails.
    target.ll_score = finder.castView(view, R.id.ll_score, "field 'll_score'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  /**
   * Releases all seven references taken in bind.
   */
  @Override public void unbind(T target) {
    target.iv_carIcon = null;
    target.tv_score = null;
    target.tv_status = null;
    target.tv_car_num = null;
    target.tv_date = null;
    target.ll_score = null;
    target.tv_info = null;
  }
}
