/*
 * Connects DeviceMangerActivity's seven view fields (a TextView, two Buttons and four
 * CarItemViews) to the views of its layout for ButterKnife. bind finds each required id in source
 * and casts it to the field's type; unbind nulls the same seven fields.
 */
package com.zalmevio.client.golo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.CarItemView;

public class DeviceMangerActivity$$ViewBinder<T extends DeviceMangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until it is cast and stored, so the order of the pairs
    // does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.obd_install_box, "field 'obd_install_box'");
    // The description string is what the finder reports when the id is missing or the view has a
    // different type.
    target.obd_install_box = (TextView) finder.castView(view, R.id.obd_install_box, "field 'obd_install_box'");
    view = finder.findRequiredView(source, R.id.obd_exit_btn, "field 'obd_exit_btn'");
    target.obd_exit_btn = (Button) finder.castView(view, R.id.obd_exit_btn, "field 'obd_exit_btn'");
    view = finder.findRequiredView(source, R.id.change_obd_btn, "field 'change_obd_btn'");
    target.change_obd_btn = (Button) finder.castView(view, R.id.change_obd_btn, "field 'change_obd_btn'");
    view = finder.findRequiredView(source, R.id.civ_serial_num, "field 'civ_serial_num'");
    target.civ_serial_num = (CarItemView) finder.castView(view, R.id.civ_serial_num, "field 'civ_serial_num'");
    view = finder.findRequiredView(source, R.id.civ_active_time, "field 'civ_active_time'");
    target.civ_active_time = (CarItemView) finder.castView(view, R.id.civ_active_time, "field 'civ_active_time'");
    view = finder.findRequiredView(source, R.id.civ_current_version, "field 'civ_current_version'");
    target.civ_current_version = (CarItemView) finder.castView(view, R.id.civ_current_version, "field 'civ_current_version'");
    view = finder.findRequiredView(source, R.id.civ_release_date, "field 'civ_release_date'");
    target.civ_release_date = (CarItemView) finder.castView(view, R.id.civ_release_date, "field 'civ_release_date'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, leaving the activity without references to the
    // layout's views.
    target.obd_install_box = null;
    target.obd_exit_btn = null;
    target.change_obd_btn = null;
    target.civ_serial_num = null;
    target.civ_active_time = null;
    target.civ_current_version = null;
    target.civ_release_date = null;
  }
}
