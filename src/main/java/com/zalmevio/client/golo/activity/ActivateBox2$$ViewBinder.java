/*
 * Fills the three ActivateBox2 view fields from the inflated source and releases them on unbind.
 * Each lookup fails with the quoted field name if the id is missing, and castView checks the type,
 * so activate_box02_state must be an ActivateBoxTop in the layout.
 */
package com.zalmevio.client.golo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.ActivateBoxTop;

public class ActivateBox2$$ViewBinder<T extends ActivateBox2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activate_obd_find_vin, "field 'activate_obd_find_vin'");
    target.activate_obd_find_vin = (TextView) finder.castView(view, R.id.activate_obd_find_vin, "field 'activate_obd_find_vin'");
    view = (View) finder.findRequiredView(source, R.id.activate_box02_state, "field 'activate_box02_state'");
    target.activate_box02_state = (ActivateBoxTop) finder.castView(view, R.id.activate_box02_state, "field 'activate_box02_state'");
    view = (View) finder.findRequiredView(source, R.id.activate_box_vin, "field 'activate_box_vin'");
    target.activate_box_vin = (EditText) finder.castView(view, R.id.activate_box_vin, "field 'activate_box_vin'");
  }

  /**
   * Clears the same three fields that bind sets, leaving the target with no view references.
   */
  @Override public void unbind(T target) {
    target.activate_obd_find_vin = null;
    target.activate_box02_state = null;
    target.activate_box_vin = null;
  }
}
