/*
 * Row holder for one CarXiHao item that shows only its type name. initView inflates item_tixing_01
 * and binds the TextView, and refreshUI writes the item's type name into it on each refresh.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.CarXiHao;

public class CarType01Holder extends BaseHolder<CarXiHao.CarXiHaoItem>
{
	@Bind(R.id.txsz_name01)
	protected TextView txsz_name01;
	public CarType01Holder(Activity context)
	{
		super(context);
	}

	@Override
	protected View initView()
	{
		View view = View.inflate(mContext, R.layout.item_tixing_01, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void refreshUI(CarXiHao.CarXiHaoItem data)
	{
		txsz_name01.setText(data.getTypeName());
	}

}
