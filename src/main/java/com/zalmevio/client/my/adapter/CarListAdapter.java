/*
 * Binds a list of Car records through the shared list adapter base, creating a fresh CarListHolder
 * tied to the stored activity on each getHolder call.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.my.holder.CarListHolder;

import java.util.ArrayList;

public class CarListAdapter extends BaseListAdapter<Car> {
	Activity context;

	public CarListAdapter(Activity context, ArrayList<Car> list) {
		super(list);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new CarListHolder(context);
	}

}
