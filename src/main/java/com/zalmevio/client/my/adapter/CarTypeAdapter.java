/*
 * Renders CarStyleItem rows as an alphabetical index: each row shows a make name, an icon loaded
 * through Universal Image Loader, and a letter header. The header appears only where the first
 * letter differs from the row above. Views are recycled through a ViewHolder stored in the view's
 * tag. Headers appear once per letter only when the list is already grouped by first letter; an
 * ungrouped list repeats them.
 */
package com.zalmevio.client.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.my.bean.CarStyle;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {

	private Context context;
	private List<CarStyle.CarStyleItem> list;

	public CarTypeAdapter(Context context, List<CarStyle.CarStyleItem> base) {
		this.context = context;
		this.list = base;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_type, null);
			holder = new ViewHolder();
			holder.car_type_tv = (TextView) convertView
					.findViewById(R.id.car_type_tv);
			holder.car_alpha = (TextView) convertView
					.findViewById(R.id.car_alpha);
			holder.car_type_icon = (ImageView) convertView
					.findViewById(R.id.car_type_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String currentStr = list.get(position).getFirstLetter();
		String previewStr;

		// The first row compares against a single space, so its header shows unless its letter is
		// exactly " ". Example: letters A, A, B put headers at positions 0 and 2 and hide the one
		// at 1.
		if ((position - 1) >= 0) {
			previewStr = list.get(position - 1).getFirstLetter();
		} else {
			previewStr = " ";
		}

		if (!previewStr.equals(currentStr)) {
			holder.car_alpha.setVisibility(View.VISIBLE);
			holder.car_alpha.setText(currentStr);
		} else {
			holder.car_alpha.setVisibility(View.GONE);
		}
		holder.car_type_tv.setText(list.get(position).getMakeName());

		// A null or empty icon clears the image; otherwise the trimmed URL is loaded.
		if (!TextUtils.isEmpty(list.get(position).getIcon())) {
			ImageLoader.getInstance().displayImage(
					list.get(position).getIcon().trim(), holder.car_type_icon);
		} else {
			// Cancelling first stops a pending load started for this recycled view's earlier row
			// from landing on the current row.
			ImageLoader.getInstance().cancelDisplayTask(holder.car_type_icon);
			holder.car_type_icon.setImageDrawable(null);
		}

		return convertView;
	}

	private class ViewHolder {

		TextView car_type_tv;
		TextView car_alpha;
		ImageView car_type_icon;
	}

}
