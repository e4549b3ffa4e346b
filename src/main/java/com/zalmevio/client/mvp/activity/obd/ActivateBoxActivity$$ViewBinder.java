/*
 * Looks up each of the five views the activation screen needs by resource id and stores them in
 * the matching package-private fields of the target activity, then clears those same fields on
 * unbind. Fields are matched by name, so renaming a field in the activity needs matching changes
 * here.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ActivateBoxActivity$$ViewBinder<T extends ActivateBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.obd_ui01_phone, "field 'obd_ui01_phone'");
    target.obd_ui01_phone = finder.castView(view, R.id.obd_ui01_phone, "field 'obd_ui01_phone'");
    view = finder.findRequiredView(source, R.id.obd_ui01_code, "field 'obd_ui01_code'");
    target.obd_ui01_code = finder.castView(view, R.id.obd_ui01_code, "field 'obd_ui01_code'");
    view = finder.findRequiredView(source, R.id.activate_obd_01_sm, "field 'activate_obd_01_sm'");
    target.activate_obd_01_sm = finder.castView(view, R.id.activate_obd_01_sm, "field 'activate_obd_01_sm'");
    view = finder.findRequiredView(source, R.id.activate_box, "field 'activate_box'");
    target.activate_box = finder.castView(view, R.id.activate_box, "field 'activate_box'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  @Override public void unbind(T target) {
    target.obd_ui01_phone = null;
    target.obd_ui01_code = null;
    target.activate_obd_01_sm = null;
    target.activate_box = null;
    target.gtl_base = null;
  }
}
