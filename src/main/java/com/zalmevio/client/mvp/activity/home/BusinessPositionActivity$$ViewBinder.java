/*
 * Copies eight views from an inflated layout into the matching fields of a
 * BusinessPositionActivity and later clears them. bind looks up each id in source through the
 * finder, which fails with the quoted field description when an id is missing, then casts the view
 * to the field's declared type. unbind sets each of those same fields back to null, so the views
 * must not be used after it runs.
 */
package com.zalmevio.client.mvp.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class BusinessPositionActivity$$ViewBinder<T extends BusinessPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a missing view instead of returning null, so the layout set on the
    // activity must contain all eight ids before bind is called.
    view = finder.findRequiredView(source, R.id.mv_business_position, "field 'mv_business_position'");
    target.mv_business_position = finder.castView(view, R.id.mv_business_position, "field 'mv_business_position'");
    view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tv_business_name'");
    target.tv_business_name = finder.castView(view, R.id.tv_business_name, "field 'tv_business_name'");
    view = finder.findRequiredView(source, R.id.tv_business_address, "field 'tv_business_address'");
    target.tv_business_address = finder.castView(view, R.id.tv_business_address, "field 'tv_business_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.rb_business_score, "field 'rb_business_score'");
    target.rb_business_score = finder.castView(view, R.id.rb_business_score, "field 'rb_business_score'");
    view = finder.findRequiredView(source, R.id.tv_business_score, "field 'tv_business_score'");
    target.tv_business_score = finder.castView(view, R.id.tv_business_score, "field 'tv_business_score'");
    view = finder.findRequiredView(source, R.id.iv_go_there, "field 'iv_go_there'");
    target.iv_go_there = finder.castView(view, R.id.iv_go_there, "field 'iv_go_there'");
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Clears exactly the fields bind assigned, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mv_business_position = null;
    target.tv_business_name = null;
    target.tv_business_address = null;
    target.tv_distance = null;
    target.rb_business_score = null;
    target.tv_business_score = null;
    target.iv_go_there = null;
    target.gtl_base = null;
  }
}
