/*
 * Passes a list of MsgItem entries to the shared list adapter base and answers each getHolder call
 * with a new MsgItemHolder built from the stored activity.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.MsgItem;
import com.zalmevio.client.my.holder.MsgItemHolder;

import java.util.ArrayList;

public class MsgTypeAdapter extends BaseListAdapter<MsgItem> {
	private Activity context;

	public MsgTypeAdapter(Activity context, ArrayList<MsgItem> list) {
		super(list);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new MsgItemHolder(context);
	}

}
