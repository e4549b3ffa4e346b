/*
 * Binds the first-test layout's bottom bar and third text view into the activity's fields by id,
 * failing at bind time if either id is missing, and clears both fields on unbind.
 */
package com.zalmevio.client.car.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class FristTestActivity$$ViewBinder<T extends com.zalmevio.client.car.activity.FristTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_frist_test, "field 'car_frist_test'");
    target.car_frist_test = finder.castView(view, R.id.car_frist_test, "field 'car_frist_test'");
    view = finder.findRequiredView(source, R.id.frist_test_tv_03, "field 'frist_test_tv_03'");
    target.frist_test_tv_03 = finder.castView(view, R.id.frist_test_tv_03, "field 'frist_test_tv_03'");
  }

  @Override
  public void unbind(T target) {
    target.car_frist_test = null;
    target.frist_test_tv_03 = null;
  }
}
