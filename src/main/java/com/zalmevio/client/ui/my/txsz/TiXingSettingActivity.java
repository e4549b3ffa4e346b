/*
 * Lists the top-level reminder groups. init calls mUserLogic.txszOne, and the
 * GET_WIFI_INFO_SUCCESS reply fills lists and the adapter. Tapping a row opens the item list for
 * that group. A toggle message carries a row index and flips that group's state before
 * modifySecurityStatus saves it, remembering the old state in pendingModel and pendingState.
 * MODIFY_TXSZ_SUCCESS reloads the groups, while a failure or a network error puts the remembered
 * state back.
 */
package com.zalmevio.client.ui.my.txsz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.txsz.TXOneResult;
import com.zalmevio.client.model.txsz.TXSZOneModel;
import com.zalmevio.client.ui.adapter.TXOneAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * Top-level reminder screen. It lists the groups, opens TXSZListActivity for a tapped group, and
 * toggles a group's state when message OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL arrives.
 */
@SuppressLint("ResourceAsColor")
public class TiXingSettingActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.txsz_setting_lv)
	private ListView txsz_setting_lv;

	@ViewInject(R.id.tp_center)
	private TextView title;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = (IUserLogic) LogicFactory
				.getLogicByClass(IUserLogic.class);
	}

	/**
	 * Null until the first reply arrives. Both the toggle handler and row taps index into it.
	 */
	private ArrayList<TXSZOneModel> lists;
	private IUserLogic mUserLogic;
	private TXOneAdapter adapter;
	private TXSZOneModel one = null;
	private Context mContext;
	private TXSZOneModel pendingModel;
	private String pendingState;

	@Override
	@SuppressWarnings("unchecked")
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.OBDMessage.GET_WIFI_INFO_SUCCESS: {
			dismissProgressDialog();
			lists = ((TXOneResult) message.obj).getData();
			// mContext is set in onCreate before init sends the first request.
			adapter = new TXOneAdapter(mContext, lists);
			txsz_setting_lv.setAdapter(adapter);
		}
			break;
		case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL: {
			// toggle the state of the reminder at the given index
			int index = (Integer) message.obj;
			pendingModel = lists.get(index);
			// The old state is kept so that revertPendingState can restore it if the save fails.
			pendingState = pendingModel.getState();
			// "Y" becomes "N". Any other value, including null, becomes "Y", and the new value is
			// the one sent.
			if ("Y".equals(lists.get(index).getState())) {
				lists.get(index).setState("N");
				mUserLogic.modifySecurityStatus(lists.get(index).getWarnId(), lists.get(index).getState());
			} else {
				lists.get(index).setState("Y");
				mUserLogic.modifySecurityStatus(lists.get(index).getWarnId(), lists.get(index).getState());
			}
		}
			break;
		case MessageStates.OBDMessage.GET_WIFI_INFO_FAIL:
			dismissProgressDialog();
			showToast(getString(R.string.data_fail));
			break;
		case MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS: {
			// The pending record is dropped before the reload, so a later failure cannot undo this
			// save.
			pendingModel = null;
			mUserLogic.txszOne();
		}
			break;
		case MessageStates.UserMessage.MODIFY_TXSZ_FAIL: {
			revertPendingState();
			// The reply text is shown when the message carries one, and the generic failure text
			// otherwise.
			String msg = (String) message.obj;

			if (msg != null) {
				showToast(msg);
			} else {
				showToast(getString(R.string.data_fail));
			}
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNetWorkError() {
		revertPendingState();
		super.onNetWorkError();
	}

	/**
	 * Puts back the state that the last tap flipped before its save, which failed.
	 */
	private void revertPendingState() {
		if (pendingModel != null) {
			pendingModel.setState(pendingState);
			pendingModel = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_tixingseting);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		title.setText(R.string.qtz_model_my_txsz);

		showProgressDialog();
		// The request goes out before the click listener is set. The rows only appear later, when
		// handleStateMessage receives the reply.
		mUserLogic.txszOne();
		txsz_setting_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TiXingSettingActivity.this,
						TXSZListActivity.class);
				// The group's warnId becomes "txsz_type", which TXSZListActivity compares with
				// "1", "2" and "3".
				intent.putExtra("txsz_type", lists.get(position).getWarnId());
				startActivity(intent);
				enter();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		default:
			break;
		}
	}
}
