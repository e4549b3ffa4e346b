/*
 * Connects TrafficStationActivity's title bar, its two text fields, the recharge list and the page
 * status layout to views in the inflated layout. bind finds each id in the source, casts the view
 * to the field's type and stores it on the target. unbind resets the same five fields to null, so
 * the activity no longer holds the views.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class TrafficStationActivity$$ViewBinder<T extends TrafficStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_car_number, "field 'flow_car_number'");
    target.flow_car_number = finder.castView(view, R.id.flow_car_number, "field 'flow_car_number'");
    view = finder.findRequiredView(source, R.id.device_flow_number, "field 'device_flow_number'");
    target.device_flow_number = finder.castView(view, R.id.device_flow_number, "field 'device_flow_number'");
    view = finder.findRequiredView(source, R.id.flow_recharge_lv, "field 'flow_recharge_lv'");
    target.flow_recharge_lv = finder.castView(view, R.id.flow_recharge_lv, "field 'flow_recharge_lv'");
    view = finder.findRequiredView(source, R.id.psl_traffic_station, "field 'psl_traffic_station'");
    target.psl_traffic_station = finder.castView(view, R.id.psl_traffic_station, "field 'psl_traffic_station'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Every field bound above is cleared here, so a field added to bind needs a matching line in
   * this method.
   */
  @Override public void unbind(T target) {
    target.flow_car_number = null;
    target.device_flow_number = null;
    target.flow_recharge_lv = null;
    target.psl_traffic_station = null;
    target.gtl_base = null;
  }
}
