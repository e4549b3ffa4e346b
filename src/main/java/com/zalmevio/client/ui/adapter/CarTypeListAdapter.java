/*
 * Lists CarXi entries by model name in the tixing_item layout, with the row's checkbox always
 * hidden and the name always gray. The only per-item styling is the row background, which depends
 * on isZdcd.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.model.CarXi;

import java.util.ArrayList;

public class CarTypeListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CarXi> list;
	public CarTypeListAdapter(Context context, ArrayList<CarXi> base) {
		this.context = context;
		list = base;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tixing_item,
					null);
			holder = new ViewHolder();
			holder.txsz_name = (TextView) convertView
					.findViewById(R.id.txsz_name);
			 holder.tixing_item_rt=(RelativeLayout) convertView.findViewById(R.id.tixing_item_rt);
			holder.txsz_state = (CheckBox) convertView
					.findViewById(R.id.txsz_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txsz_name.setText(list.get(position).getModelName());
		// Hiding and graying are applied on every bind, not only at inflation, so each row looks
		// the same whichever item it last showed.
		holder.txsz_state.setVisibility(View.GONE);
		holder.txsz_name.setTextColor(Color.GRAY);
		// False isZdcd gives the qtz_bg color and true gives white; both branches set it, so
		// recycled rows never keep the previous item's background.
		if(!list.get(position).isZdcd()){
			holder.tixing_item_rt.setBackgroundResource(R.color.qtz_bg);
		}else{
			holder.tixing_item_rt.setBackgroundResource(R.color.white);
		}
		return convertView;
	}

	/**
	 * Child views of one tixing_item row, cached in the row's tag so recycled rows skip
	 * findViewById.
	 */
	private class ViewHolder {
		TextView txsz_name;
		CheckBox txsz_state;
		RelativeLayout tixing_item_rt;
	}

}
