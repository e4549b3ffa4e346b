/*
 * Connects CarListActivity's four annotated fields to the views of its layout. bind looks up each
 * id as a required view and casts it to the field's type, and fails with a message naming the
 * field if the id is missing or its view has the wrong class. unbind sets the same four fields
 * back to null.
 */
package com.zalmevio.client.my.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.views.swipeview.SwipeMenuListView;

public class CarListActivity$$ViewBinder<T extends CarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_list_tip, "field 'car_list_tip'");
    target.car_list_tip = finder.castView(view, R.id.car_list_tip, "field 'car_list_tip'");
    view = finder.findRequiredView(source, R.id.car_list_smlv, "field 'car_list_smlv'");
    target.car_list_smlv = finder.castView(view, R.id.car_list_smlv, "field 'car_list_smlv'");
    view = finder.findRequiredView(source, R.id.car_list_sv, "field 'car_list_sv'");
    target.car_list_sv = finder.castView(view, R.id.car_list_sv, "field 'car_list_sv'");
    view = finder.findRequiredView(source, R.id.srl_car_list, "field 'srl_car_list'");
    target.srl_car_list = finder.castView(view, R.id.srl_car_list, "field 'srl_car_list'");
  }

  /**
   * Must clear exactly the fields that bind sets; otherwise a view stays referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.car_list_tip = null;
    target.car_list_smlv = null;
    target.car_list_sv = null;
    target.srl_car_list = null;
  }
}
