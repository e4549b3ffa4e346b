/*
 * Renders one test entry as a list row. createView inflates the item layout and binds the two
 * views. bindData then writes the entry's name and picks the check or uncheck icon from its state.
 */
package com.zalmevio.client.mvp.holder.car;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.TestDetailData;

public class SystemItemHolder extends BaseItemView<TestDetailData.TestDetailModel> {

	@Bind(R.id.iv_status)
	protected ImageView iv_status;

	@Bind(R.id.tv_content)
	protected TextView tv_content;

	public SystemItemHolder(Activity activity, ViewGroup parent) {
		super(activity, parent);
	}

	@Override
	protected View createView(ViewGroup parent) {
		// ButterKnife.bind must run here before any bindData call, because tv_content and
		// iv_status stay null until it does.
		View v = View.inflate(activity, R.layout.item_test_detail, null);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	protected void bindData(TestDetailData.TestDetailModel data) {
		tv_content.setText(data.name);
		// Only state 1 gets the check icon; any other value, such as 0 or 2, falls through to the
		// uncheck icon.
		if(data.state == 1){
			iv_status.setImageResource(R.mipmap.icon_test_detail_check);
		}else{
			iv_status.setImageResource(R.mipmap.icon_test_detail_uncheck);
		}
	}

}
