/*
 * Supplies CouponBean rows to the shared list adapter base. Each time the base requests a holder,
 * it returns a new CouponItemHolder built from the stored activity.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.CouponBean;
import com.zalmevio.client.my.holder.CouponItemHolder;

import java.util.ArrayList;

public class CouponListAdapter extends BaseListAdapter<CouponBean> {
	Activity context;

	public CouponListAdapter(Activity context, ArrayList<CouponBean> list) {
		super(list);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new CouponItemHolder(context);
	}

}
