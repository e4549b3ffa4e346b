/*
 * Shows the reminder items of one group, chosen by the "txsz_type" extra, and lets the user switch
 * each item on or off. The screen asks mUserLogic.txszOther for the items, and the reply comes
 * back through handleStateMessage. The reply is split into a basic list and an other list, and
 * each list gets its own adapter. A tap flips the item's state in place before the save is sent,
 * and records the old state in pendingModel and pendingState. A successful save reloads the group.
 * A failed save or a network error restores the recorded state.
 */
package com.zalmevio.client.ui.my.txsz;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.TXTwoResult;
import com.zalmevio.client.my.bean.TwoResultBean;
import com.zalmevio.client.ui.adapter.TiXingSettingAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class TXSZListActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.txsz_item_title)
	private TextView tp_center;

	@ViewInject(R.id.tx_type_tip)
	private TextView tx_type_tip;

	@ViewInject(R.id.txsz_item_jiben)
	private ListView txsz_item_jiben;

	@ViewInject(R.id.txsz_item_other)
	private ListView txsz_item_other;

	@ViewInject(R.id.close_txsz_item)
	private ImageView close_txsz_item;

	/**
	 * Groups from the latest load; handleStateMessage reads this, and nothing else does.
	 */
	private ArrayList<TXTwoResult> list;
	/**
	 * Items of the group whose column type name matches the fixed name checked in
	 * handleStateMessage. This is only replaced when a reply contains that group, so an older list
	 * can survive a reload.
	 */
	private ArrayList<TwoResultBean> base;
	/**
	 * Items of any group that does not match. If several groups differ, the last one in the reply
	 * wins.
	 */
	private ArrayList<TwoResultBean> gz;

	private String type;
	private TiXingSettingAdapter baseAdapter;
	private TiXingSettingAdapter gzAdapter;

	private IUserLogic mUserLogic;

	/**
	 * The item flipped by the last tap, or null when no save is waiting. Only one is tracked, so a
	 * second tap before the reply replaces the first record.
	 */
	private TwoResultBean pendingModel;
	private String pendingState;

	@Override
	@SuppressWarnings("unchecked")
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// A reply with no groups changes nothing. A group that comes back empty keeps its previous
		// adapter.
		case MessageStates.UserMessage.TXSZ_OTHER_SUCCESS: {
			dismissProgressDialog();
			list = ((com.zalmevio.client.my.bean.TXTwoModel) message.obj).getData();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					// The constant goes first so a null column type name goes to gz instead of
					// throwing.
					if ("车辆基本信息提醒".equals(list.get(i).getColumnTypeName())) {
						base = list.get(i).getColumenBase();
					} else {
						gz = list.get(i).getColumenBase();
					}
				}

				if (base != null && base.size() > 0) {
					baseAdapter = new TiXingSettingAdapter(this, base);
					txsz_item_jiben.setAdapter(baseAdapter);
				}
				if (gz != null && gz.size() > 0) {
					gzAdapter = new TiXingSettingAdapter(this, gz);
					txsz_item_other.setAdapter(gzAdapter);
				}
			}
		}
			break;
		case MessageStates.UserMessage.TXSZ_OTHER_FAIL:
			dismissProgressDialog();
			showError(message);
			break;
		case MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS: {
			// a reminder was changed, reload the list
			dismissProgressDialog();
			// Cleared before the reload so a later error cannot undo a change that was already
			// saved.
			pendingModel = null;
			mUserLogic.txszOther(type);
		}
			break;
		case MessageStates.UserMessage.MODIFY_TXSZ_FAIL: {
			dismissProgressDialog();
			showError(message);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Restores the flipped item, then shows message.obj, which must be a String, or the generic
	 * failure text.
	 */
	private void showError(Message message) {
		revertPendingState();
		if (message.obj != null) {
			showToast((String) message.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	@Override
	protected void onNetWorkError() {
		// Undoes the optimistic flip before the base class reacts to the network error.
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
	protected void initLogics() {
		super.initLogics();
		mUserLogic = (IUserLogic) LogicFactory
				.getLogicByClass(IUserLogic.class);
	}

	private void init() {
		findViewById(R.id.txsz_left_ll).setOnClickListener(this);
		close_txsz_item.setOnClickListener(this);
		// Only "1", "2" and "3" start a load. Any other value, including null, leaves the screen
		// empty and sends no request.
		type = getIntent().getStringExtra("txsz_type");
		// the reminder group passed in decides the title and which lists are shown
		if ("1".equals(type)) {
			tp_center.setText(getString(R.string.activity_addcar01_clzktx));
			tx_type_tip.setText(getString(R.string.activity_addcar01_cljbxx));
			showProgressDialog();
			mUserLogic.txszOther(type);
		} else if ("2".equals(type)) {
			// Groups "2" and "3" show only the other list, so the basic list and its header are
			// hidden.
			tp_center.setText(getString(R.string.activity_addcar01_jsxwtx));
			tx_type_tip.setVisibility(View.GONE);
			txsz_item_jiben.setVisibility(View.GONE);
			showProgressDialog();
			mUserLogic.txszOther(type);
		} else if ("3".equals(type)) {
			tp_center.setText(getString(R.string.activity_tixingseting_fdtx));
			tx_type_tip.setVisibility(View.GONE);
			txsz_item_jiben.setVisibility(View.GONE);
			showProgressDialog();
			mUserLogic.txszOther(type);
		}

		txsz_item_jiben.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Expects a non-null state. For example, "Y" becomes "N" and "Y" is kept in
				// pendingState. Any value other than "Y" becomes "Y".
				final TwoResultBean model = base.get(position);
				String alertState = model.getState();
				pendingModel = model;
				pendingState = alertState;
				model.setState(alertState.equals("Y") ? "N" : "Y");
				showProgressDialog();
				mUserLogic.modifyAlertTXSZ(model, 2);
			}
		});

		txsz_item_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Same toggle as the basic list, but it indexes gz, the list behind this
				// ListView's adapter.
				final TwoResultBean model = gz.get(position);
				String alertState = model.getState();
				pendingModel = model;
				pendingState = alertState;
				model.setState(alertState.equals("Y") ? "N" : "Y");
				showProgressDialog();
				mUserLogic.modifyAlertTXSZ(model, 2);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_txsz_item);
		// The views must be injected before init, because init uses them right away.
		ViewUtils.inject(this);
		init();

	}

	@Override
	public void onClick(View v) {
		// Both controls close the screen with the same slide animation.
		switch (v.getId()) {
		case R.id.txsz_left_ll:
			finish();
			overridePendingTransition(R.anim.slide_up_in,
					R.anim.slide_down_out);
			break;
		case R.id.close_txsz_item:
			finish();
			overridePendingTransition(R.anim.slide_up_in,
					R.anim.slide_down_out);
			break;
		default:
			break;
		}
	}
}
