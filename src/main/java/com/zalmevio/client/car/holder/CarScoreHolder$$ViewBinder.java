/*
 * Binds the score ring and two text views of CarScoreHolder to their layout views, and clears them
 * on unbind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarScoreHolder$$ViewBinder<T extends com.zalmevio.client.car.holder.CarScoreHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpv_score, "field 'cpv_score'");
    target.cpv_score = finder.castView(view, R.id.cpv_score, "field 'cpv_score'");
    // The trouble-code count field car_gzm_num is read from R.id.car_trouble_codes_num. Errors
    // name the field, not the id.
    view = finder.findRequiredView(source, R.id.car_trouble_codes_num, "field 'car_gzm_num'");
    target.car_gzm_num = finder.castView(view, R.id.car_trouble_codes_num, "field 'car_gzm_num'");
    view = finder.findRequiredView(source, R.id.tv_car_detection, "field 'tv_car_detection'");
    target.tv_car_detection = finder.castView(view, R.id.tv_car_detection, "field 'tv_car_detection'");
  }

  /**
   * Clears all three bound fields.
   */
  @Override public void unbind(T target) {
    target.cpv_score = null;
    target.car_gzm_num = null;
    target.tv_car_detection = null;
  }
}
