/*
 * List-row holder that shows an abbreviation and, in parentheses, a shortened province name.
 * initView inflates item_abbreviation and binds the two TextViews, and refreshUI then fills them
 * for each item the list hands it.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.my.bean.Abbreviation;

public class AbbreviationHolder extends BaseHolder<Abbreviation>
{
	@Bind(R.id.jc_item_0)
	protected TextView jc_item_0;
	@Bind(R.id.jc_item_1)
	protected TextView jc_item_1;

	public AbbreviationHolder(Activity context)
	{
		super(context);
	}

	@Override
	protected View initView()
	{
		View view = View.inflate(mContext, R.layout.item_abbreviation, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void refreshUI(Abbreviation data)
	{
		jc_item_0.setText(data.getAbbreviation());
		String provinces = data.getProvinces();
		// Names of up to three characters are shown whole. Longer names keep their first two
		// characters, or their first three when they start with either listed three-character
		// prefix, so "ABCDE" becomes "(AB)".
		if(provinces.length()<=3){
			jc_item_1.setText("("+provinces+")");
		}else{
			if (provinces.startsWith("内蒙古")||provinces.startsWith("黑龙江")) {
				jc_item_1.setText("("+provinces.substring(0, 3)+")");
			}else{
				jc_item_1.setText("("+provinces.substring(0, 2)+")");
			}
		}
	}
}
