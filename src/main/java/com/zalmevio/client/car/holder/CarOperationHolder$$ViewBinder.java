/*
 * Binds the four CarModelView tiles of CarOperationHolder to the views with the matching ids in an
 * inflated layout, and drops those references again on unbind. ButterKnife.bind(holder, view) in
 * the holder is what runs bind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarOperationHolder$$ViewBinder<T extends com.zalmevio.client.car.holder.CarOperationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout.
    // castView fails the same way if the view found is not a CarModelView.
    view = finder.findRequiredView(source, R.id.cmv_drive_analyze, "field 'cmv_drive_analyze'");
    target.cmv_drive_analyze = finder.castView(view, R.id.cmv_drive_analyze, "field 'cmv_drive_analyze'");
    view = finder.findRequiredView(source, R.id.cmv_car_position, "field 'cmv_car_position'");
    target.cmv_car_position = finder.castView(view, R.id.cmv_car_position, "field 'cmv_car_position'");
    view = finder.findRequiredView(source, R.id.cmv_clear_code, "field 'cmv_clear_code'");
    target.cmv_clear_code = finder.castView(view, R.id.cmv_clear_code, "field 'cmv_clear_code'");
    view = finder.findRequiredView(source, R.id.cmv_alarm_toggle, "field 'cmv_alarm_toggle'");
    target.cmv_alarm_toggle = finder.castView(view, R.id.cmv_alarm_toggle, "field 'cmv_alarm_toggle'");
  }

  /**
   * Nulls every bound field so the holder no longer references the layout's views.
   */
  @Override public void unbind(T target) {
    target.cmv_drive_analyze = null;
    target.cmv_car_position = null;
    target.cmv_clear_code = null;
    target.cmv_alarm_toggle = null;
  }
}
