/*
 * Binds a TripRecordView's title and data TextViews by id from the source and nulls them on
 * unbind, so both ids must be present in the inflated layout.
 */
package com.zalmevio.client.views;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TripRecordView$$ViewBinder<T extends TripRecordView> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView raises an error naming the quoted field if either id is missing.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.trip_record_title, "field 'trip_record_title'");
	    target.trip_record_title = finder.castView(view, R.id.trip_record_title, "field 'trip_record_title'");
		view = (View) finder.findRequiredView(source, R.id.trip_record_data, "field 'trip_record_data'");
		target.trip_record_data = finder.castView(view, R.id.trip_record_data, "field 'trip_record_data'");
	}

	@Override public void unbind(T target) {
		target.trip_record_title = null;
		target.trip_record_data = null;
	}
}
