/*
 * Looks up the four views CarListActivity marks with @Bind in the inflated layout and assigns each
 * to the field of the same name. unbind then clears those same fields. findRequiredView fails when
 * an id is missing from the layout, and castView returns the view as the field's declared type.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarListActivity$$ViewBinder<T extends CarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_list_smlv, "field 'car_list_smlv'");
    target.car_list_smlv = finder.castView(view, R.id.car_list_smlv, "field 'car_list_smlv'");
    view = finder.findRequiredView(source, R.id.sv_car_list, "field 'sv_car_list'");
    target.sv_car_list = finder.castView(view, R.id.sv_car_list, "field 'sv_car_list'");
    view = finder.findRequiredView(source, R.id.psl_car_list, "field 'psl_car_list'");
    target.psl_car_list = finder.castView(view, R.id.psl_car_list, "field 'psl_car_list'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding the old view hierarchy. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.car_list_smlv = null;
    target.sv_car_list = null;
    target.psl_car_list = null;
    target.gtl_base = null;
  }
}
