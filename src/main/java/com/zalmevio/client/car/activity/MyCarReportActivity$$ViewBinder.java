/*
 * Looks up the view with id lv_car_report in the source and stores it, as an XListView, in the
 * target activity's field; unbind sets that field back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.XListView;

public class MyCarReportActivity$$ViewBinder<T extends MyCarReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_car_report, "field 'lv_car_report'");
    target.lv_car_report = finder.<XListView>castView(view, R.id.lv_car_report, "field 'lv_car_report'");
  }

  @Override public void unbind(T target) {
    target.lv_car_report = null;
  }
}
