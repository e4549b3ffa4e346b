/*
 * Edits the VIN of a car passed in as the serializable "car_bean" extra and saves it through the
 * user logic's updateCar. The field is prefilled from the car, and the keyboard is raised after a
 * short delay. The save button accepts only a 17-character value. The outcome returns through
 * handleStateMessage, which dismisses the progress dialog and, on success, refreshes the car list
 * and closes.
 */
package com.zalmevio.client.ui.my.obd;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.obd.FindVINActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class ModifyVINActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.modify_vin_et)
	private EditText modify_vin_et;

	@ViewInject(R.id.find_vin_tv)
	private TextView find_vin_tv;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	
	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	private ICarLogic mCarLogic;
	private Car model;

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.UserMessage.UPDATE_CAR_SUCCESS:
			dismissProgressDialog();
			Base bean=(Base) msg.obj;
			// On success the message from the Base result is shown, the car list is reloaded for
			// the user id saved in ClientConfig, and the screen closes.
			showToast(bean.getMassage());
			LogicFactory.getLogicByClass(IUserLogic.class).findCarList(ModifyVINActivity.this, ClientConfig.getString("user_id"));
			close();
			break;

		case MessageStates.UserMessage.UPDATE_CAR_FAIL:
			dismissProgressDialog();
			if(msg.obj!=null){
				showToast((String) msg.obj);
			}else{
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}

	private void init() {
		tp_center.setText(getString(R.string.modify_vin_tishi_title));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setTextColor(Color.WHITE);
		right_tv.setText(getString(R.string.button_save));
		model = (Car) getIntent().getSerializableExtra("car_bean");
		find_vin_tv.setOnClickListener(this);
		findViewById(R.id.tp_right).setOnClickListener(this);
		findViewById(R.id.tp_left).setOnClickListener(this);
		
		if (model != null) {
			modify_vin_et.setText(model.getVin());
		}
		// Show the soft keyboard once the layout has settled
		Timer timer = new Timer();
		// The TimerTask runs on the Timer's own thread after 998 ms; cancelling inside run ends
		// that thread once the keyboard has been requested.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) modify_vin_et
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(modify_vin_et, 0);
				timer.cancel();
			}
		}, 998);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_vin);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_vin_tv:
			// Opens the VIN lookup screen with no extras; nothing is read back from it here.
			goTo(ModifyVINActivity.this, FindVINActivity.class, new Bundle());
			break;
		case R.id.tp_left:
			close();
			break;
		case R.id.tp_right:
			// Empty input and a wrong length get different prompts: "" shows phone_error_01, a 16-
			// or 18-character value shows phone_error_02, and exactly 17 characters pass.
			String vin = modify_vin_et.getText().toString();
			if (TextUtils.isEmpty(vin)) {
				showToast(getString(R.string.phone_error_01));
				return;
			}
			if (!TextUtils.isEmpty(vin)
					&& vin.length()==17) {
				// With no car in the intent, a valid VIN is ignored with no message. The VIN is
				// written into model before the request, so the object keeps it even if the update
				// fails.
				if (model != null) {
					model.setVin(vin);
					showProgressDialog();
					LogicFactory.getLogicByClass(IUserLogic.class).updateCar(ModifyVINActivity.this, model);
				}
			}else{
				showToast(getString(R.string.phone_error_02));
			}
			break;
		default:
			break;
		}
	}

}
