package com.zalmevio.client.component.widget.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter contract for a wheel view: item views by index, an empty item view, an item count, and
 * data set observers.
 */
public interface WheelViewAdapter {

	// get Item
	View getItem(int index, View convertView, ViewGroup parent);

	// get empty item
	View getEmptyItem(View convertView, ViewGroup parent);

	// get Itme count
	public int getItemsCount();

	// register data set observer
	void registerDataSetObserver(DataSetObserver observer);

	// unregister data set observer
	void unregisterDataSetObserver(DataSetObserver observer);

}
