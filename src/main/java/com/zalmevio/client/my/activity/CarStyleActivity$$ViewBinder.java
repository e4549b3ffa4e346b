/*
 * Binds the single list view of CarStyleActivity as a required view, failing with the quoted field
 * description if the id is missing, and nulls it on unbind.
 */
package com.zalmevio.client.my.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarStyleActivity$$ViewBinder<T extends CarStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_type_list_01, "field 'car_type_list_01'");
    target.car_type_list_01 = finder.castView(view, R.id.car_type_list_01, "field 'car_type_list_01'");
  }

  @Override public void unbind(T target) {
    target.car_type_list_01 = null;
  }
}
