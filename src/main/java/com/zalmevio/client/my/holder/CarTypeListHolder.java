/*
 * Row holder for one model name in a list that mixes title rows and item rows. initView inflates
 * item_warn, a layout that also carries a check box, and refreshUI shows the name in gray and
 * marks title rows only by background color.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.ModelNameBean;

public class CarTypeListHolder extends BaseHolder<ModelNameBean>
{
	@Bind(R.id.txsz_name)
	protected TextView txsz_name;
	@Bind(R.id.tixing_item_rt)
	protected RelativeLayout tixing_item_rt;
	@Bind(R.id.txsz_state)
	protected CheckBox txsz_state;


	public CarTypeListHolder(Activity context)
	{
		super(context);
	}

	@Override
	protected View initView()
	{
		View view = View.inflate(mContext, R.layout.item_warn, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void refreshUI(ModelNameBean data)
	{
		txsz_name.setText(data.modelName);
		// The layout's check box is always hidden here, and the text is always gray.
		txsz_state.setVisibility(View.GONE);
		txsz_name.setTextColor(Color.GRAY);

		// Both branches set the background, so a recycled row never keeps the other row type's
		// color.
		if (data.isTitle)
		{
			tixing_item_rt.setBackgroundResource(R.color.qtz_bg);
		}else
		{
			tixing_item_rt.setBackgroundResource(R.color.white);
		}
	}

}
