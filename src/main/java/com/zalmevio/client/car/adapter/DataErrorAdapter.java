/*
 * Adapts a list of DataError entries to rows showing each entry's name, description and advice in
 * the item_maintain_offer layout, reusing one cached ViewHolder per inflated row.
 */
package com.zalmevio.client.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.car.bean.DataError;

import java.util.ArrayList;

public class DataErrorAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied; getCount, getItem and getView all index straight into it, so
	 * a null list makes them throw.
	 */
	private ArrayList<DataError> mlist;

	public DataErrorAdapter(Context context, ArrayList<DataError> list) {
		super();
		this.context = context;
		this.mlist = list;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows take the holder
		// from the view's tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_maintain_offer, null);
			holder = new ViewHolder();
			holder.tv_offer_title = (TextView) convertView.findViewById(R.id.tv_offer_title);
			holder.tv_offer_explain = (TextView) convertView.findViewById(R.id.tv_offer_explain);
			holder.tv_offer_advice = (TextView) convertView.findViewById(R.id.tv_offer_advice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All three texts are set on every call, so a recycled row shows only the current entry.
		holder.tv_offer_title.setText(mlist.get(position).getEobdName());
		String desc = mlist.get(position).getDesc();
		holder.tv_offer_explain.setText(desc);
		String advice = mlist.get(position).getAdvice();
		holder.tv_offer_advice.setText(advice);

		return convertView;
	}

	class ViewHolder {
		TextView tv_offer_title;
		TextView tv_offer_explain;
		TextView tv_offer_advice;
	}
}
