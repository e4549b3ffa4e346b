/*
 * Collects a new car's details and sends them through IUserLogic.addCarInfo. City abbreviation
 * comes back from AbbreviationActivity's result intent, while brand and model are read from
 * SPUtils on each resume and cleared in onDestroy. Results arrive as state messages: on success
 * the returned AddCarModel is kept in bean and a two-button dialog opens, whose right button posts
 * QUERY_CAR_INFO; that fetches details by bean's car id, and their arrival stores them in SPUtils
 * and replaces this screen with ActivateBox1.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.InputTransformationMethod;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.golo.activity.ActivateBox1;
import com.zalmevio.client.golo.activity.FindNotVINActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.AddCarModel;
import com.zalmevio.client.my.bean.CarBean;
import com.zalmevio.client.my.bean.FindCarDetail;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.ModifyCarItem;
import com.zalmevio.client.views.dialog.HelpDialog;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * @ProjectName: tmbj-client
 * @ClassName: AddCarActivity
 * @Description:添加车辆
 */
public class AddCarActivity extends BaseTitleActivity implements View.OnClickListener{

	/**
	 * Set in initLogics from LogicFactory; each server request on this screen goes through it.
	 */
	private IUserLogic mUserLogic;
	/**
	 * Rebuilt on every opening of the fuel-type chooser and kept so showRYXH can dismiss it.
	 */
	private PopupWindow popupWindow;
	@Bind(R.id.addcar_city_jc)protected TextView addcar_city_jc;
	@Bind(R.id.add_car_ppcx)protected CarItemView add_car_ppcx;
	@Bind(R.id.add_car_chexing)protected CarItemView add_car_chexing;
	@Bind(R.id.add_car_ryxh)protected EditText add_car_ryxh;
	@Bind(R.id.add_car_cphm_arrow)protected EditText add_car_cphm_arrow;

	@Bind(R.id.add_carinfo_lc)ModifyCarItem add_carinfo_lc;
	@Bind(R.id.add_carinfo_fdjh)ModifyCarItem add_carinfo_fdjh;
	@Bind(R.id.add_carinfo_cjh)ModifyCarItem add_carinfo_cjh;
	String name = "";
	/**
	 * Set by ADD_CAR_SUCCESS; the QUERY_CAR_INFO and GET_CARINFO_SUCCESS cases read its car id, so
	 * they rely on a success having arrived first.
	 */
	AddCarModel bean =null;
	private CarBean carInfo;
	TMBJDialog dialog;
	HelpDialog mHelp;


	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
			// obj carries the server's text when present; otherwise a generic failure string is
			// shown.
			case MessageStates.CarMessage.ADD_CAR_FAIL://添加车辆失败的时候，展示的message
				if(message.obj!=null)
				{
					showToast((String) message.obj);
				}else{
					showToast(getString(R.string.data_fail));
				}
				break;
			case MessageStates.CarMessage.ADD_CAR_SUCCESS://添加车辆成功之后，去一道
				bean = (AddCarModel) message.obj;
				if(bean!=null)
				{
					showToast(bean.getMassage());
					yidaoDialog();
				}
				// Both refreshes run on success even when obj is null, using the id stored under
				// tmbj_login_save_userid.
				mUserLogic.findCarList(this, SPUtils.getString("tmbj_login_save_userid"));
				mUserLogic.getHomeInfo(this, SPUtils.getString("tmbj_login_save_userid"));
				break;
			case MessageStates.OtherMessage.QUERY_CAR_INFO://详细信息
				if(bean!=null)
				{
					mUserLogic.getCarInfo(bean.getData().getCarBaseInfoId());
				}
				break;
			case MessageStates.CarMessage.GET_CARINFO_SUCCESS://详细信息
				FindCarDetail findCarDetail = (FindCarDetail) message.obj;
				carInfo = findCarDetail.getData();
				// With data present, its fields go under fixed SPUtils keys, jiehe_obd_vin is
				// reset to an empty string, and goToAndFinish replaces this activity with
				// ActivateBox1; dismissLoadingDialog runs only in that branch.
				if(carInfo!=null){
					SPUtils.setValue("car_icon", carInfo.getIconUrl());
					SPUtils.setValue("car_brand", carInfo.getModelName());
					SPUtils.setValue("car_grade", carInfo.getPlateNumber());
					SPUtils.setValue("car_style", carInfo.getTypeSeries());
					SPUtils.setValue("activate_box_id",bean.getData().getCarBaseInfoId());
					SPUtils.setValue("jiehe_obd_vin","");
					goToAndFinish(AddCarActivity.this, ActivateBox1.class, new Bundle());
					dismissLoadingDialog();
				}
				break;
			default:
				break;
		}
	}


	/**
	 * 一道弹窗
	 */
	private void yidaoDialog(){
		// The right button does not fetch details itself: it posts QUERY_CAR_INFO through
		// MessageCenter for the QUERY_CAR_INFO case above. The left button closes the screen.
		showTwoBtn(getString(R.string.diag_alert_title_info),
				getString(R.string.add_car_success_conetnt),
				getString(R.string.add_car_success_shjh),
				getString(R.string.add_car_success_jh),
				new TMBJDialog.Callback() {

					@Override
					public void onLeft() {
						close();
					}

					@Override
					public void onRight() {
						MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.QUERY_CAR_INFO);
					}
				},true);
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_addcar01, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.popwindow_tjcl));
		setRightTitle(getString(R.string.save));
		return view;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	protected void onRightClick() {
			// Checks stop at the first failure: empty plate, empty fuel type, then a plate longer
			// than 6 characters. The submitted plate is the abbreviation text followed by the
			// upper-cased entry, e.g. prefix "P" and entry "ab12c" give "PAB12C"; Locale.ROOT
			// keeps the case change independent of the device language.
			String cphm = add_car_cphm_arrow.getText().toString();
			String lcs = add_carinfo_lc.getContent();
			String vin = add_carinfo_cjh.getContent();
			if(TextUtils.isEmpty(cphm)){
				showToast(getString(R.string.car_hint));
			}else if(TextUtils.isEmpty(add_car_ryxh.getText().toString())){
				showToast(getString(R.string.car_ryxh_hint));
			}else if(cphm.length()>6){
				showToast("输入的车牌号不符合规则!");
			}else {
				mUserLogic.addCarInfo(
						SPUtils.getString("car_type_id"),
						addcar_city_jc.getText().toString() + cphm.toUpperCase(Locale.ROOT), lcs,
						add_car_ryxh.getText().toString(),
						add_carinfo_fdjh.getContent(),
						vin,
						SPUtils.getString("tmbj_login_save_userid"));
			}
	}

	/**
	 * 初始化
	 */
	private void init(){
		SPUtils.setValue("car_index", -1);
		//添加监听
		findViewById(R.id.city_jc_rl).setOnClickListener(this);
		findViewById(R.id.add_car_ryxh_arrow).setOnClickListener(this);
		//添加车型
		add_car_chexing.setTitle(getString(R.string.activity_addcar01_jtcx));
		add_car_chexing.setOnClickListener(this);
		//品牌车型
		add_car_ppcx.setTitle(getString(R.string.activity_addcar01_ppcx));
		add_car_ppcx.setOnClickListener(this);
		//添加设置 app中存储的简称
		addcar_city_jc.setText(SPUtils.getString("last_city_abbreviation"));
		add_carinfo_lc.showHint();
		add_carinfo_lc.hideHelpIcon();
		add_carinfo_lc.setColorContent(getResources().getColor(R.color.qtz_blue_bg));

		//添加发动机号
		add_carinfo_fdjh.setCallback(new ModifyCarItem.Callback() {
			@Override
			public void onHelp() {
				guideFdjh();
			}
		});
		//添加车架号
		add_carinfo_cjh.showHint();
		add_carinfo_cjh.setCallback(new ModifyCarItem.Callback() {
			@Override
			public void onHelp() {
				guideCjh();
			}
		});
		add_car_cphm_arrow.setTransformationMethod(new InputTransformationMethod());
	}

	/**
	 * 发动机的引导界面
	 */
	protected void guideFdjh(){
		// A new HelpDialog is built on each request and closes itself through its callback.
		mHelp = new HelpDialog(this);
		mHelp.setTitle(getString(R.string.add_car_title_engine));
		mHelp.setImage(R.mipmap.fdjh);
		mHelp.setCallback(new HelpDialog.Callback() {
			@Override
			public void onClose() {
				mHelp.dismiss();
			}
		});
		mHelp.show();
	}
	protected void guideCjh(){
		goTo(AddCarActivity.this,FindNotVINActivity.class,new Bundle());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.add_car_ppcx:
			// Brand content is split on '-': for "A-B" the series screen gets "A" as modelSeries;
			// empty content does nothing.
			name = add_car_ppcx.getContent();
			if (name != null&& name.length()>0) {
				String[] pinpai = name.split("-");
				if(pinpai!=null&&pinpai.length>0)
				{
					Intent intent = new Intent(this, CarSeriesActivity.class);
					intent.putExtra("insert", "chexing");
					intent.putExtra("modelSeries", pinpai[0]);
					startActivityForResult(intent, 1000001);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			}
			break;
		case R.id.add_car_chexing:
			// Reads the brand item, not the model item, and needs at least two '-' parts: "A-B"
			// sends "B" as car_name. Content without '-' does nothing, and only empty content
			// shows the hint.
			name = add_car_ppcx.getContent();
			if (name != null&& name.length()>0) {
				String[] pinpai = name.split("-");
				if(pinpai!=null&&pinpai.length>1)
				{
					Intent intent = new Intent(this, CarStyleActivity.class);
					intent.putExtra("chexing", "insert");
					intent.putExtra("car_name", pinpai[1]);
					startActivityForResult(intent, 1);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
			}else {
				showToast(getString(R.string.car_qxxzcx_hint));
			}
			break;
		case R.id.city_jc_rl:
			Intent intent = new Intent(this, AbbreviationActivity.class);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.add_car_ryxh_arrow:
			showPopupWindow(add_car_ryxh);
			break;
		// ryxh_0 to ryxh_3 exist only in the popup layout; showPopupWindow routes their clicks
		// here.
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
		}
	}
	/**
	 * 显示选择燃油型号
	 */
	private void showPopupWindow(View v){
		View parent = LayoutInflater.from(this)
				.inflate(R.layout.popwindow, null);
		// Focusable plus outside-touchable, together with the background set below, lets a touch
		// outside the window close it.
		popupWindow = new PopupWindow(parent, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		// 要为popWindow设置一个背景才有效
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.chat_press_speak_btn_normal));
		//初始化布局对象
		parent.findViewById(R.id.ryxh_3).setOnClickListener(this);
		parent.findViewById(R.id.ryxh_2).setOnClickListener(this);
		parent.findViewById(R.id.ryxh_1).setOnClickListener(this);
		parent.findViewById(R.id.ryxh_0).setOnClickListener(this);
		
		popupWindow.showAsDropDown(v);
	}
	private void showRYXH(String xh){
		// The chosen resource string becomes the field text that onRightClick later submits
		// unchanged.
		add_car_ryxh.setText(xh);
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Results of requests 1000001 and 1 are not read from their intents; the brand and model
		// shown come only from car_type_o and car_type_t here.
		add_car_ppcx.setContent(SPUtils.getString("car_type_o"), R.color.gray);
		add_car_chexing.setContent(SPUtils.getString("car_type_t"), R.color.gray);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0 is handled; a cancelled pick with no intent leaves the abbreviation
		// unchanged.
		if (data != null) {
			switch (requestCode) {
			case 0:
				addcar_city_jc.setText(data.getStringExtra("city"));
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After these keys are cleared, a later visit starts with empty brand and model, and
		// car_type_id no longer carries into addCarInfo.
		SPUtils.setValue("car_type_o","");
		SPUtils.setValue("car_type_t","");
		SPUtils.setValue("car_type_id","");
		if(dialog!=null){
			dialog.dismiss();
		}
	}
}
