/*
 * Third activation step: collects a 17-character VIN and sends it through TJLogic.jhhz, together
 * with a car id and the two values ActivateOBD1 saved. On success it opens ActivateOBD4 and stays
 * open beneath it. The VIN field is prefilled from jiehe_obd_vin when that key is set, and the
 * left bottom button sends the same request with an empty VIN. The title back button ends the
 * whole flow by broadcasting ServiceMsg.GET_BANNER_FAIL, which this screen and the earlier ones
 * handle by closing.
 */
package com.zalmevio.client.ui.my.obd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.obd.FindVINActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.OBD_BottomView;
import com.zalmevio.client.views.OBD_TitileView;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

public class ActivateOBD3 extends BaseActivity implements View.OnClickListener {
	private TJLogic mLogic;
	@ViewInject(R.id.obd_title_03)
	private OBD_TitileView obd_title_03;
	@ViewInject(R.id.obd_bottom_03)
	private OBD_BottomView obd_bottom_03;
	@ViewInject(R.id.activate_03_title_06)
	private EditText activate_03_title_06;

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// 接合成功
		case MessageStates.UIMessage.CAR_TEST_PROGRESS_CONTENT:
			dismissProgressDialog();
			// obj must be a Base here; the cast fails on any other type.
			Base data = (Base) message.obj;
			showToast(data.getMassage());
			openActivity(ActivateOBD4.class, false);
			MessageCenter.getInstance().sendEmptyMessage(536870924);
			// A fresh UserLogic is built for this one call instead of being taken from
			// LogicFactory.
			UserLogic userLogic = new UserLogic(this);
			userLogic.getHomeInfo(this, ClientConfig.getString("user_id"));
			break;
		case MessageStates.UIMessage.AICHE_JIANCE_FAIL:
			dismissProgressDialog();
			if (message.obj != null) {
				showToast((String) message.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}

			break;
		// Reached when ActivateOBD4 completes the flow, and this step then finishes. The cancel
		// code below uses close() instead.
		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;
		case MessageStates.ServiceMsg.GET_BANNER_FAIL:
			close();
			break;
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
	}

	private void init() {
		findViewById(R.id.activate_obd_03_find_vin).setOnClickListener(this);
		obd_title_03.setCallback(new OBD_TitileView.LCallback() {

			@Override
			public void onLeft() {
				// This does not close the screen directly. The GET_BANNER_FAIL case above closes
				// it when that code comes back, and the earlier steps finish on the same code.
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_BANNER_FAIL);
			}
		});
		obd_bottom_03.setCallback(new OBD_BottomView.Callback() {
			@Override
			public void onRight() {
				String vin = activate_03_title_06.getText().toString();
				// An empty field shows phone_error_01. Any length other than 17 shows
				// phone_error_02, so a 16-character entry is rejected and only exactly 17
				// characters reach the request.
				if (StringUtils.isNullOrEmpty(vin)) {
					showToast(getString(R.string.phone_error_01));
				} else if (StringUtils.isNullOrEmpty(vin) || !(vin.length() == 17)) {
					showToast(getString(R.string.phone_error_02));
				} else {
					// The car id is need_car_activite_id when that key is non-empty, otherwise
					// jiehe_obd_carid. The serial and password are the values ActivateOBD1 saved
					// after validation.
					if (!TextUtils.isEmpty(ClientConfig.getString("need_car_activite_id"))) {
						showProgressDialog();
						mLogic.jhhz(ClientConfig.getString("need_car_activite_id"), ClientConfig.getString("new_jiehe_obd_xuliehao"),
								ClientConfig.getString("new_jiehe_obd_mima"), vin);
					} else {
						showProgressDialog();
						mLogic.jhhz(ClientConfig.getString("jiehe_obd_carid"), ClientConfig.getString("new_jiehe_obd_xuliehao"),
								ClientConfig.getString("new_jiehe_obd_mima"), vin);
					}

				}

			}

			@Override
			public void onLeft() {
				// Sends the same request with an empty VIN and the same car id fallback as
				// onRight, so the step can go ahead without a VIN being typed.
				if (!TextUtils.isEmpty(ClientConfig.getString("need_car_activite_id"))) {
					showProgressDialog();
					mLogic.jhhz(ClientConfig.getString("need_car_activite_id"), ClientConfig.getString("new_jiehe_obd_xuliehao"),
							ClientConfig.getString("new_jiehe_obd_mima"), "");
				} else {
					showProgressDialog();
					mLogic.jhhz(ClientConfig.getString("jiehe_obd_carid"), ClientConfig.getString("new_jiehe_obd_xuliehao"),
							ClientConfig.getString("new_jiehe_obd_mima"), "");
				}
			}
		});

		// The user can still edit the prefilled VIN before submitting.
		if (!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_vin"))) {
			activate_03_title_06.setText(ClientConfig.getString("jiehe_obd_vin"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_obd_ui03);
		ViewUtils.inject(this);
		init();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 如何找到Vin
		case R.id.activate_obd_03_find_vin:
			openActivity(FindVINActivity.class, false);
			break;
		}
	}

	/**
	 * When finishThis is true this screen finishes after starting the next one.
	 */
	private void openActivity(Class<?> Cls, Boolean finishThis) {
		startActivity(new Intent(this, Cls));
		if (finishThis) {
			finish();
		}
		enter();
	}
}
