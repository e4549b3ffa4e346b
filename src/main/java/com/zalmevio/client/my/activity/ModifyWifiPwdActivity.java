/*
 * Lets the user change the Wi-Fi name and password of the terminal addressed by the stored
 * current_obd_xlh value, keeping the server record and the terminal in step. On start the server's
 * record is loaded; the save click validates the input and queries the terminal, the terminal's
 * onSuccess reply saves to the server, and the server's SAVE_WIFI_INFO_SUCCESS message then writes
 * the values to the terminal. Server replies arrive in handleStateMessage and terminal replies in
 * onSuccess and onConnectStatus, and the shared int field type tells these handlers which step is
 * running. A terminal confirmation (code 10) stores the values locally and asks the user to
 * reconnect.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.Wifi;
import com.zalmevio.client.my.bean.WifiBean;
import com.zalmevio.client.my.bean.WifiInfo;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class ModifyWifiPwdActivity extends BaseTitleActivity implements
		View.OnClickListener, SettingsCallBack {

	WifiBean bean;

	@Bind(R.id.btn_wifi_save)
	Button btn_wifi_save;

	@Bind(R.id.new_wifi_zh)
	EditText new_wifi_zh;

	@Bind(R.id.new_wifi_pwd)
	EditText new_wifi_pwd;

	/**
	 * Server-side calls; obtained in initLogics, and their results come back as messages to
	 * handleStateMessage.
	 */
	private IUserLogic mLogic;

	/**
	 * Created in init with this activity as its callback, so terminal replies land in onSuccess
	 * and onConnectStatus.
	 */
	private goloWifiSettings wifiSettings;

	/**
	 * Captured at the save click and read by the later asynchronous handlers, so they hold the
	 * validated text even if the fields change meanwhile.
	 */
	String zh, mima;


	/**
	 * Set to 1 by the save click and to 2 by the OBDMessage.SAVE_WIFI_INFO_SUCCESS message, and back to 1 once the
	 * device confirms the write (code 10). onSuccess only saves to the server on code 4 when this is 1 after a save click.
	 * onConnectStatus(-1) saves from the server data when it is 2 and sets it to 3, so that save's
	 * OBDMessage.SAVE_WIFI_INFO_SUCCESS writes nothing to the device.
	 */
	int type = 1;
	@Override
	protected void initLogics() {
		super.initLogics();
		mLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	/**
	 * Server record from the last GET_WIFI_INFO_SUCCESS; onConnectStatus re-saves it when a
	 * terminal write is cut off.
	 */
	WifiInfo wifi=null;
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.OBDMessage.GET_WIFI_INFO_SUCCESS:
			dismissLoadingDialog();
			wifi=((Wifi)msg.obj).getData();
			// These two values are also the baselines the text watchers compare the fields
			// against.
			wifiName=wifi == null ? null : wifi.getWifiName();
			wifiPassWord=wifi == null ? null : wifi.getWifiPassWord();


			// When the server lacks either value, the terminal is asked for its SSID instead; a
			// code 8 reply fills the account field and chains a password query.
			if (wifi == null || TextUtils.isEmpty(wifiName) || TextUtils.isEmpty(wifiPassWord)) {
				wifiSettings.queryWiFiSSID(SPUtils.getString("current_obd_xlh"));
			}else{
				// With type 2 the values captured at the save click go to the terminal instead of
				// refilling the fields.
				if (type == 2) {

					wifiSettings.setWiFiSSIDAndPassword(SPUtils.getString("current_obd_xlh"),
							zh, mima);
				} else if (type == 1) {
					// The baselines are set just above, so the watchers fired by these setText
					// calls see equal text and disable save.
					new_wifi_zh.setText(wifiName);
					new_wifi_pwd.setText(wifiPassWord);
				}else{

					new_wifi_zh.setText(wifiName);
					new_wifi_pwd.setText(wifiPassWord);
				}
			}
			break;
		case MessageStates.OBDMessage.GET_WIFI_INFO_FAIL:
			dismissLoadingDialog();
			showToast("获取wifi信息失败！");
			break;
		// The server reports the change as done, so the screen closes with a slide animation.
		case MessageStates.CarMessage.MODIFY_WIFI_SUCCESS:
			Base mb = (Base) msg.obj;
			showToast(mb.getMassage());
			finish();
			overridePendingTransition(R.anim.pull_left_in,
					R.anim.pull_left_out);
			break;
		case MessageStates.CarMessage.MODIFY_WIFI_FAIL:
			if (msg.obj != null) {
				showToast((String) msg.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		case MessageStates.OBDMessage.SAVE_WIFI_INFO_SUCCESS:
			// Type 3 marks the restore save started by onConnectStatus; resetting to 1 ends that
			// flow without writing to the terminal.
			if (type == 3) {
				type = 1;
				break;
			}
			// Type 2 lets onConnectStatus know that a terminal write is in flight if the
			// connection drops.
			type = 2;
			wifiSettings.setWiFiSSIDAndPassword(SPUtils.getString("current_obd_xlh"), zh, mima);
			break;
		case MessageStates.OBDMessage.SAVE_WIFI_INFO_FAIL:

			dismissLoadingDialog();
			if (msg.obj != null) {
				showToast((String) msg.obj);
			}
			break;
		default:
			break;
		}

	}

	private String wifiName;
	private String wifiPassWord;

	private void init() {
		wifiSettings = new goloWifiSettings(this);
		// The reply arrives later as GET_WIFI_INFO_SUCCESS or GET_WIFI_INFO_FAIL.
		mLogic.getWifiInfo(SPUtils.getString("current_obd_xlh"));


		// Values saved locally after a code 10 confirmation show until the server reply replaces
		// them.
		if (!TextUtils.isEmpty(SPUtils.getString("obd_wifi_account"))) {
			new_wifi_zh.setText(SPUtils.getString("obd_wifi_account"));
		}
		if (!TextUtils.isEmpty(SPUtils.getString("obd_wifi_pwd"))) {
			new_wifi_pwd.setText(SPUtils.getString("obd_wifi_pwd"));
		}
		// Save stays disabled until a watcher sees text that differs from the server baseline.
		btn_wifi_save.setEnabled(false);
	}

	private void initEvent() {
		btn_wifi_save.setOnClickListener(this);

		new_wifi_pwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
									  int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1,
										  int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Nothing happens while the baseline is empty. Each watcher judges only its own
				// field, so the field edited last sets the button state.
				if(!TextUtils.isEmpty(wifiPassWord)){
					String pwd = new_wifi_pwd.getText().toString();
					boolean enabled = !wifiPassWord.equals(pwd);
					btn_wifi_save.setEnabled(enabled);
				}
			}
		});

		new_wifi_zh.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
									  int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1,
										  int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(!TextUtils.isEmpty(wifiName)){
					String acc = new_wifi_zh.getText().toString();
					boolean enabled = !wifiName.equals(acc);
					btn_wifi_save.setEnabled(enabled);
					L.e("enabled:"+enabled+",acc:"+acc+",acc:"+wifiName);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		initEvent();

	}

	@Override
	protected View getContentView() {
		View content = View.inflate(this, R.layout.activity_modify_wifi_pwd,
				null);
		ButterKnife.bind(this, content);
		setTitle(getString(R.string.wifi_manger_ui_xgwifimm));
		return content;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_wifi_save:
				//保存wifi账号密码
				zh = new_wifi_zh.getText().toString();
				mima = new_wifi_pwd.getText().toString();
				if (TextUtils.isEmpty(zh) || "".equals(zh)) {
					showToast(getString(R.string.phone_hint_01));
					return;
				}

				if (TextUtils.isEmpty(mima) || "".equals(mima)) {
					showToast(getString(R.string.phone_hint_02));
					return;
				}

				// The account must be 3 to 16 characters: "abc" passes, "ab" fails.
				if (zh.length() > 16 || zh.length() < 3) {
					showToast("您输入的账号不符合规则，请重新输入");
					return;
				}

				// The password must be 8 to 16 characters, so a 7-character entry is rejected.
				if (mima.length() > 16 || mima.length() < 8) {
					showToast(getString(R.string.modify_wifi_mima_hint));
					return;
				}
				// Type 1 marks the user-driven flow, which is the only case where a code 4 reply
				// saves to the server.
				type = 1;
				showLoadingDialog();
				// The server is updated only after this query's reply reaches onSuccess.
				wifiSettings.queryWiFiPassword(SPUtils.getString("current_obd_xlh"));

				break;
			default:
				break;
		}
	}

	@Override
	public void onConnectStatus(int result, String msg) {
		dismissLoadingDialog();
		switch (result) {
			case -1:

				// A drop during a pending terminal write (type 2) re-saves the record loaded at
				// start and marks type 3; with no such record, type just returns to 1.
				if (type == 2) {
					type = 1;
					if (wifi != null) {
						type = 3;
						mLogic.saveWifi(SPUtils.getString("current_obd_xlh"),wifi.getWifiName(), wifi.getWifiPassWord());
					}
				}else {
					// Any other drop means the phone is not on the terminal's Wi-Fi; the dialog's
					// right button opens the system Wi-Fi settings.
					showToast("请连接星途智能终端的wifi");
					showTwoBtn("连接智能终端","修改WiFi需要连接智能终端，请打开手机网络请连接星途智能终端WiFi", "取消", "确定", new TMBJDialog.Callback() {
						@Override
						public void onLeft() {

						}

						@Override
						public void onRight() {
							Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
							startActivity(wifiSettingsIntent);
						}
					},false);
				}


				break;
			default:
				break;
		}
	}

	/**
	 * 提示用户到系统设置重新连接智能终端
	 */
	private void showConnectgoloDialog() {
		// Left button closes the screen; right opens the system Wi-Fi settings and leaves this
		// screen open.
		showTwoBtn("温馨提示", "WiFi账号密码已修改成功，需要跳至系统设置界面重新链接智能终端并输入WiFi密码", getString(R.string.qtz_zdl), "去设置", new TMBJDialog.Callback() {
			@Override
			public void onLeft() {
				finish();
			}

			@Override
			public void onRight() {
				Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
				startActivity(wifiSettingsIntent);
			}
		}, false);
	}

	@Override
	public void onSuccess(goloWiFiBean wifi) {
		// A null reply is ignored before the spinner is shown.
		if (wifi == null) {
			return;
		}
		// The spinner is shown for every command code; the code 8 branch and the code 4 server
		// save leave it up, and the other branches dismiss it.
		showLoadingDialog();
		// 按终端返回的命令码处理
		switch (wifi.getCmdCode()) {
			// Saves the text captured on the save click, only in the user-driven flow (type 1).
			case 4:
				// zh stays null until the first save click, so a code 4 reply before any click
				// only closes the spinner.
				if(type == 1 && zh != null){
					mLogic.saveWifi(SPUtils.getString("current_obd_xlh"),zh, mima);
				}else{
					dismissLoadingDialog();
				}
				break;
			// The returned value fills the account field, and the password query is chained while
			// the spinner stays up.
			case 8:
				new_wifi_zh.setText(wifi.getValue());
				wifiSettings.queryWiFiPassword(SPUtils.getString("current_obd_xlh"));
				break;
			case 10:
				// The device holds the new values now, so a later drop of its connection reverts nothing.
				type = 1;
				// These stored values prefill the fields the next time init runs.
				SPUtils.setValue("obd_wifi_account", zh);
				SPUtils.setValue("obd_wifi_pwd", mima);
				dismissLoadingDialog();
				showConnectgoloDialog();
				break;
			default:
				dismissLoadingDialog();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// wifiSettings is assigned only in init, hence the null check.
		if (wifiSettings != null) {
			wifiSettings.destroy();
		}
	}

}
