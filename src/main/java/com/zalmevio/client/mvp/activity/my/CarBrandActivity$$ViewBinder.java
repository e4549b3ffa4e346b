/*
 * Binds the five views of the brand picker into the activity's fields and clears them on unbind.
 * Each view is fetched with findRequiredView and cast to its field type. The messages name the
 * field, not the id, so a missing view is reported under its field name.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarBrandActivity$$ViewBinder<T extends CarBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field car_overlay is filled from the id tv_overlay; the id and the field name differ.
    view = finder.findRequiredView(source, R.id.tv_overlay, "field 'car_overlay'");
    target.car_overlay = finder.castView(view, R.id.tv_overlay, "field 'car_overlay'");
    view = finder.findRequiredView(source, R.id.car_type_list, "field 'car_type_list'");
    target.car_type_list = finder.castView(view, R.id.car_type_list, "field 'car_type_list'");
    view = finder.findRequiredView(source, R.id.car_ListView, "field 'car_ListView'");
    target.car_ListView = finder.castView(view, R.id.car_ListView, "field 'car_ListView'");
    view = finder.findRequiredView(source, R.id.psl_car_brand, "field 'psl_car_brand'");
    target.psl_car_brand = finder.castView(view, R.id.psl_car_brand, "field 'psl_car_brand'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Releases every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.car_overlay = null;
    target.car_type_list = null;
    target.car_ListView = null;
    target.psl_car_brand = null;
    target.gtl_base = null;
  }
}
