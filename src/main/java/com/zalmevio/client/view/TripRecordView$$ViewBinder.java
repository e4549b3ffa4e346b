/*
 * Binds TripRecordView's title and data TextViews from the inflated layout, and nulls them on
 * unbind. A missing id makes binding throw, with the quoted field name in the error message.
 */
package com.zalmevio.client.view;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TripRecordView$$ViewBinder<T extends TripRecordView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trip_record_title, "field 'trip_record_title'");
    target.trip_record_title = finder.castView(view, R.id.trip_record_title, "field 'trip_record_title'");
    view = finder.findRequiredView(source, R.id.trip_record_data, "field 'trip_record_data'");
    target.trip_record_data = finder.castView(view, R.id.trip_record_data, "field 'trip_record_data'");
  }

  @Override public void unbind(T target) {
    target.trip_record_title = null;
    target.trip_record_data = null;
  }
}
