/*
 * Connects ActivateBox3's six view fields to the views of its inflated layout for ButterKnife.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * assigns it to target. unbind sets the same six fields back to null, so the activity stops
 * holding the views.
 */
package com.zalmevio.client.golo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.ActivateBoxTop;
import com.zalmevio.client.view.UpdateProgress;

public class ActivateBox3$$ViewBinder<T extends ActivateBox3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error that quotes the field description string when the id
   * is absent from source, and castView does the same when the view is not of the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activate_box03_car_style, "field 'activate_box03_car_style'");
    target.activate_box03_car_style = (TextView) finder.castView(view, R.id.activate_box03_car_style, "field 'activate_box03_car_style'");
    view = finder.findRequiredView(source, R.id.activate_box03_car_brand, "field 'activate_box03_car_brand'");
    target.activate_box03_car_brand = (TextView) finder.castView(view, R.id.activate_box03_car_brand, "field 'activate_box03_car_brand'");
    view = finder.findRequiredView(source, R.id.activate_box03_state, "field 'activate_box03_state'");
    target.activate_box03_state = (ActivateBoxTop) finder.castView(view, R.id.activate_box03_state, "field 'activate_box03_state'");
    view = finder.findRequiredView(source, R.id.activate_box_step_03, "field 'activate_box_step_03'");
    target.activate_box_step_03 = (RelativeLayout) finder.castView(view, R.id.activate_box_step_03, "field 'activate_box_step_03'");
    view = finder.findRequiredView(source, R.id.activate_box03_icon, "field 'activate_box03_icon'");
    target.activate_box03_icon = (ImageView) finder.castView(view, R.id.activate_box03_icon, "field 'activate_box03_icon'");
    view = finder.findRequiredView(source, R.id.activate_box03_up, "field 'activate_box03_up'");
    target.activate_box03_up = (UpdateProgress) finder.castView(view, R.id.activate_box03_up, "field 'activate_box03_up'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields set in bind, so a field added to one method needs the
    // matching line in the other.
    target.activate_box03_car_style = null;
    target.activate_box03_car_brand = null;
    target.activate_box03_state = null;
    target.activate_box_step_03 = null;
    target.activate_box03_icon = null;
    target.activate_box03_up = null;
  }
}
