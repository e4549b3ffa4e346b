/*
 * Shows a grid of recharge items. onCreate injects the views, init asks IUserLogic for the items,
 * and the reply arrives as a message that handleStateMessage turns into a LiuLiangAdapter for the
 * grid. A null or empty list leaves the grid without an adapter, a failure shows a toast, and the
 * only click handled is the back button.
 */
package com.zalmevio.client.ui.my.wifi;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.LiuLiangBean;
import com.zalmevio.client.ui.adapter.LiuLiangAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class TrafficStationActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	private IUserLogic mUserLogic;

	/**
	 * 充值item的gridview
	 */
	@ViewInject(R.id.cz_item_gv)
	private GridView cz_item_gv;

	private LiuLiangAdapter adapter;
	private ArrayList<LiuLiangBean> list;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = (IUserLogic) LogicFactory
				.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.CarMessage.GET_CZ_SUCCESS:
			// The response data is cast unchecked to a LiuLiangBean list, so other element types
			// would fail only when the adapter reads them.
			list = (ArrayList<LiuLiangBean>) ((com.zalmevio.client.my.bean.RechargeResponse) msg.obj).data;
			// A new adapter is built on each success; a null or empty list keeps whatever the grid
			// had before.
			if (null != list && list.size() > 0) {
				adapter = new LiuLiangAdapter(this, list);
				cz_item_gv.setAdapter(adapter);
			}
			break;
		case MessageStates.CarMessage.GET_CZ_FAIL:
			showToast(getString(R.string.data_fail));
			break;
		}
	}

	private void init() {
		// A transparent selector hides the default highlight when a cell is pressed.
		cz_item_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		tp_center.setText(getString(R.string.trafficstationactivity_lljyz));
		// Only fires the request; the items arrive later through handleStateMessage, so the grid
		// stays empty until then.
		mUserLogic.getCZItem();
		findViewById(R.id.tp_left).setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_trafficstation_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;

		}
	}

}
