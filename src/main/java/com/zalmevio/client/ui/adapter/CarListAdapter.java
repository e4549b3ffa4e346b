/*
 * Shows CarList rows with model name, plate number, series, type name, icon, a selection checkbox,
 * and a button shown only for entries whose isActive is "0". Checked state lives in selectMap,
 * keyed by position rather than by item, and nothing in this class removes entries, so a row once
 * checked stays checked for the adapter's life. The button stores the item's details in
 * ClientConfig under fixed keys and then starts ActivateOBD1 with a slide transition.
 */
package com.zalmevio.client.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.model.carlist.CarList;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.my.obd.ActivateOBD1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CarListAdapter extends BaseAdapter{
	private ArrayList<CarList> list;
	Context context;
	public CarListAdapter(Context context,ArrayList<CarList> list){
		this.list=list;
		this.context=context;
	}
	@Override
	public int getCount() {
		// A null list throws NullPointerException here, so the constructor needs a non-null list.
		return list.size();
	}
	int index=-1;
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
    /**
     * Checked rows keyed by position; filled from each item's isSelected flag and by checking an
     * unchecked row.
     */
    private Map<Integer, CarList> selectMap = new HashMap<Integer, CarList>();
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		index=position;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item, null);
			holder=new ViewHolder();
			holder.car_brand=(TextView) convertView.findViewById(R.id.car_brand);
			holder.car_grade=(TextView) convertView.findViewById(R.id.car_grade);
			holder.car_style=(TextView) convertView.findViewById(R.id.car_style);
			holder.car_displacement=(TextView) convertView.findViewById(R.id.car_displacement);
			holder.car_item_icon=(ImageView) convertView.findViewById(R.id.car_item_icon);
			holder.my_car_state=(CheckBox) convertView.findViewById(R.id.my_car_state);
			holder.carlist_jhhz_btn=(Button) convertView.findViewById(R.id.carlist_jhhz_btn);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The listener is set again on each bind so that a recycled checkbox acts on the position
		// captured here, not on the row it was first created for.
		holder.my_car_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a checked row keeps it checked and posts nothing; clicking an unchecked
                // row selects it and posts that car's id through the message center.
                if (selectMap.get(position) != null) {
                    ((CheckBox) v).setChecked(true);
                } else {
	                selectMap.put(position, list.get(position));
	                MessageCenter.getInstance().sendMessage(1073741882, list.get(position).getId());
                }
            }
        });
		holder.car_brand.setText(list.get(position).getModelName());
		holder.car_grade.setText(list.get(position).getPlateNumber());
		holder.car_style.setText(list.get(position).getTypeSeries());
		holder.car_displacement.setText(list.get(position).getTypeName());
		if(!StringUtils.isEmpty(list.get(position).getIconUrl())){
			ImageLoader.getInstance().displayImage(list.get(position).getIconUrl(), holder.car_item_icon);
		}else{
			ImageLoader.getInstance().cancelDisplayTask(holder.car_item_icon);
			holder.car_item_icon.setImageDrawable(null);
		}
		// Only the exact string "0" shows the button; null or any other value hides it, since
		// equals is called on the literal.
		if("0".equals(list.get(position).getIsActive())){
			holder.carlist_jhhz_btn.setVisibility(View.VISIBLE);
		}else{
			holder.carlist_jhhz_btn.setVisibility(View.GONE);
		}
		holder.carlist_jhhz_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All values are written before the activity starts, so they are in ClientConfig
				// when the new screen opens.
				ClientConfig.setValue("need_car_activite_id", list
						.get(position).getId());
				ClientConfig.setValue("car_icon", list
						.get(position).getIconUrl());
				ClientConfig.setValue("car_brand", list
						.get(position).getModelName());
				ClientConfig.setValue("car_grade", list
						.get(position).getPlateNumber());
				ClientConfig.setValue("car_style", list
						.get(position).getTypeSeries());
				// 解和OBD的vin码
				ClientConfig.setValue("jiehe_obd_vin", list
						.get(position).getVINcode());
				// The context is cast to Activity for the transition, so the adapter needs an
				// Activity context or the click throws ClassCastException.
				context.startActivity(new Intent(context, ActivateOBD1.class));
                ((Activity) context)
						.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
				
			}
		});
		
		// A true isSelected flag adds the item to selectMap; a false flag never removes an entry
		// placed earlier.
		if(list.get(position).isSelected()){
			selectMap.put(position, list.get(position));
		}
		// The checked state is set in both branches because a recycled row would otherwise keep
		// the previous row's checkbox state.
		if (selectMap.get(position)!=null) {
			holder.my_car_state.setChecked(true);
		}else{
			holder.my_car_state.setChecked(false);
		}
		return convertView;
	}
	
	
	/**
	 * Child views of one item row, cached in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder{
		TextView car_brand;
		TextView car_grade;
		TextView car_style;
		TextView car_displacement;
		ImageView car_item_icon;
		CheckBox my_car_state;
		Button carlist_jhhz_btn;
	}

}
