/*
 * Lets the user replace the OBD device bound to the car. The current serial arrives as the
 * "obd_xlh" extra. A new serial and password are typed, or filled in from a scanned code, and sent
 * with the car id stored under "jiehe_obd_carid". A toggle drives the phone's torch through the
 * legacy Camera API; the camera is opened lazily and released before scanning and on destroy.
 * Success and failure come back as state messages to handleStateMessage.
 */
package com.zalmevio.client.ui.my.obd;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.mvp.activity.obd.ScannerActivity;
import com.zalmevio.client.config.MessageStates;

public class ChangeOBD extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.change_obd_xlh)
	private EditText change_obd_xlh;

	@ViewInject(R.id.change_obd_pwd)
	private EditText change_obd_pwd;

	@ViewInject(R.id.change_obd_tv)
	private TextView change_obd_tv;

	@ViewInject(R.id.change_obd_sdt_iv)
	private ImageView change_obd_sdt_iv;
	
	@ViewInject(R.id.change_obd_03)
	private TextView change_obd_03;

	private CarLogic mCarLogic;


	private TJLogic mLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
		mCarLogic=(CarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// On success the entered serial and password are saved under the "jiehe_obd_" keys that
		// OBDManger reads on resume and the "new_jiehe_obd_" keys that ActivateOBD4 loads the
		// device info with, the car list is refreshed, and the flow moves on to ActivateOBD4.
		case MessageStates.UIMessage.CAR_TEST_PROGRESS_CONTENT:
			ClientConfig.setValue("jiehe_obd_xuliehao", change_obd_xlh
					.getText().toString());
			ClientConfig.setValue("jiehe_obd_mima", change_obd_pwd
					.getText().toString());
			ClientConfig.setValue("new_jiehe_obd_xuliehao", change_obd_xlh.getText().toString());
			ClientConfig.setValue("new_jiehe_obd_mima", change_obd_pwd.getText().toString());
			LogicFactory.getLogicByClass(IUserLogic.class).findCarList(ChangeOBD.this, ClientConfig.getString("user_id"));
			
			goTo(ChangeOBD.this, ActivateOBD4.class, new Bundle());
			finish();
			break;
		// On failure the carried text is shown if there is one, otherwise a generic data-failure
		// string; the typed fields are kept so the user can retry.
		case MessageStates.UIMessage.AICHE_JIANCE_FAIL:
			if(msg.obj!=null){
				showToast((String) msg.obj);
			}else{
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}

	private void init() {
		findViewById(R.id.change_obd_sm).setOnClickListener(this);
		findViewById(R.id.change_obd_sdt).setOnClickListener(this);
		findViewById(R.id.change_obd_left).setOnClickListener(this);
		findViewById(R.id.change_obd_right).setOnClickListener(this);
		
		// If the "obd_xlh" extra is missing, Java string concatenation appends the text "null"
		// after the prefix.
		change_obd_03.setText(getString(R.string.obd_ui_change_qchz)+getIntent().getStringExtra("obd_xlh"));
		
		change_obd_tv.setText(getString(R.string.change_obd_btn));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_obd_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_obd_sdt:
			// index records the torch state, 0 for off and 1 for on; closeFlash, called from the
			// other buttons, also resets it to 0.
			if (index == 0) {
				openFlash();
				change_obd_sdt_iv.setBackgroundResource(R.drawable.sdt_s);
				index = 1;
			} else if (index == 1) {
				closeFlash();
				change_obd_sdt_iv.setBackgroundResource(R.drawable.sdt_n);
				index = 0;
			}
			break;

		case R.id.change_obd_sm:
			// The torch is turned off and the camera released before the scanner starts, because a
			// legacy Camera stays held by this activity until release() and cannot be opened
			// elsewhere meanwhile.
			closeFlash();
			change_obd_sdt_iv.setBackgroundResource(R.drawable.sdt_n);
			resetCamera();
			Intent intent=new Intent(ChangeOBD.this, ScannerActivity.class);
			startActivityForResult(intent, 100001);
			enter();
			break;

		case R.id.change_obd_left:
			closeFlash();
			change_obd_sdt_iv.setBackgroundResource(R.drawable.sdt_s);
			close();
			break;

		case R.id.change_obd_right:
			closeFlash();
			change_obd_sdt_iv.setBackgroundResource(R.drawable.sdt_n);
			// Both fields must be non-empty before the request; each missing one shows its own
			// prompt and stops there.
			if (StringUtils.isEmpty(change_obd_xlh.getText().toString())) {
				showToast(getString(R.string.obd_ui_01_qsrxlh_01));
				break;
			}
			if (StringUtils.isEmpty(change_obd_pwd.getText().toString())) {
				showToast(getString(R.string.obd_ui_01_qsrhzyzm_01));
				break;
			}

			// Nothing is returned here; success or failure arrives later as a state message
			// handled in handleStateMessage.
			mLogic.jhhz(ClientConfig.getString("jiehe_obd_carid"),
					change_obd_xlh.getText().toString(),
					change_obd_pwd.getText().toString(),
					"");

			break;
		}
	}

	int index = 0;

	/**
	 * Opened by openFlash when first needed. resetCamera can set it to null,
	 * and openFlash then reopens it.
	 */
	private Camera camera;


	/**
	 * Stops the preview, releases the camera and nulls the field so the next openFlash reopens it;
	 * with no camera held it does nothing.
	 */
	private void resetCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * Opens the camera on first use; if Camera.open throws, for example when the camera is busy or
	 * absent, the method returns without turning the torch on.
	 */
	private void openFlash() {
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				camera = null;
			}
			if (camera == null) {
				return;
			}
		}
		Parameters p = camera.getParameters();
		p.setFlashMode(Parameters.FLASH_MODE_TORCH);
		camera.setParameters(p);

	}

	/**
	 * Switches the torch off only when a camera is held, but resets index in every case so the
	 * next toggle press turns the torch on.
	 */
	private void closeFlash() {
		if (camera != null) {
			Parameters p = camera.getParameters();
			p.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(p);
		}
		index = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100001:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String result=bundle.getString("result");
				// Scanned code has the form "serial-password"
				if (!StringUtils.isNullOrEmpty(result)&&result.contains("-")
						&&result.split("-").length>=2) {
					// Example: "AB12-7788" gives serial "AB12" and password "7788". "AB12-77-88"
					// also passes and "88" is dropped. "AB12-" fails because split drops trailing
					// empty strings, leaving one element.
					String[] dataResult = result.split("-");
					change_obd_xlh.setText(dataResult[0]);
					change_obd_pwd.setText(dataResult[1]);
				} else{
					showToast(getString(R.string.scan_data_sjyc));
				}
				
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the camera so it is not left held after the screen is destroyed.
		resetCamera();
	}
}
