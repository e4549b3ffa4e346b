/*
 * Binds the seven views of the driving-data activity to its fields and releases them again. bind
 * finds each view by resource id in the source and casts it to the field's widget type; unbind
 * sets the same seven fields back to null.
 */
package com.zalmevio.client.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class DrivingDataActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.DrivingDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast with castView. The quoted field
   * name is the description ButterKnife reports if the view is absent or has the wrong type, so a
   * missing id stops binding instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    target.left_jsxf_tv = (TextView) finder.castView(view, R.id.left_jsxf_tv, "field 'left_jsxf_tv'");
    view = (View) finder.findRequiredView(source, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    target.center_jsfx_iv = (ImageView) finder.castView(view, R.id.center_jsfx_iv, "field 'center_jsfx_iv'");
    view = (View) finder.findRequiredView(source, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    target.center_jsfx_tv = (TextView) finder.castView(view, R.id.center_jsfx_tv, "field 'center_jsfx_tv'");
    view = (View) finder.findRequiredView(source, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    target.center_jsfx_ll = (LinearLayout) finder.castView(view, R.id.center_jsfx_ll, "field 'center_jsfx_ll'");
    view = (View) finder.findRequiredView(source, R.id.rl_statics_record, "field 'rl_statics_record'");
    target.rl_statics_record = (RelativeLayout) finder.castView(view, R.id.rl_statics_record, "field 'rl_statics_record'");
    view = (View) finder.findRequiredView(source, R.id.rl_statics_day, "field 'rl_statics_day'");
    target.rl_statics_day = (RelativeLayout) finder.castView(view, R.id.rl_statics_day, "field 'rl_statics_day'");
    view = (View) finder.findRequiredView(source, R.id.right_jsfx_ll, "field 'right_jsfx_ll'");
    target.right_jsfx_ll = (LinearLayout) finder.castView(view, R.id.right_jsfx_ll, "field 'right_jsfx_ll'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.left_jsxf_tv = null;
    target.center_jsfx_iv = null;
    target.center_jsfx_tv = null;
    target.center_jsfx_ll = null;
    target.rl_statics_record = null;
    target.rl_statics_day = null;
    target.right_jsfx_ll = null;
  }
}
