/*
 * Binds the six text views of a car report item to CarReportHolder's fields. Each view is looked
 * up as required by its id and cast to TextView. The field tv_car_num is filled from the id
 * tv_car_number, so in that case the field name and the id differ. unbind nulls all six fields
 * again.
 */
package com.zalmevio.client.mvp.holder.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class CarReportHolder$$ViewBinder<T extends CarReportHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
    // The description string names the field, tv_car_num, while the lookup uses the layout id
    // tv_car_number.
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_num'");
    target.tv_car_num = (TextView) finder.castView(view, R.id.tv_car_number, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.tv_status_abbreviation, "field 'tv_status_abbreviation'");
    target.tv_status_abbreviation = (TextView) finder.castView(view, R.id.tv_status_abbreviation, "field 'tv_status_abbreviation'");
  }

  /**
   * Nulls the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tv_score = null;
    target.tv_status = null;
    target.tv_car_num = null;
    target.tv_date = null;
    target.tv_info = null;
    target.tv_status_abbreviation = null;
  }
}
