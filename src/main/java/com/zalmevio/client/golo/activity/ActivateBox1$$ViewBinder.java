/*
 * Copies four views out of an inflated source into the matching ActivateBox1 fields, and clears
 * them again on unbind. bind looks up each id with findRequiredView, which fails with the quoted
 * field name if the id is absent. castView then checks that the view has the field's declared
 * type. unbind sets the same four fields to null, so the target no longer holds them.
 */
package com.zalmevio.client.golo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class ActivateBox1$$ViewBinder<T extends ActivateBox1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.obd_ui01_phone, "field 'obd_ui01_phone'");
    target.obd_ui01_phone = (EditText) finder.castView(view, R.id.obd_ui01_phone, "field 'obd_ui01_phone'");
    view = (View) finder.findRequiredView(source, R.id.obd_ui01_code, "field 'obd_ui01_code'");
    target.obd_ui01_code = (EditText) finder.castView(view, R.id.obd_ui01_code, "field 'obd_ui01_code'");
    view = (View) finder.findRequiredView(source, R.id.activate_obd_01_sm, "field 'activate_obd_01_sm'");
    target.activate_obd_01_sm = (ImageView) finder.castView(view, R.id.activate_obd_01_sm, "field 'activate_obd_01_sm'");
    view = (View) finder.findRequiredView(source, R.id.activate_box_step_01, "field 'activate_box_step_01'");
    target.activate_box_step_01 = (RelativeLayout) finder.castView(view, R.id.activate_box_step_01, "field 'activate_box_step_01'");
  }

  /**
   * Must cover every field that bind sets, so a field added to bind also has to be added here.
   */
  @Override public void unbind(T target) {
    target.obd_ui01_phone = null;
    target.obd_ui01_code = null;
    target.activate_obd_01_sm = null;
    target.activate_box_step_01 = null;
  }
}
