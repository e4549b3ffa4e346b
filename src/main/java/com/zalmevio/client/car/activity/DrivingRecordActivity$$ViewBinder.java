/*
 * Binds each view field of a DrivingRecordActivity to its view and later releases them, following
 * ButterKnife's ViewBinder contract. bind resolves thirteen layout ids against the given source
 * one after another and stores each cast result into the matching field. unbind sets the same
 * thirteen fields back to null. The field set in both methods must stay in step with the @Bind
 * annotations on the activity; a field added in one place but not the other stays bound or is
 * never filled.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.R;
import com.zalmevio.client.views.ExtendedListView;

/**
 * The type bound T extends DrivingRecordActivity, so this binder also serves subclasses, and every
 * field it touches must be visible from this package.
 */
public class DrivingRecordActivity$$ViewBinder<T extends DrivingRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks the id up in source and then casts it to the field's declared
   * type. The quoted string is the description ButterKnife puts in its error when a required view
   * is missing or has the wrong type. A layout without any of these ids makes binding fail rather
   * than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries a found view into the next castView call.
    View view;
    view = finder.findRequiredView(source, R.id.driving_record_listview, "field 'driving_record_listview'");
    target.driving_record_listview = finder.castView(view, R.id.driving_record_listview, "field 'driving_record_listview'");
    view = finder.findRequiredView(source, R.id.qtz_model_home_list_btn, "field 'qtz_model_home_list_btn'");
    target.qtz_model_home_list_btn = finder.castView(view, R.id.qtz_model_home_list_btn, "field 'qtz_model_home_list_btn'");
    view = finder.findRequiredView(source, R.id.qtz_model_home_map_btn, "field 'qtz_model_home_map_btn'");
    target.qtz_model_home_map_btn = finder.castView(view, R.id.qtz_model_home_map_btn, "field 'qtz_model_home_map_btn'");
    view = finder.findRequiredView(source, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    target.center_jsfx_iv = finder.castView(view, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    view = finder.findRequiredView(source, R.id.xcjl_item_car, "field 'xcjl_item_car'");
    target.xcjl_item_car = finder.castView(view, R.id.xcjl_item_car, "field 'xcjl_item_car'");
    view = finder.findRequiredView(source, R.id.my_zuji_iv, "field 'my_zuji_iv'");
    target.my_zuji_iv = finder.castView(view, R.id.my_zuji_iv, "field 'my_zuji_iv'");
    view = finder.findRequiredView(source, R.id.zujie_time, "field 'zujie_time'");
    target.zujie_time = finder.castView(view, R.id.zujie_time, "field 'zujie_time'");
    view = finder.findRequiredView(source, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    target.left_jsxf_tv = finder.castView(view, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    view = finder.findRequiredView(source, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    target.center_jsfx_tv = finder.castView(view, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    view = finder.findRequiredView(source, R.id.car_end, "field 'car_end'");
    target.car_end = finder.castView(view, R.id.car_end, "field 'car_end'");
    view = finder.findRequiredView(source, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    target.center_jsfx_ll = finder.castView(view, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    view = finder.findRequiredView(source, R.id.xcjl_item_ui_rl, "field 'xcjl_item_ui_rl'");
    target.xcjl_item_ui_rl = finder.castView(view, R.id.xcjl_item_ui_rl, "field 'xcjl_item_ui_rl'");
    view = finder.findRequiredView(source, R.id.no_cartrip_record_hint, "field 'no_cartrip_record_hint'");
    target.no_cartrip_record_hint = finder.castView(view, R.id.no_cartrip_record_hint, "field 'no_cartrip_record_hint'");
  }

  /**
   * Drops every reference bind stored so the activity no longer holds these views once unbinding
   * is done.
   */
  @Override public void unbind(T target) {
    target.driving_record_listview = null;
    target.qtz_model_home_list_btn = null;
    target.qtz_model_home_map_btn = null;
    target.center_jsfx_iv = null;
    target.xcjl_item_car = null;
    target.my_zuji_iv = null;
    target.zujie_time = null;
    target.left_jsxf_tv = null;
    target.center_jsfx_tv = null;
    target.car_end = null;
    target.center_jsfx_ll = null;
    target.xcjl_item_ui_rl = null;
    target.no_cartrip_record_hint = null;
  }
}
