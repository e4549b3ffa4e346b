package com.zalmevio.client.mvp.activity.obd;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DeviceMangerActivity$$ViewBinder<T extends DeviceMangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.obd_install_box, "field 'obd_install_box'");
    target.obd_install_box = finder.castView(view, R.id.obd_install_box, "field 'obd_install_box'");
    view = finder.findRequiredView(source, R.id.obd_exit_btn, "field 'obd_exit_btn'");
    target.obd_exit_btn = finder.castView(view, R.id.obd_exit_btn, "field 'obd_exit_btn'");
    view = finder.findRequiredView(source, R.id.civ_serial_num, "field 'civ_serial_num'");
    target.civ_serial_num = finder.castView(view, R.id.civ_serial_num, "field 'civ_serial_num'");
    view = finder.findRequiredView(source, R.id.civ_active_time, "field 'civ_active_time'");
    target.civ_active_time = finder.castView(view, R.id.civ_active_time, "field 'civ_active_time'");
    view = finder.findRequiredView(source, R.id.civ_current_version, "field 'civ_current_version'");
    target.civ_current_version = finder.castView(view, R.id.civ_current_version, "field 'civ_current_version'");
    view = finder.findRequiredView(source, R.id.civ_release_date, "field 'civ_release_date'");
    target.civ_release_date = finder.castView(view, R.id.civ_release_date, "field 'civ_release_date'");
    view = finder.findRequiredView(source, R.id.civ_obd_product, "field 'civ_obd_product'");
    target.civ_obd_product = finder.castView(view, R.id.civ_obd_product, "field 'civ_obd_product'");
    view = finder.findRequiredView(source, R.id.psl_device_manager, "field 'psl_device_manager'");
    target.psl_device_manager = finder.castView(view, R.id.psl_device_manager, "field 'psl_device_manager'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.obd_install_box = null;
    target.obd_exit_btn = null;
    target.civ_serial_num = null;
    target.civ_active_time = null;
    target.civ_current_version = null;
    target.civ_release_date = null;
    target.civ_obd_product = null;
    target.psl_device_manager = null;
    target.gtl_base = null;
  }
}
