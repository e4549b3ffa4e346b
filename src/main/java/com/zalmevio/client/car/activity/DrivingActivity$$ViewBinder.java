/*
 * Binds nine view fields of DrivingActivity to views in its layout, and clears them again. `bind`
 * handles the fields one at a time: it finds the required view by resource ID through the Finder,
 * then casts it to the field's declared type. The quoted field name is passed along so that a
 * missing or mistyped view can be reported against that field. `unbind` sets the same nine fields
 * back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;

public class DrivingActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.DrivingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapview, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    target.center_jsfx_ll = (LinearLayout) finder.castView(view, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    view = finder.findRequiredView(source, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    target.left_jsxf_tv = (TextView) finder.castView(view, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    view = finder.findRequiredView(source, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    target.center_jsfx_tv = (TextView) finder.castView(view, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    view = finder.findRequiredView(source, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    target.center_jsfx_iv = (ImageView) finder.castView(view, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    view = finder.findRequiredView(source, R.id.driving_jilu, "field 'driving_jilu'");
    target.driving_jilu = (LinearLayout) finder.castView(view, R.id.driving_jilu, "field 'driving_jilu'");
    view = finder.findRequiredView(source, R.id.driving_liuliang, "field 'driving_liuliang'");
    target.driving_liuliang = (LinearLayout) finder.castView(view, R.id.driving_liuliang, "field 'driving_liuliang'");
    view = finder.findRequiredView(source, R.id.tv_no_gps, "field 'tv_no_gps'");
    target.tv_no_gps = (RelativeLayout) finder.castView(view, R.id.tv_no_gps, "field 'tv_no_gps'");
    view = finder.findRequiredView(source, R.id.rl_current_speed, "field 'rl_current_speed'");
    target.rl_current_speed = (RelativeLayout) finder.castView(view, R.id.rl_current_speed, "field 'rl_current_speed'");
  }

  /**
   * Clears exactly the fields that `bind` assigned, so every field added to `bind` needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.center_jsfx_ll = null;
    target.left_jsxf_tv = null;
    target.center_jsfx_tv = null;
    target.center_jsfx_iv = null;
    target.driving_jilu = null;
    target.driving_liuliang = null;
    target.tv_no_gps = null;
    target.rl_current_speed = null;
  }
}
