/*
 * Shows Goods items from the home package through the shared list adapter base, with getHolder
 * creating a fresh FlowHolder bound to the stored activity on every call.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.home.bean.Goods;
import com.zalmevio.client.my.holder.FlowHolder;

import java.util.ArrayList;

public class FlowAdapter extends BaseListAdapter<Goods> {

	private Activity context;

	public FlowAdapter(Activity context, ArrayList<Goods> list) {
		super(list);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new FlowHolder(context);
	}
}
