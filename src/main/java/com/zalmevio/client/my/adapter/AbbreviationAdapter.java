/*
 * Feeds a list of Abbreviation records to the shared list adapter base. Whenever the base asks for
 * a holder, it supplies a new AbbreviationHolder built with the stored activity.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.Abbreviation;
import com.zalmevio.client.my.holder.AbbreviationHolder;

import java.util.List;

public class AbbreviationAdapter extends BaseListAdapter<Abbreviation> {

	private Activity context;

	public AbbreviationAdapter(Activity context, List<Abbreviation> datas) {
		super(datas);
		this.context = context;

	}

	@Override
	public BaseHolder getHolder() {
		return new AbbreviationHolder(context);
	}

}
