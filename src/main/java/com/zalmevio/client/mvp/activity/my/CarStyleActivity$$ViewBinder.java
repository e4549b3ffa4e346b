/*
 * Looks up the style list, the page-status layout and the title bar that CarStyleActivity marks
 * with @Bind, and assigns them to its fields. findRequiredView fails when an id is missing. unbind
 * nulls the same three fields.
 */
package com.zalmevio.client.mvp.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarStyleActivity$$ViewBinder<T extends CarStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_car_style, "field 'lv_car_style'");
    target.lv_car_style = finder.castView(view, R.id.lv_car_style, "field 'lv_car_style'");
    view = finder.findRequiredView(source, R.id.psl_car_style, "field 'psl_car_style'");
    target.psl_car_style = finder.castView(view, R.id.psl_car_style, "field 'psl_car_style'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lv_car_style = null;
    target.psl_car_style = null;
    target.gtl_base = null;
  }
}
