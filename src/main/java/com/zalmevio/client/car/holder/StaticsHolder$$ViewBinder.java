/*
 * Wires the holder's eleven view fields to views found in an inflated layout, and later releases
 * them. bind looks up each id in the source through the finder, whose findRequiredView fails when
 * the id is absent. castView then converts the view to the field's declared type. unbind sets the
 * same eleven fields back to null, so bind has to run before the holder touches any of them, and
 * they are unusable again after unbind.
 */
package com.zalmevio.client.car.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * The type bound T lets one binder serve StaticsHolder and any subclass, because every field it
 * assigns is declared there.
 */
public class StaticsHolder$$ViewBinder<T extends StaticsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the view is missing or has the
    // wrong type; it plays no part in the lookup itself.
    view = finder.findRequiredView(source, R.id.trip_current_day, "field 'trip_current_day'");
    target.trip_current_day = finder.castView(view, R.id.trip_current_day, "field 'trip_current_day'");
    view = finder.findRequiredView(source, R.id.trip_current_oil, "field 'trip_current_oil'");
    target.trip_current_oil = finder.castView(view, R.id.trip_current_oil, "field 'trip_current_oil'");
    view = finder.findRequiredView(source, R.id.trip_current_drive_time, "field 'trip_current_drive_time'");
    target.trip_current_drive_time = finder.castView(view, R.id.trip_current_drive_time, "field 'trip_current_drive_time'");
    view = finder.findRequiredView(source, R.id.dssc_tv, "field 'dssc_tv'");
    target.dssc_tv = finder.castView(view, R.id.dssc_tv, "field 'dssc_tv'");
    view = finder.findRequiredView(source, R.id.dszb_tv, "field 'dszb_tv'");
    target.dszb_tv = finder.castView(view, R.id.dszb_tv, "field 'dszb_tv'");
    view = finder.findRequiredView(source, R.id.pjyh_tv, "field 'pjyh_tv'");
    target.pjyh_tv = finder.castView(view, R.id.pjyh_tv, "field 'pjyh_tv'");
    view = finder.findRequiredView(source, R.id.yccs_tv, "field 'yccs_tv'");
    target.yccs_tv = finder.castView(view, R.id.yccs_tv, "field 'yccs_tv'");
    view = finder.findRequiredView(source, R.id.pjsd_tv, "field 'pjsd_tv'");
    target.pjsd_tv = finder.castView(view, R.id.pjsd_tv, "field 'pjsd_tv'");
    view = finder.findRequiredView(source, R.id.jijiansu_btn, "field 'jijiansu_btn'");
    target.jijiansu_btn = finder.castView(view, R.id.jijiansu_btn, "field 'jijiansu_btn'");
    view = finder.findRequiredView(source, R.id.jijiasu_btn, "field 'jijiasu_btn'");
    target.jijiasu_btn = finder.castView(view, R.id.jijiasu_btn, "field 'jijiasu_btn'");
    view = finder.findRequiredView(source, R.id.chaosu_btn, "field 'chaosu_btn'");
    target.chaosu_btn = finder.castView(view, R.id.chaosu_btn, "field 'chaosu_btn'");
  }

  @Override public void unbind(T target) {
    target.trip_current_day = null;
    target.trip_current_oil = null;
    target.trip_current_drive_time = null;
    target.dssc_tv = null;
    target.dszb_tv = null;
    target.pjyh_tv = null;
    target.yccs_tv = null;
    target.pjsd_tv = null;
    target.jijiansu_btn = null;
    target.jijiasu_btn = null;
    target.chaosu_btn = null;
  }
}
