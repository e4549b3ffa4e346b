/*
 * Adapts the CarXiHaoItem entries nested in CarXiHao to the shared list adapter base. Each
 * getHolder call returns a new CarType01Holder bound to the stored activity.
 */
package com.zalmevio.client.my.adapter;

import android.app.Activity;

import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.CarXiHao;
import com.zalmevio.client.my.holder.CarType01Holder;

import java.util.List;

public class CarType01Adapter extends BaseListAdapter<CarXiHao.CarXiHaoItem> {

	private Activity context;

	public CarType01Adapter(Activity context, List<CarXiHao.CarXiHaoItem> base) {
		super(base);
		this.context = context;
	}

	@Override
	public BaseHolder getHolder() {
		return new CarType01Holder(context);
	}

}
