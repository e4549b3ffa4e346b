/*
 * Binds the data top-up screen's plate-number text, device-number text and goods list by resource
 * id into the activity's fields, and clears them on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TrafficStationActivity$$ViewBinder<T extends TrafficStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id and uses the quoted field name in that error, while
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.flow_car_number, "field 'flow_car_number'");
    target.flow_car_number = finder.castView(view, R.id.flow_car_number, "field 'flow_car_number'");
    view = finder.findRequiredView(source, R.id.device_flow_number, "field 'device_flow_number'");
    target.device_flow_number = finder.castView(view, R.id.device_flow_number, "field 'device_flow_number'");
    view = finder.findRequiredView(source, R.id.flow_recharge_lv, "field 'flow_recharge_lv'");
    target.flow_recharge_lv = finder.castView(view, R.id.flow_recharge_lv, "field 'flow_recharge_lv'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields releases the activity's references to views no longer in use.
    target.flow_car_number = null;
    target.device_flow_number = null;
    target.flow_recharge_lv = null;
  }
}
