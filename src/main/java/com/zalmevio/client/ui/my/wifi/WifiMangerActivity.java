/*
 * Runs a screen for a vehicle WiFi box: it shows the WiFi on/off switch, data usage with a percent
 * gauge, a three-step flow-alarm threshold and a 5- or 30-minute sleep time, and sends the user's
 * changes. init posts two empty messages through MessageCenter, and handleStateMessage turns them
 * into traffic and WiFi-info queries whose replies come back as further messages to the same
 * switch. Sleep time and SSID go through goloWifiSettings instead, which answers through onSuccess
 * and onConnectStatus. The fields count, bean, type, state, time and index carry state between a
 * user action and its later reply, so requests and replies must pair up in that order.
 */
package com.zalmevio.client.ui.my.wifi;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.widget.MySinkingView;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.my.bean.WifiBean;
import com.zalmevio.client.model.liuliang.LiuLiangModel;
import com.zalmevio.client.config.MessageStates;

/**
 * 功    能： WIFI管理页面
 */
@SuppressLint("ResourceAsColor")
public class WifiMangerActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SettingsCallBack {
	@ViewInject(R.id.sinking)
	private MySinkingView sinking;
	@ViewInject(R.id.wifi_state)
	private CheckBox wifi_state;
	@ViewInject(R.id.wifi_manger_syll_tv)
	private TextView wifi_manger_syll_tv;
	@ViewInject(R.id.wifi_manger_byyy_tv)
	private TextView wifi_manger_byyy_tv;
	@ViewInject(R.id.wifi_manger_jtyy_tv)
	private TextView wifi_manger_jtyy_tv;
	private ICarLogic mCarLogic;
	@ViewInject(R.id.xiumian_time_5)
	private Button xiumian_time_5;
	@ViewInject(R.id.xiumian_time_30)
	private Button xiumian_time_30;
	@ViewInject(R.id.liuliang_min)
	private Button liuliang_min;
	@ViewInject(R.id.liuliang_middle)
	private Button liuliang_middle;
	@ViewInject(R.id.liuliang_max)
	private Button liuliang_max;
	@ViewInject(R.id.xhhzdxm_rl)
	private RelativeLayout xhhzdxm_rl;
	@ViewInject(R.id.modify_wifi_pwd)
	private RelativeLayout modify_wifi_pwd;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	/**
	 * Holds the Base taken from the last success message whose text was shown as a toast.
	 */
	Base lastBaseResult = null;
	private IUserLogic mUserLogic;
	/**
	 * Threshold button last sent: 1, 2 or 3 for min, middle or max, or -1 before any click; read
	 * when the alarm reply arrives.
	 */
	private int index = -1;
	/**
	 * Button labels captured when WiFi info arrives; until then they are null and a threshold
	 * click only shows the bind prompt.
	 */
	private String min, middle, max;
	private goloWifiSettings wifiSettings;
	/**
	 * Pending device action: 5 or 30 for a sleep-time request, 7 for opening the password screen,
	 * -1 for none.
	 */
	private int time = -1;
	private String state = "";
	private TMBJDialog dialog;
	/**
	 * Counts WiFi-info replies and switch changes; the value 1 marks the change caused by loading.
	 * Trace: the first reply makes it 1, and setChecked either fires the listener, which bumps it
	 * to 2 and sends nothing, or changes nothing and the handler bumps it to 2.
	 */
	private int count = 0;
	/**
	 * Latest WiFi info from the device; null until the first reply, and switchWifi sends no
	 * request while it is null.
	 */
	WifiBean bean;
	int type;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// WIFI info received
		case MessageStates.OBDMessage.GET_DATAERROR_SUCCESS:
			xhhzdxm_rl.setVisibility(View.VISIBLE);
			modify_wifi_pwd.setVisibility(View.VISIBLE);
			count++;
			bean = (WifiBean) msg.obj;
			if (bean != null) {
				wifi_state.setChecked(bean.isWifi());
				// If the state did not change, the listener did not run and count is still 1.
				if (count == 1) {
					count++;
				}
				// Labels are read here so the flow-alarm comparison and the later click handlers
				// use the same strings.
				min = liuliang_min.getText().toString();
				middle = liuliang_middle.getText().toString();
				max = liuliang_max.getText().toString();
				// Highlights only the button whose label equals the alarm value; a null or
				// unmatched value leaves all three unchanged.
				if (bean.getFlowAlarm() != null
						&& min.equals(bean.getFlowAlarm())) {
					showLiuLiang(liuliang_min, Color.WHITE,
							R.drawable.shape_blue);
					liuliang_middle.setBackgroundResource(R.drawable.shape_write);
					liuliang_max.setBackgroundResource(R.drawable.shape_write);
				} else if (middle.equals(bean.getFlowAlarm())) {
					liuliang_min.setBackgroundResource(R.drawable.shape_write);
					showLiuLiang(liuliang_middle, Color.WHITE,
							R.drawable.shape_blue);
					liuliang_max.setBackgroundResource(R.drawable.shape_write);
				} else if (max.equals(bean.getFlowAlarm())) {
					liuliang_min.setBackgroundResource(R.drawable.shape_write);
					liuliang_middle.setBackgroundResource(R.drawable.shape_write);
					showLiuLiang(liuliang_max, Color.WHITE,
							R.drawable.shape_blue);
				}
			}
			break;
		// traffic info received
		case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL:
			LiuLiangModel model = (LiuLiangModel) msg.obj;
			if (model != null) {
				// Each missing usage figure is shown as 0M rather than left blank.
				if (!TextUtils.isEmpty(model.getFlowOver())) {
					wifi_manger_syll_tv.setText(model.getFlowOver() + "M");
				} else {
					wifi_manger_syll_tv.setText("0M");
				}
				if (!TextUtils.isEmpty(model.getDuseFlow())) {
					wifi_manger_jtyy_tv.setText(getString(R.string.activity_home01_jtyy)
							+ "\n" + model.getDuseFlow() + "M");
				} else {
					wifi_manger_jtyy_tv.setText(getString(R.string.activity_home01_jtyy)
							+ "\n" + "0M");
				}
				if (!TextUtils.isEmpty(model.getMuseFlow())) {
					wifi_manger_byyy_tv.setText(getString(R.string.activity_home01_byyy)
							+ "\n" + model.getMuseFlow() + "M");
				} else {
					wifi_manger_byyy_tv.setText(getString(R.string.activity_home01_byyy)
							+ "\n" + "0M");
				}
				// Only a non-empty percent moves the gauge; text that is not a number makes
				// parseFloat throw NumberFormatException.
				if (!TextUtils.isEmpty(model.getPercentFlow())
						&& model.getPercentFlow().length() > 0) {
					sinking.setPercent(Float
							.parseFloat(model.getPercentFlow()));
				}
			}
			break;
		case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS:
			showError(msg);
			break;

		// WIFI switch request succeeded
		case 1073741888:
			dismissProgressDialog();
			// state records which direction the switch request went, so the reply decides between
			// a toast and the closed-WiFi dialog.
			if ("on".equals(state)) {
				showToast("打开WIFI成功");
				bean.setWifi(true);
				return;
			}
			if ("off".equals(state)) {
				showWifiClosedDialog();
				bean.setWifi(false);
			}
			break;
		// WIFI switch request failed: restore the previous state
		case 1073741889:
			dismissProgressDialog();
			if (bean != null) {
				// type 1 means the request tried to turn WiFi on, so failure stores false; type 2
				// stores true.
				if (type == 1) {
					bean.setWifi(false);
				} else if (type == 2) {
					bean.setWifi(true);
				}
				// The listener is detached so restoring the checkbox does not send another switch
				// request.
				wifi_state.setOnCheckedChangeListener(null);
				wifi_state.setChecked(bean.isWifi());
				wifi_state.setOnCheckedChangeListener(this);
			}
			break;
		case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_SUCCESS:
			showSuccess(msg);
			break;

		case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_FAIL:
			showError(msg);
			break;
		// Posted by init; starts the traffic query by the stored car id, whose reply is handled by
		// the traffic-info case above.
		case MessageStates.ServiceMsg.GET_WEATHER_SUCCESS:
			mCarLogic.getLiuliangInfo(ClientConfig
					.getString("jiehe_obd_carid"));
			break;
		// Posted by init; starts the WiFi-info query by the stored serial, whose reply sets the
		// switch and threshold buttons.
		case MessageStates.ServiceMsg.GET_TOPSHOP_SUCCESS:
			mUserLogic.queryWifiInfo(ClientConfig
					.getString("jiehe_obd_xuliehao"));
			break;
		// flow alarm set
		case MessageStates.UserMessage.MODIFY_TXSZ_SUCCESS:
			dismissProgressDialog();
			showSuccess(msg);
			// Stores the chosen threshold as "50", "100" or "300", the same strings init compares
			// to highlight a button on the next visit.
			if (index == 1) {
				ClientConfig.setValue("", "50");
			} else if (index == 2) {
				ClientConfig.setValue("", "100");
			} else if (index == 3) {
				ClientConfig.setValue("", "300");
			}
			break;
		case MessageStates.UserMessage.UPDATE_SENSLEVEL_SUCCESS:
			dismissProgressDialog();
			showError(msg);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a single-button dialog; both callbacks only dismiss it.
	 */
	private void showWifiClosedDialog() {
		dialog = new TMBJDialog(this);
		dialog.setTitle(getString(R.string.prompt));
		dialog.setContent(getString(R.string.wifi_close_content));
		dialog.setSingle(getString(R.string.qtz_zdl));
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onRight() {
				dialog.dismiss();
			}

			@Override
			public void onLeft() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Treats msg.obj as a Base and shows its message text; a null object shows nothing.
	 */
	private void showSuccess(Message msg) {
		lastBaseResult = (Base) msg.obj;
		if (null != lastBaseResult) {
			showToast(lastBaseResult.getMassage());
		}

	}

	/**
	 * Treats a non-null msg.obj as the error text; otherwise shows the generic data-failure
	 * string.
	 */
	private void showError(Message msg) {
		if (null != msg.obj) {
			showToast((String) msg.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	/**
	 * Shows placeholder text until the replies arrive, then attaches listeners and starts the
	 * three device queries.
	 */
	private void init() {
		tp_center.setText(getString(R.string.wifi_manger_ui_wifigl));
		sinking.setTextColor(Color.BLUE);
		wifi_manger_syll_tv.setText(getString(R.string.data_zw));
		wifi_manger_jtyy_tv.setText(getString(R.string.activity_home01_jtyy)
				+ "\n" + getString(R.string.data_zw));
		wifi_manger_byyy_tv.setText(getString(R.string.activity_home01_byyy)
				+ "\n" + getString(R.string.data_zw));
		wifi_state.setOnCheckedChangeListener(this);
		xiumian_time_5.setOnClickListener(this);
		xiumian_time_30.setOnClickListener(this);
		liuliang_min.setOnClickListener(this);
		liuliang_middle.setOnClickListener(this);
		liuliang_max.setOnClickListener(this);
		findViewById(R.id.modify_wifi_pwd).setOnClickListener(this);
		findViewById(R.id.my_liuliangjiayouzhan).setOnClickListener(this);
		findViewById(R.id.tp_left).setOnClickListener(this);
		// This activity is the callback, so replies arrive in onSuccess and onConnectStatus; the
		// sleep-time query is answered with code 6.
		wifiSettings = new goloWifiSettings(this);
		wifiSettings.queryWiFiSleepTime(ClientConfig
				.getString("jiehe_obd_xuliehao"));
		// A null stored threshold highlights min; a value other than the three known strings
		// highlights none.
		String flowalarm = ClientConfig.getString("");
		if (flowalarm != null) {
			if (flowalarm.equals("50")) {
				showLiuLiang(liuliang_min, Color.WHITE, R.drawable.shape_blue);
			} else if (flowalarm.equals("100")) {
				showLiuLiang(liuliang_middle, Color.WHITE,
						R.drawable.shape_blue);
			} else if (flowalarm.equals("300")) {
				showLiuLiang(liuliang_max, Color.WHITE, R.drawable.shape_blue);
			}
		} else {
			showLiuLiang(liuliang_min, Color.WHITE, R.drawable.shape_blue);
		}
		// Both messages come back to handleStateMessage; the order of the two replies is not
		// fixed.
		MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_WEATHER_SUCCESS);
		MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_TOPSHOP_SUCCESS);
	}

	/**
	 * Shared by the threshold and sleep-time buttons; it sets only this button, so callers reset
	 * the others themselves.
	 */
	private void showLiuLiang(Button btn, int color, int shape_id) {
		btn.setBackgroundResource(shape_id);
		btn.setTextColor(color);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wifi_manger_ui);
		// Injection must run before init, which dereferences the injected view fields.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.my_liuliangjiayouzhan:
			goTo(this, TrafficStationActivity.class, new Bundle());
			break;
		case R.id.xiumian_time_5:
			time = 5;
			checkWIFI();
			break;
		case R.id.xiumian_time_30:
			time = 30;
			checkWIFI();
			break;
		// Needs a bound serial and a loaded label. The buttons are restyled before the reply, and
		// the number sent is the label without its M, so a label "100M" sends "100".
		case R.id.liuliang_min:
			if (!TextUtils
					.isEmpty(ClientConfig
							.getString("jiehe_obd_xuliehao"))
					&& min != null) {
				index = 1;
				showProgressDialog();
				mUserLogic.setFlowAlarm(ClientConfig
						.getString("jiehe_obd_xuliehao"), min
						.replace("M", ""));
				showLiuLiang(liuliang_min, Color.WHITE, R.drawable.shape_blue);
				showLiuLiang(liuliang_middle, Color.GRAY,
						R.drawable.shape_write);
				showLiuLiang(liuliang_max, Color.GRAY, R.drawable.shape_write);
			} else {
				showToast("请先绑定盒子！");
			}
			break;
		case R.id.liuliang_middle:
			if (!TextUtils
					.isEmpty(ClientConfig
							.getString("jiehe_obd_xuliehao"))
					&& middle != null) {
				index = 2;
				showProgressDialog();
				mUserLogic
						.setFlowAlarm(ClientConfig
								.getString("jiehe_obd_xuliehao"),
								middle.replace("M", ""));
				showLiuLiang(liuliang_min, Color.GRAY, R.drawable.shape_write);
				showLiuLiang(liuliang_middle, Color.WHITE,
						R.drawable.shape_blue);
				showLiuLiang(liuliang_max, Color.GRAY, R.drawable.shape_write);
			} else {
				showToast("请先绑定盒子！");
			}
			break;
		case R.id.liuliang_max:
			if (!TextUtils
					.isEmpty(ClientConfig
							.getString("jiehe_obd_xuliehao"))
					&& max != null) {
				index = 3;
				showProgressDialog();
				mUserLogic
						.setFlowAlarm(ClientConfig
								.getString("jiehe_obd_xuliehao"),
								max.replace("M", ""));

				showLiuLiang(liuliang_min, Color.GRAY, R.drawable.shape_write);
				showLiuLiang(liuliang_middle, Color.GRAY,
						R.drawable.shape_write);
				showLiuLiang(liuliang_max, Color.WHITE, R.drawable.shape_blue);
			} else {
				showToast("请先绑定盒子！");
			}
			break;
		// The SSID reply (code 8 in onSuccess) calls checkWIFI, which sees time 7 and opens the
		// password screen.
		case R.id.modify_wifi_pwd:
			time = 7;
			showProgressDialog();
			wifiSettings.queryWiFiSSID(ClientConfig
					.getString("jiehe_obd_xuliehao"));
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing without a bound serial; times 5 and 30 send the same request, answered with
	 * code 5 in onSuccess.
	 */
	private void checkWIFI() {
		if (!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))) {
			if (time == 5) {
				showProgressDialog();
				wifiSettings.setWiFiSleepTime(
						ClientConfig.getString("jiehe_obd_xuliehao"),
						time);
			} else if (time == 30) {
				showProgressDialog();
				wifiSettings.setWiFiSleepTime(
						ClientConfig.getString("jiehe_obd_xuliehao"),
						time);
			} else if (time == 7) {
				goTo(this, ModifyWifiPwdActivity.class, new Bundle());
				enter();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.wifi_state:
			if (!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))) {
				if (count == 1) {
					// Load-time state from the first WIFI info reply: nothing to send.
					count++;
					break;
				}
				if (isChecked) {
					state = "on";
					type = 1;
					// switchWifi writes the new state into bean before the request. Type records the
					// direction (1 = on, 2 = off) so the failure reply can put the old value back.
					switchWifi(bean, true, type, state);
				} else {
					type = 2;
					state = "off";
					switchWifi(bean, false, type, state);
				}
				// Sends bean after switchWifi has already written the new on/off value into it.
				mUserLogic.modifyWifiInfo(bean);
				count++;
			} else {
				// Without a serial the checkbox goes back to the stored flag; if that equals the
				// current value, setChecked does not fire this listener again.
				wifi_state.setChecked(ClientConfig.getBoolean(""));
				showToast("请先绑定wifi盒子!");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Writes the new state into bean and sends the switch request; with a null bean neither the
	 * progress dialog nor the request happens.
	 */
	private void switchWifi(WifiBean bean, boolean wifiOn, int type, String state) {
		if (bean != null) {
			bean.setWifi(wifiOn);
			showProgressDialog();
			mUserLogic.switchWifi(
					ClientConfig.getString("jiehe_obd_xuliehao"),
					state);
		}
	}

	@Override
	public void onConnectStatus(int statusCode, String message) {
		if (statusCode == -1) {// 连接失败
			dismissProgressDialog();
			showToast(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
		}
	}

	@Override
	public void onSuccess(goloWiFiBean bean) {
		if (bean != null) {
			switch (bean.getCmdCode()) {
			case 8:
				dismissProgressDialog();
				checkWIFI();
				break;
			case 5:
				dismissProgressDialog();
				if (time == 5) {
					showLiuLiang(xiumian_time_5, Color.WHITE,
							R.drawable.shape_blue);
					showLiuLiang(xiumian_time_30, Color.BLACK,
							R.drawable.shape_white);
				} else if (time == 30) {
					showLiuLiang(xiumian_time_5, Color.BLACK,
							R.drawable.shape_white);
					showLiuLiang(xiumian_time_30, Color.WHITE,
							R.drawable.shape_blue);
				}
				showToast("设置成功！");
				break;
			case 6:
				// No progress dialog is open for this query, so none is dismissed; values other
				// than "5" and "30" leave both buttons unchanged.
				if ("5".equals(bean.getValue())) {
					showLiuLiang(xiumian_time_5, Color.WHITE,
							R.drawable.shape_blue);
					showLiuLiang(xiumian_time_30, Color.BLACK,
							R.drawable.shape_white);
				} else if ("30".equals(bean.getValue())) {
					showLiuLiang(xiumian_time_5, Color.BLACK,
							R.drawable.shape_white);
					showLiuLiang(xiumian_time_30, Color.WHITE,
							R.drawable.shape_blue);
				}
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the settings object created in init; the null check covers an activity
		// destroyed before init ran.
		if (wifiSettings != null) {
			wifiSettings.destroy();
		}
	}
}
