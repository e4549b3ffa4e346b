/*
 * Reads and changes the Wi-Fi name and password of the device whose serial is stored as
 * jiehe_obd_xuliehao, through goloWifiSettings with this activity as its callback. init queries
 * the name; onSuccess code 8 fills the name field and chains a password query, code 4 fills the
 * password field, and code 10 reports the save and closes the screen. Save sends both fields only
 * when neither is empty. A connection status of -1 offers to open the system Wi-Fi settings, and
 * onDestroy releases wifiSettings.
 */
package com.zalmevio.client.ui.my.wifi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.model.WifiBean;
import com.zalmevio.client.config.MessageStates;

public class ModifyWifiPwdActivity extends BaseActivity implements
		View.OnClickListener, SettingsCallBack {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	@ViewInject(R.id.current_car_xlh)
	private TextView current_car_xlh;

	@ViewInject(R.id.new_wifi_zh)
	private EditText new_wifi_zh;

	@ViewInject(R.id.new_wifi_pwd)
	private EditText new_wifi_pwd;

	WifiBean bean;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_SUCCESS:
			// This local Base hides the bean field; its message text is toasted before the screen
			// closes with the pull-left animation.
			Base bean = (Base) msg.obj;
			showToast(bean.getMassage());
			finish();
			overridePendingTransition(R.anim.pull_left_in, R.anim.pull_left_out);
			break;
		case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_FAIL:
			// Failure shows the String reason when one is carried, and otherwise the generic
			// failure text.
			if (msg.obj != null) {
				showToast((String) msg.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}

	/**
	 * golo设备通信API
	 */
	private goloWifiSettings wifiSettings;

	private void init() {
		// Created first because the SSID query at the end of init needs it.
		wifiSettings = new goloWifiSettings(this);
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.wifi_manger_ui_xgwifimm));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText(getString(R.string.save));
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		current_car_xlh.setText(ClientConfig.getString("current_car_cph"));
		wifiSettings.queryWiFiSSID(ClientConfig
				.getString("jiehe_obd_xuliehao"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_wifi_pwd);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
			String zh = new_wifi_zh.getText().toString();
			String mima = new_wifi_pwd.getText().toString();

			// The name is checked before the password, so with both empty only the name hint
			// appears.
			if (TextUtils.isEmpty(zh) || "".equals(zh)) {
				showToast(getString(R.string.phone_hint_01));
			} else if (TextUtils.isEmpty(mima) || "".equals(mima)) {
				showToast(getString(R.string.phone_hint_02));
			} else {
				wifiSettings.setWiFiSSIDAndPassword(
						ClientConfig.getString("jiehe_obd_xuliehao"),
						zh, mima);
			}
			break;
		case R.id.tp_left:
			close();
			break;
		}
	}

	@Override
	public void onConnectStatus(int status, String error) {
		// Only -1 is handled; other statuses and the error text are ignored.
		if (status == -1) {
			showConnectgoloDialog();
		}
	}

	/**
	 * 弹出提示窗口
	 */
	private void showConnectgoloDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("golo盒子");
		builder.setMessage("请连接golo盒子的wifi");
		builder.setPositiveButton(getString(R.string.sure),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								android.provider.Settings.ACTION_WIFI_SETTINGS);
						startActivity(intent);
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create();
		builder.show();
	}

	@Override
	public void onSuccess(goloWiFiBean result) {
		// A null result is ignored, and unlisted command codes fall through the switch with no
		// effect.
		if (null == result) {
			return;
		}
		switch (result.getCmdCode()) {
		case 4:
			// 查询wifi密码
			new_wifi_pwd.setText(result.getValue());
			break;
		case 8:
			new_wifi_zh.setText(result.getValue());
			// Queried only after the name arrives, so the two queries never run at once from this
			// screen.
			wifiSettings.queryWiFiPassword(ClientConfig
					.getString("jiehe_obd_xuliehao"));
			break;
		case 10:
			showToast("修改成功！");
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Checked because init may not have run before destruction.
		if (wifiSettings != null) {
			wifiSettings.destroy();
		}
	}
}
