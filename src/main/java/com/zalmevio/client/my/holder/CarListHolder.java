/*
 * Row holder for one car in the car list. initView inflates the row and binds its views. refreshUI
 * writes the car's names, plate and icon, and sets listeners that either send a change-car message
 * through MessageCenter or store the car's id and VIN in preferences and open ActivateBox1.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.golo.activity.ActivateBox1;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class CarListHolder extends BaseHolder<Car>
{
	@Bind(R.id.car_brand)
	protected TextView car_brand;
	@Bind(R.id.car_grade)
	protected TextView car_grade;
	@Bind(R.id.car_style)
	protected TextView car_style;
	@Bind(R.id.car_displacement)
	protected TextView car_displacement;
	@Bind(R.id.car_item_icon)
	protected ImageView car_item_icon;
	@Bind(R.id.my_car_state)
	protected CheckBox my_car_state;
	@Bind(R.id.carlist_jhhz_btn)
	protected Button carlist_jhhz_btn;

	public CarListHolder(Activity context)
	{
		super(context);
	}

	@Override
	protected View initView()
	{
		View view = View.inflate(mContext, R.layout.item, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void refreshUI(final Car data)
	{
		// The listener is set again on each refresh, so it captures the current item's data
		// instead of a recycled row's earlier car.
		my_car_state.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clicking the car that is already selected sends nothing and keeps it checked; only
				// a switch to another car is sent, with its id.
				if (!data.isSelected())
				{
					// switch the current car
					MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.CHANGE_CAR_STATE_SELECT, data.getId());
				}
				else
				{
					// The CheckBox has already toggled itself off when onClick runs, so it is set
					// back on here.
					my_car_state.setChecked(true);
				}
			}
		});

		car_brand.setText(data.getModelName());
		car_grade.setText(data.getPlateNumber());
		car_style.setText(data.getTypeSeries());
		car_displacement.setText(data.getTypeName());
		// With an empty URL no load starts and the icon view is cleared.
		if (!TextUtils.isEmpty(data.getIconUrl()))
		{
			// A non-empty URL starts an asynchronous load into the icon view.
			ImageLoader.getInstance().displayImage(data.getIconUrl(), car_item_icon);
		}
		else
		{
			// Cancelling first stops a load started for this view's earlier item from filling it
			// later.
			ImageLoader.getInstance().cancelDisplayTask(car_item_icon);
			car_item_icon.setImageDrawable(null);
		}
		
		// Only the exact string "0" shows the activate button; null or any other value hides it.
		if ("0".equals(data.getIsActive()))
		{
			carlist_jhhz_btn.setVisibility(View.VISIBLE);
		}
		else
		{
			carlist_jhhz_btn.setVisibility(View.GONE);
		}
		
		carlist_jhhz_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				// Both values are written before the activity starts, so they are in preferences
				// when the next screen opens.
				SPUtils.setValue("activate_box_id",data.getId());
				SPUtils.setValue("current_car_vin",data.getVin());
				mContext.startActivity(new Intent(mContext, ActivateBox1.class));
				// Called right after startActivity so this transition, not the default, is used
				// for the switch.
				mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// Done last: setChecked does not fire the OnClickListener, so restoring the state sends no
		// message.
		my_car_state.setChecked(data.isSelected());
	}

}
