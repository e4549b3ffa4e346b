/*
 * Backs a grid of service entries built from two parallel arrays: the label in services and the
 * icon resource id in ids share the same index. The ServiceBean constructor leaves the last entry
 * hidden until setLastVisiable(true) is called, while the array constructor shows every entry.
 * getView recycles rows through a ViewHolder kept in the view's tag.
 */
package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ServiceBean;

public class ServiceGvAdapter extends BaseAdapter {

	private final Context context;
	private final String[] services;
	private final int[] ids;
	private boolean visiable;

	public ServiceGvAdapter(Context context,ServiceBean serviceBean) {
		this.context = context;
		services = serviceBean.services;
		ids = serviceBean.ids;
	}

	// Shows every service given
	public ServiceGvAdapter(Context context, String[] services, int[] ids) {
		this.context = context;
		this.services = services;
		this.ids = ids;
		visiable = true;
	}

	// The last service is hidden unless it was made visible
	@Override
	public int getCount() {
		// With five services, visible gives a count of 5 and hidden gives 4, so index 4 is never
		// requested while hidden.
		return visiable?services.length:services.length-1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.item_service_gridview, null);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.tv_service = (TextView) view.findViewById(R.id.tv_service);
			// The tag keeps the looked-up child views, so a recycled row skips findViewById.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// An id of -1 means no icon. Clearing the drawable stops a recycled row from keeping the
		// previous entry's icon.
		if(ids[position]!=-1){
			holder.iv_icon.setImageResource(ids[position]);
		} else {
			holder.iv_icon.setImageDrawable(null);
		}
		holder.tv_service.setText(services[position]);
		return view;
	}

	static class ViewHolder {
		public ImageView iv_icon;
		public TextView tv_service;
	}

	public void setLastVisiable(boolean visiable){
		this.visiable = visiable;
	}
}
