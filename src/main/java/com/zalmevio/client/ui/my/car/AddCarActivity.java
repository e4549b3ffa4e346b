/*
 * Collects a new car's plate, fuel type, mileage and model choice, asks the user logic to create
 * the car, then offers to go on to OBD activation. The model text comes from ClientConfig keys
 * read in onResume, the city prefix comes back from a picker activity, and the fuel type comes
 * from a popup. Replies arrive as messages in handleStateMessage. A successful add shows a dialog
 * whose right button posts a message; that message triggers a car-detail fetch, and the detail's
 * arrival saves the car into ClientConfig and opens ActivateOBD1. The chosen-model config keys are
 * cleared in onDestroy.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.AddCarModel;
import com.zalmevio.client.my.bean.CarBean;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.my.obd.ActivateOBD1;
import com.zalmevio.client.config.MessageStates;

/**
 * 添加车辆第一页
 * 
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	@ViewInject(R.id.right_tv)
	private TextView right_tv;

	@ViewInject(R.id.addcar_city_jc)
	private TextView addcar_city_jc;

	@ViewInject(R.id.add_car_type)
	private TextView add_car_type;
	@ViewInject(R.id.add_car_type_name)
	private TextView add_car_type_name;

	@ViewInject(R.id.add_car_cphm_arrow)// 车牌号码
	private EditText add_car_cphm_arrow;

	@ViewInject(R.id.add_lcs_et)
	// 录入里程数
	private EditText add_lcs_et;

	@ViewInject(R.id.add_car_ryxh)// 燃油
	private EditText add_car_ryxh;
	private PopupWindow popupWindow;

	private ICarLogic mCarLogic;
	private IUserLogic mUserLogic;

	/**
	 * Holds the model text last read by onClick for the brand and style rows.
	 */
	String name = "";
	/**
	 * Result of the last successful add. The detail request and the activation id both read its
	 * car base info id, so it has to be set before the dialog's right button leads here.
	 */
	AddCarModel bean = null;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// The toast and dialog appear only when a model object came back. The car list and home
		// info are refreshed for the stored user id either way.
		case MessageStates.CarMessage.ADD_CAR_SUCCESS: {
			bean = (AddCarModel) msg.obj;
			if (bean != null) {
				showToast(bean.getMassage());
				yidaoDialog();
			}
			mUserLogic.findCarList(AddCarActivity.this, ClientConfig.getString("user_id"));
			mUserLogic.getHomeInfo(AddCarActivity.this, ClientConfig.getString("user_id"));
			break;
		}
		case MessageStates.CarMessage.ADD_CAR_FAIL: {
			if (msg.obj != null) {
				showToast((String) msg.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		}
		// Reached after the detail fetch started from the dialog. Caches the car's icon, model,
		// plate and series under the car_* keys, resets jiehe_obd_vin to empty and replaces this
		// screen with ActivateOBD1.
		case MessageStates.CarMessage.GET_CARINFO_SUCCESS: {
			carInfo = ((com.zalmevio.client.my.bean.FindCarDetail) msg.obj).getData();
			if (carInfo != null) {
				ClientConfig.setValue("car_icon", carInfo.getIconUrl());
				ClientConfig.setValue("car_brand", carInfo.getModelName());
				ClientConfig.setValue("car_grade", carInfo.getPlateNumber());
				ClientConfig.setValue("car_style", carInfo.getTypeSeries());
				ClientConfig.setValue("need_car_activite_id",
						bean.getData().getCarBaseInfoId());
				ClientConfig.setValue("jiehe_obd_vin", "");
				goTo(this, ActivateOBD1.class, new Bundle());
				finish();
				dialog.dismiss();
			}
			break;
		}
		// Posted by the dialog's right button through MessageCenter. On arrival it requests the
		// just-added car's details by base info id, which leads to GET_CARINFO_SUCCESS.
		case MessageStates.ServiceMsg.GET_GOODS_BANNER_SUCCESS: {
			if (bean != null) {
				mUserLogic.getCarInfo(bean.getData().getCarBaseInfoId());
			}

			break;
		}
		default:
			break;
		}
	}

	/**
	 * Kept as a field so the detail handler, the left button and onDestroy can each dismiss it.
	 */
	TMBJDialog dialog;
	private CarBean carInfo;

	/**
	 * Tapping outside cannot dismiss the prompt, so the user must pick a button: left closes this
	 * screen, right starts the activation path through GET_GOODS_BANNER_SUCCESS.
	 */
	private void yidaoDialog() {
		dialog = new TMBJDialog(this);
		dialog.setTitle(getString(R.string.tip));
		dialog.setContent(getString(R.string.add_car_success_conetnt));
		dialog.setLeftRight(getString(R.string.add_car_success_shjh),
				getString(R.string.add_car_success_jh),
				Color.parseColor("#000000"), Color.parseColor("#0000ff"));
		dialog.setCallback(new TMBJDialog.Callback() {
			@Override
			public void onRight() {
				MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_GOODS_BANNER_SUCCESS);
			}

			@Override
			public void onLeft() {
				finish();
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcar01);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		ClientConfig.setValue("car_index", -1);
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.popwindow_tjcl));
		right_tv.setText(getString(R.string.button_save));
		right_tv.setTextColor(Color.WHITE);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setOnClickListener(this);
		findViewById(R.id.city_jc_rl).setOnClickListener(this); // 缩写
		findViewById(R.id.add_car_ryxh_arrow).setOnClickListener(this); // 燃油选择
		findViewById(R.id.add_car_chexing).setOnClickListener(this);
		findViewById(R.id.add_car_ppcx).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_car_ppcx: // 品牌型号
			// The model text is read as parts joined by '-'. From "Make-Series" the first part,
			// "Make", is sent as modelSeries to CarSeriesActivity with request code 1001. Empty
			// text does nothing here.
			name = add_car_type.getText().toString();
			if (name != null && name.length() > 0) {
				String[] pinpai = name.split("-");
				if (pinpai != null && pinpai.length > 0) {
					Intent intent = new Intent(AddCarActivity.this,
							CarSeriesActivity.class);
					intent.putExtra("add", "chexing");
					intent.putExtra("modelSeries", pinpai[0]);
					startActivityForResult(intent, Integer
							.valueOf("1001").intValue());
					enter();
				}
			}
			break;
		case R.id.add_car_chexing:
			// This needs both parts: from "Make-Series" the second part, "Series", goes to
			// CarStyleActivity as car_name. Text without a '-' does nothing, and only empty text
			// shows the choose-model hint.
			name = add_car_type.getText().toString();
			if (name != null && name.length() > 0) {
				String[] pinpai = name.split("-");
				if (pinpai != null && pinpai.length > 1) {
					Intent intent = new Intent(AddCarActivity.this,
							CarStyleActivity.class);
					intent.putExtra("chexing", "add");
					intent.putExtra("car_name", pinpai[1]);
					startActivityForResult(intent, 1);
					enter();
				}
			} else {
				showToast(getString(R.string.car_qxxzcx_hint));
			}
			break;
		case R.id.city_jc_rl:
			Intent intent = new Intent(AddCarActivity.this,
					CityAbbreviationActivity.class);
			startActivityForResult(intent, 0);
			enter();
			break;
		case R.id.add_car_ryxh_arrow:
			showPopupWindow(add_car_ryxh);
			break;
		case R.id.ryxh_0:
			showRYXH(getString(R.string.popwindow_tjcl_01));
			break;
		case R.id.ryxh_1:
			showRYXH(getString(R.string.popwindow_tjcl_02));
			break;
		case R.id.ryxh_2:
			showRYXH(getString(R.string.popwindow_tjcl_03));
			break;
		case R.id.ryxh_3:
			showRYXH(getString(R.string.popwindow_tjcl_04));
			break;
		case R.id.right_tv:// 添加车辆
			// Checks run in this order: plate present, fuel chosen, plate length. Mileage is sent
			// as typed, even when empty.
			String cphm = add_car_cphm_arrow.getText().toString();
			String lcs = add_lcs_et.getText().toString();

			if (StringUtils.isEmpty(cphm)) {
				showToast(getString(R.string.car_hint));
				return;
			}

			if (StringUtils.isEmpty(add_car_ryxh.getText().toString())) {
				showToast(getString(R.string.car_ryxh_hint));
				return;
			}
			// The city prefix is not counted: "AB1234" (6 characters) passes and "AB12345" (7) is
			// rejected. The plate actually sent is the prefix followed by these characters.
			if (cphm.length() > 6) {
				showToast("输入的车牌号不符合规则!");
				return;
			}
			// The car type id is read from ClientConfig, and the two empty strings fill parameters
			// this screen does not collect. The reply comes back as ADD_CAR_SUCCESS or
			// ADD_CAR_FAIL.
			mUserLogic
					.addCarInfo(
							ClientConfig.getString("car_type_id"),
							addcar_city_jc.getText().toString() + cphm + "",
							lcs, add_car_ryxh.getText().toString(), "", "", ClientConfig.getString("user_id"));
			break;
		case R.id.tp_left:
			close();
			break;
		}
	}

	/**
	 * A new popup is built on each tap, and its four fuel options call back into onClick. Because
	 * it is focusable, accepts outside touches and has a background, a tap elsewhere closes it.
	 */
	private void showPopupWindow(View view) {

		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popwindow01, null);
		popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.chat_press_speak_btn_normal));
		contentView.findViewById(R.id.ryxh_3).setOnClickListener(this);
		contentView.findViewById(R.id.ryxh_2).setOnClickListener(this);
		contentView.findViewById(R.id.ryxh_1).setOnClickListener(this);
		contentView.findViewById(R.id.ryxh_0).setOnClickListener(this);
		popupWindow.showAsDropDown(view);
	}

	/**
	 * Fills the fuel field and dismisses the most recently built popup.
	 */
	private void showRYXH(String text) {
		add_car_ryxh.setText(text);
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so whatever is stored under car_type_o and
		// car_type_t at that moment is shown.
		gkjszz(ClientConfig.getString("car_type_o"), add_car_type); // 品牌型号
		gkjszz(ClientConfig.getString("car_type_t"), add_car_type_name);
	}

	/**
	 * A null or empty config value leaves the view's current text unchanged.
	 */
	private void gkjszz(String data, TextView view) {
		if (data != null && data.length() > 0) {
			view.setText(data);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0, the city abbreviation picker, is read back. A result without data
		// leaves the current prefix as it was.
		if (data != null) {
			if (requestCode == 0) { // 获取城市简称
				addcar_city_jc.setText(data.getStringExtra("city"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the model choice and type id so the next add starts blank.
		ClientConfig.setValue("car_type_o", "");
		ClientConfig.setValue("car_type_t", "");
		ClientConfig.setValue("car_type_id", "");
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
