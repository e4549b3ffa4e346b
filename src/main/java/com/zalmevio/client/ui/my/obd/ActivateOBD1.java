/*
 * First step of the activation flow: the user types or scans two values, TJLogic.validateDevice
 * checks them against the car id, and on success both are saved in ClientConfig under
 * new_jiehe_obd_xuliehao and new_jiehe_obd_mima before ActivateOBD2 opens. ActivateOBD3 and
 * ActivateOBD4 read those keys again. The screen stays open behind the later steps and finishes on
 * ServiceMsg.GET_BANNER_SUCCESS or GET_BANNER_FAIL, the codes that ActivateOBD3 and ActivateOBD4
 * send through MessageCenter when the flow ends.
 */
package com.zalmevio.client.ui.my.obd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.OBD_BottomView;
import com.zalmevio.client.views.OBD_TitileView;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.mvp.activity.obd.ScannerActivity;
import com.zalmevio.client.config.MessageStates;

public class ActivateOBD1 extends BaseActivity implements View.OnClickListener {
	private TJLogic logic;
	@ViewInject(R.id.obd_title_01)
	private OBD_TitileView obd_title_01;
	@ViewInject(R.id.obd_bottom_01)
	private OBD_BottomView obd_bottom_01;
	@ViewInject(R.id.obd_ui01_phone)
	private EditText obd_ui01_phone;
	@ViewInject(R.id.obd_ui01_code)
	private EditText obd_ui01_code;
	/** 二维码 **/
	public static final int SCANNIN_GREQUEST_CODE = 100001;

	@Override
	protected void initLogics() {
		super.initLogics();
		logic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// Success reply to validateDevice. The fields are saved before ActivateOBD2 starts because
		// the later steps read these values from ClientConfig, not from this screen.
		case MessageStates.UIMessage.H5_ADD_CAR_CALLBACK:
			dismissProgressDialog();
			ClientConfig.setValue("new_jiehe_obd_xuliehao", obd_ui01_phone.getText().toString());
			ClientConfig.setValue("new_jiehe_obd_mima", obd_ui01_code.getText().toString());
			startActivity(new Intent(this, ActivateOBD2.class));
			enter();
			break;
		// Failure reply: message.obj, when present, is a ready-made error text; otherwise the
		// generic data_fail string is shown.
		case MessageStates.UIMessage.REFRESH_ALL_UI:
			dismissProgressDialog();
			if (message.obj != null) {
				showToast((String) message.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;
		case MessageStates.ServiceMsg.GET_BANNER_FAIL:
			finish();
			break;
		}
	}

	private void init() {
		findViewById(R.id.activate_obd_01_sm).setOnClickListener(this);
		obd_title_01.setHide(View.GONE);
		obd_bottom_01.setCallback(new OBD_BottomView.Callback() {
			@Override
			public void onRight() {
				// Each empty field gets its own toast and stops the request before any progress
				// dialog is shown.
				if (StringUtils.isEmpty(obd_ui01_phone.getText().toString())) {
					showToast(getString(R.string.obd_ui_01_qsrxlh_01));
					return;
				}
				if (StringUtils.isEmpty(obd_ui01_code.getText().toString())) {
					showToast(getString(R.string.obd_ui_01_qsrhzyzm_01));
					return;
				}
				showProgressDialog();
				// The car id comes from need_car_activite_id in ClientConfig. The dialog stays up
				// until one of the reply codes above dismisses it.
				logic.validateDevice(ClientConfig.getString("need_car_activite_id"), obd_ui01_phone.getText().toString(), obd_ui01_code.getText().toString());

			}

			@Override
			public void onLeft() {
				close();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_obd_ui01);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activate_obd_01_sm:
			// 打开扫描界面扫描条形码或二维码
			Intent openCameraIntent = new Intent(ActivateOBD1.this, ScannerActivity.class);
			startActivityForResult(openCameraIntent, SCANNIN_GREQUEST_CODE);
			enter();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result");
				// A usable scan contains at least one '-'. A null or empty result, or one without
				// a dash, is rejected and leaves both fields unchanged.
				if (StringUtils.isNullOrEmpty(result) || !result.contains("-")) {
					showToast(getString(R.string.scan_data_sjyc));
					return;
				}
				// The limit -1 keeps trailing empty parts, and the contains check guarantees at
				// least two parts. "AB12-9876" fills "AB12" and "9876", "AB12-" fills "AB12" and
				// an empty code, and "A-B-C" fills "A" and "B" and drops "C".
				String[] dataResult = result.split("-", -1);
				obd_ui01_phone.setText(dataResult[0]);
				obd_ui01_code.setText(dataResult[1]);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
