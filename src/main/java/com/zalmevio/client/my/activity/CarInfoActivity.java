/*
 * Shows the details of one car and lets the user open its maintenance page, its device management
 * or activation flow, or an edit screen. initData requests the details for the 'carId' extra of
 * the starting intent. The reply comes back through handleStateMessage, which fills the bound
 * views and keeps the response in bean. The device-row callback and onRightClick read bean later,
 * so they do nothing until a success message has arrived. Loading happens on resume while a user
 * id is saved, on a login-success message and on reload.
 */
package com.zalmevio.client.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.golo.activity.ActivateBox1;
import com.zalmevio.client.golo.activity.DeviceMangerActivity;
import com.zalmevio.client.home.activity.MaintainInfoActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.CarResponse;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.webview.LocalWebViewActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class CarInfoActivity extends BaseTitleActivity {

	private IUserLogic mUserLogic;
	Intent intent = null;

	@Bind(R.id.carinfo_pl)
	CarItemView carinfo_pl;

	@Bind(R.id.carinfo_cphm)
	CarItemView carinfo_cphm;

	@Bind(R.id.carinfo_ryxh)
	CarItemView carinfo_ryxh;

	@Bind(R.id.carinfo_fdjh)
	CarItemView carinfo_fdjh;

	@Bind(R.id.car_info_show_vin)
	CarItemView car_info_show_vin;

	@Bind(R.id.carinfo_hzgl)
	CarItemView carinfo_hzgl;

	@Bind(R.id.carinfo_yczl)
	CarItemView carinfo_yczl;

	@Bind(R.id.carinfo_item_icon)
	ImageView carinfo_item_icon;

	@Bind(R.id.carinfo_brand)
	TextView carinfo_brand;

	@Bind(R.id.carinfo_grade)
	TextView carinfo_grade;

	@Bind(R.id.carinfo_displacement)
	TextView carinfo_displacement;
	/**
	 * Last successful detail response; null until FIND_CAR_DETAIL_SUCCESS arrives, and replaced on
	 * each later reload.
	 */
	CarResponse bean;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {

			// A failed lookup shows the message carried in msg.obj and switches to page status 2,
			// the same status onNetWorkError sets.
			case MessageStates.UserMessage.FIND_CAR_DETAIL_FAIL:
				showToast((String) msg.obj);
				setPageStatus(2);
				break;
			case MessageStates.UserMessage.FIND_CAR_DETAIL_SUCCESS:
				setPageStatus(3);
				bean = (CarResponse) msg.obj;

				// The header shows model name, plate number and type name. The rows below get
				// emissions, plate, fuel type and engine number in gray, and the VIN in the blue
				// color.
				ImageLoader.getInstance().displayImage(bean.getData().getIconUrl(), carinfo_item_icon);
				carinfo_brand.setText(bean.getData().getModelName());
				carinfo_grade.setText(bean.getData().getPlateNumber());
				carinfo_displacement.setText(bean.getData().getTypeName());

				carinfo_pl.setContent(bean.getData().getEmissions(),
						R.color.gray);
				carinfo_cphm.setContent(bean.getData().getPlateNumber(),
						R.color.gray);
				carinfo_ryxh.setContent(bean.getData().getFuelType(),
						R.color.gray);
				car_info_show_vin.setContent(bean.getData().getVin(), R.color.qtz_blue_bg);
				carinfo_fdjh.setContent(bean.getData().getFdjNo(), R.color.gray);
				// The device row shows the bound device id when there is one and a prompt string
				// otherwise; the row's click handler in initView makes the same empty check to
				// choose where to go.
				if (!TextUtils.isEmpty(bean.getData().getDeviceId())) {
					carinfo_hzgl.setContent(bean.getData().getDeviceId(),
							R.color.qtz_blue_bg);
				} else {
					carinfo_hzgl.setContent(getString(R.string.obd_manger_jhhz),
							R.color.qtz_blue_bg);
				}

				break;
			case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
				initData();
				break;

			case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY:
				close();
				break;
			default:
				break;
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	void initData() {
		// Requires the starting intent to carry a 'carId' string extra, as CarListActivity
		// supplies on item click; the result arrives as a FIND_CAR_DETAIL message.
		mUserLogic.findCarDetail(this, getIntent().getExtras().getString("carId"));
	}

	/**
	 * Sets the fixed titles and callbacks of the rows. It reads the bound fields, so it must run
	 * only after getContentView has bound them.
	 */
	void initView() {

		carinfo_pl.setTitle(getString(R.string.activity_carinfo_pl_01));
		carinfo_pl.setHide(View.INVISIBLE);

		carinfo_cphm.setTitle(getString(R.string.activity_addcar01_cphm));
		carinfo_cphm.setHide(View.INVISIBLE);

		carinfo_ryxh.setTitle(getString(R.string.activity_addcar01_ryxh));
		carinfo_ryxh.setHide(View.INVISIBLE);

		carinfo_fdjh.setTitle(getString(R.string.add_car_title_engine));
		carinfo_fdjh.setHide(View.INVISIBLE);

		carinfo_yczl.setTitle("养车信息");
		carinfo_yczl.setCallback(new CarItemView.Callback() {
			@Override
			public void onLeft() {

			}

			@Override
			public void onRight() {
				// Opens the maintenance page with an empty bundle, so no car id is passed to it.
				goTo(CarInfoActivity.this, MaintainInfoActivity.class, new Bundle());
			}
		});

		car_info_show_vin.setTitle(getString(R.string.activity_carinfo_clvinm));
		car_info_show_vin.setHide(View.INVISIBLE);
		car_info_show_vin.showUnit("VIN码");

		carinfo_hzgl.setTitle(getString(R.string.activity_carinfo_qtzhz));
		carinfo_hzgl.setTitleIcon(R.mipmap.help);
		carinfo_hzgl.setCallback(new CarItemView.Callback() {
			@Override
			public void onLeft() {
				Bundle bundle = new Bundle();
				bundle.putString("local_url", "file:///android_asset/buy_obd.html");
				goTo(CarInfoActivity.this, LocalWebViewActivity.class, bundle);
			}

			@Override
			public void onRight() {
				// Does nothing until details have loaded. With a device id, it stores that id
				// under 'obd_xuliehao' and opens device management with the device id and car id.
				// Without one, it stores the car id and VIN in preferences and opens the
				// activation flow with an empty bundle, so those preference values are the only
				// car data handed over.
				if (bean != null && bean.getData() != null) {
					//已绑定设备
					if (!TextUtils.isEmpty(bean.getData().getDeviceId())) {
						// 记录OBD设备序列号
						SPUtils.setValue("obd_xuliehao", bean.getData().getDeviceId());
						Bundle bundle = new Bundle();
						bundle.putString("xlh", bean.getData().getDeviceId());
						bundle.putString("carId", bean.getData().getId());
						goTo(CarInfoActivity.this, DeviceMangerActivity.class, bundle);
					} else {
						SPUtils.setValue("activate_box_id", bean.getData().getId());
						SPUtils.setValue("current_car_vin", bean.getData().getVin());
						goTo(CarInfoActivity.this, ActivateBox1.class, new Bundle());
					}
				}

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads on every return to the screen, but only while a user id is saved, so changes
		// made on the edit screen show up without a manual refresh.
		if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
			initData();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	@Override
	protected void onRightClick() {
		// 车辆详情尚未加载时不可修改
		if (bean == null || bean.getData() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// Passes the data object itself as a Serializable extra, so the edit screen starts from
		// the values shown here.
		bundle.putSerializable("car_bean", bean.getData());
		goTo(this, ModifyCarInfoActivity.class, bundle);
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_car_info, null);
		ButterKnife.bind(this, view);
		setTitle(getString(R.string.activity_carinfo_clxx));
		setRightTitle(getString(R.string.data_modify));
		return view;
	}

	@Override
	protected void onNetWorkError() {
		super.onNetWorkError();
		setPageStatus(2);
	}

	@Override
	protected void onReload() {
		initData();
	}
}
