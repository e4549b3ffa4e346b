/*
 * Lists MsgType entries through the shared list adapter base. Each getHolder call builds a new
 * MessageHolder from the stored activity, which is used for nothing else here.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.MsgType;
import com.zalmevio.client.my.holder.MessageHolder;

import java.util.ArrayList;

public class MessageAdapter extends BaseListAdapter<MsgType> {

	private Activity context;

	public MessageAdapter(Activity context, ArrayList<MsgType> list) {
		super(list);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new MessageHolder(context);
	}

}
