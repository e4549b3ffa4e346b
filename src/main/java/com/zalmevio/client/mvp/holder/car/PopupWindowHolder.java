/*
 * Shows one car in a popup list: its plate number as the name and its icon, loaded from the car's
 * URL with Glide. The state indicator gets a default background but is hidden for every car.
 */
package com.zalmevio.client.mvp.holder.car;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.CarListResponse;

public class PopupWindowHolder extends BaseItemView<CarListResponse.Car> {
	
	@Bind(R.id.home_car_name)
	protected TextView home_car_name;

	@Bind(R.id.home_car_state)
	protected ImageView home_car_state;

	@Bind(R.id.home_car_icon)
	protected ImageView home_car_icon;
	
	
	public PopupWindowHolder(Activity activity, ViewGroup parent) {
		super(activity,parent);
	}

	@Override
	protected View createView(ViewGroup parent) {
		View view = View.inflate(activity, R.layout.popwindow_ui, null);
		ButterKnife.bind(PopupWindowHolder.this,view);
		return view;
	}

	@Override
	protected void bindData(final CarListResponse.Car car) {
		home_car_name.setText(car.plateNumber);

		// Glide ties the request to the activity's lifecycle and loads iconUrl asynchronously into
		// the icon view.
		Glide.with(activity)
				.load(car.iconUrl)
				.into(home_car_icon);
		// 车辆状态

		home_car_state.setBackgroundResource(R.mipmap.indicators_default);
		home_car_state.setVisibility(View.GONE);
	}
}
