/*
 * A LinearLayout row that inflates view_trip_record into itself, binds a title and a data
 * TextView, and exposes setters for each one's text, colour, size and gravity. Both constructors
 * run the same initView, so the two views exist whichever way the row is created.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

/***
 * 
 * 行程记录数据单元
 * 
 *
 */
public class TripRecordView extends LinearLayout {
	@Bind(R.id.trip_record_title)
	TextView trip_record_title;
	@Bind(R.id.trip_record_data)
	TextView trip_record_data;

	public TripRecordView(Context context) {
		super(context);
		initView();
	}

	public TripRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Inflation must come before ButterKnife.bind, which finds both ids under this view.
		inflate(getContext(), R.layout.view_trip_record, this);
		ButterKnife.bind(this);
	}

	public void setTitle(String title) {
		trip_record_title.setText(title);
	}

	/**
	 * This takes a colour value.
	 */
	public void setTitleColor(int color) {
		trip_record_title.setTextColor(color);
	}

	public void setTitleSize(float size) {
		// setTextSize(float) reads the value as scaled pixels, so 14 means 14sp.
		trip_record_title.setTextSize(size);
	}

	public void setTitleDirection(int direction) {
		// The int is passed as Gravity flags, e.g. Gravity.CENTER.
		trip_record_title.setGravity(direction);
	}

	public void setData(String data) {
		trip_record_data.setText(data);
	}

	public void setDataColor(int color) {
		trip_record_data.setTextColor(color);
	}

	public void setDataSize(float size) {
		// Uses the same sp unit as setTitleSize.
		trip_record_data.setTextSize(size);
	}

	public void setDataDirection(int direction) {
		trip_record_data.setGravity(direction);
	}
}
