/*
 * Connects each view field of CarStatisticActivity to the view with the matching resource ID in
 * the layout, and detaches them again. bind looks up each ID in the source with findRequiredView,
 * checks and casts it to the field's declared type with castView, and stores it on the target.
 * unbind sets the same seventeen fields back to null. The two methods must stay in step, so a
 * field added to bind needs a matching line in unbind.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.ChangeDateView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * ButterKnife's ViewBinder for CarStatisticActivity; T lets the same binder serve a subclass of
 * the activity.
 */
public class CarStatisticActivity$$ViewBinder<T extends CarStatisticActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity's fields are protected or package-private, so this class must stay in the
   * activity's package to assign them directly.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as scratch for every lookup; each value is only needed until its
    // cast and assignment.
    View view;
    // findRequiredView treats the view as mandatory, and the quoted field name is the text used to
    // report which binding failed when the ID is absent.
    view = finder.findRequiredView(source, R.id.cdv_car_statistic, "field 'cdv_car_statistic'");
    // castView turns a wrong view type into a binding error naming this field, rather than a bare
    // ClassCastException.
    target.cdv_car_statistic = (ChangeDateView) finder.castView(view, R.id.cdv_car_statistic, "field 'cdv_car_statistic'");
    view = finder.findRequiredView(source, R.id.rg_car_statistic, "field 'rg_car_statistic'");
    target.rg_car_statistic = (RadioGroup) finder.castView(view, R.id.rg_car_statistic, "field 'rg_car_statistic'");
    view = finder.findRequiredView(source, R.id.tv_oil_num, "field 'tv_oil_num'");
    target.tv_oil_num = (TextView) finder.castView(view, R.id.tv_oil_num, "field 'tv_oil_num'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_avg_oil, "field 'tv_avg_oil'");
    target.tv_avg_oil = (TextView) finder.castView(view, R.id.tv_avg_oil, "field 'tv_avg_oil'");
    view = finder.findRequiredView(source, R.id.tv_avg_speed, "field 'tv_avg_speed'");
    target.tv_avg_speed = (TextView) finder.castView(view, R.id.tv_avg_speed, "field 'tv_avg_speed'");
    view = finder.findRequiredView(source, R.id.tv_use_count, "field 'tv_use_count'");
    target.tv_use_count = (TextView) finder.castView(view, R.id.tv_use_count, "field 'tv_use_count'");
    view = finder.findRequiredView(source, R.id.tv_idle_time, "field 'tv_idle_time'");
    target.tv_idle_time = (TextView) finder.castView(view, R.id.tv_idle_time, "field 'tv_idle_time'");
    view = finder.findRequiredView(source, R.id.tv_idle_ratio, "field 'tv_idle_ratio'");
    target.tv_idle_ratio = (TextView) finder.castView(view, R.id.tv_idle_ratio, "field 'tv_idle_ratio'");
    view = finder.findRequiredView(source, R.id.tv_over_speed, "field 'tv_over_speed'");
    target.tv_over_speed = (TextView) finder.castView(view, R.id.tv_over_speed, "field 'tv_over_speed'");
    view = finder.findRequiredView(source, R.id.tv_sharp_turn, "field 'tv_sharp_turn'");
    target.tv_sharp_turn = (TextView) finder.castView(view, R.id.tv_sharp_turn, "field 'tv_sharp_turn'");
    view = finder.findRequiredView(source, R.id.tv_deceleration, "field 'tv_deceleration'");
    target.tv_deceleration = (TextView) finder.castView(view, R.id.tv_deceleration, "field 'tv_deceleration'");
    view = finder.findRequiredView(source, R.id.tv_acceleration, "field 'tv_acceleration'");
    target.tv_acceleration = (TextView) finder.castView(view, R.id.tv_acceleration, "field 'tv_acceleration'");
    view = finder.findRequiredView(source, R.id.tv_mile, "field 'tv_mile'");
    target.tv_mile = (TextView) finder.castView(view, R.id.tv_mile, "field 'tv_mile'");
    view = finder.findRequiredView(source, R.id.ll_sharp_turn, "field 'll_sharp_turn'");
    target.ll_sharp_turn = (LinearLayout) finder.castView(view, R.id.ll_sharp_turn, "field 'll_sharp_turn'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // gtl_base is the title bar that the activity hands to its base class through getTitleBar.
    view = finder.findRequiredView(source, R.id.gtl_base, "field 'gtl_base'");
    target.gtl_base = (GenericTitleLayout) finder.castView(view, R.id.gtl_base, "field 'gtl_base'");
  }

  /**
   * Undoes bind field by field so the activity no longer holds references to its views once
   * unbinding is done.
   */
  @Override
  public void unbind(T target) {
    target.cdv_car_statistic = null;
    target.rg_car_statistic = null;
    target.tv_oil_num = null;
    target.tv_time = null;
    target.tv_avg_oil = null;
    target.tv_avg_speed = null;
    target.tv_use_count = null;
    target.tv_idle_time = null;
    target.tv_idle_ratio = null;
    target.tv_over_speed = null;
    target.tv_sharp_turn = null;
    target.tv_deceleration = null;
    target.tv_acceleration = null;
    target.tv_mile = null;
    target.ll_sharp_turn = null;
    target.ll_bottom = null;
    target.gtl_base = null;
  }
}
