/*
 * Shows one car's details, looked up by the car_id intent extra, and links to editing, VIN change,
 * OBD binding and deletion. onResume requests the detail each time the screen becomes visible. The
 * reply fills the views, caches several fields in ClientConfig and is kept in bean for the click
 * handlers. Deletion goes through the user logic; on success it refreshes the car list and closes
 * the screen.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.ui.my.obd.ActivateOBD1;
import com.zalmevio.client.ui.my.obd.ModifyVINActivity;
import com.zalmevio.client.ui.my.obd.OBDManger;
import com.zalmevio.client.config.MessageStates;

/**
 * 车辆信息详情
 * 
 */
public class CarInfoActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.carinfo_brand)
	// 品牌
	private TextView carinfo_brand;
	@ViewInject(R.id.carinfo_grade)
	// 车系
	private TextView carinfo_grade;
	@ViewInject(R.id.carinfo_style)
	// 车型
	private TextView carinfo_style;
	@ViewInject(R.id.carinfo_displacement)
	// 排量
	private TextView carinfo_displacement;
	@ViewInject(R.id.carinfo_pl)
	// 排放标准
	private TextView carinfo_pl;
	@ViewInject(R.id.carinfo_ryxh)
	// 燃油
	private TextView carinfo_ryxh;
	@ViewInject(R.id.carinfo_dqlc)
	// 当前里程
	private TextView carinfo_dqlc;
	@ViewInject(R.id.carinfo_vin_code)
	// VIN
	private TextView carinfo_vin_code;
	@ViewInject(R.id.carinfo_hzgl)
	// 绑定关系
	private TextView carinfo_hzgl;
	@ViewInject(R.id.right_tv)
	private TextView right_tv;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	@ViewInject(R.id.carinfo_item_icon)
	private ImageView carinfo_item_icon;
	// 绑定车牌号
	@ViewInject(R.id.carinfo_cphm)
	private TextView carinfo_cphm;

	@ViewInject(R.id.carinfo_del)
	private RelativeLayout carinfo_del;

	private ICarLogic mCarLogic;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		// On success this shows the server's message, requests a fresh car list for the stored
		// user, then finishes.
		case MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_SUCCESS: {
			Base bean = (Base) msg.obj;
			showToast(bean.getMassage());
			LogicFactory.getLogicByClass(IUserLogic.class).findCarList(CarInfoActivity.this, ClientConfig.getString("user_id"));
			finish();
			break;
		}
		case MessageStates.UserMessage.TMBJ_MESSAGE_DELETECAR_FAIL:
			showError(msg);
			break;
		// Each field is written only when non-empty, so a blank field keeps its earlier text. The
		// plate goes into both the grade and plate views and into car_grade. Icon, model, series
		// and type name are also cached under car_* keys, while emissions, fuel, mileage and VIN
		// are only displayed.
		case MessageStates.UserMessage.FIND_CAR_DETAIL_SUCCESS: {
			dismissProgressDialog();
			bean = ((com.zalmevio.client.my.bean.CarResponse) msg.obj).getData();
			if (bean != null) {
				if (!StringUtils.isEmpty(bean.getIconUrl())) {
					ImageLoader.getInstance().displayImage(bean.getIconUrl(),
							carinfo_item_icon);
					ClientConfig.setValue("car_icon", bean.getIconUrl());
				}
				if (!StringUtils.isEmpty(bean.getModelName())) {
					carinfo_brand.setText(bean.getModelName());
					ClientConfig.setValue("car_brand", bean.getModelName());
				}
				if (!StringUtils.isEmpty(bean.getPlateNumber())) {
					carinfo_grade.setText(bean.getPlateNumber());
					carinfo_cphm.setText(bean.getPlateNumber());
					ClientConfig.setValue("car_grade", bean.getPlateNumber());
				}
				if (!StringUtils.isEmpty(bean.getTypeSeries())) {
					carinfo_style.setText(bean.getTypeSeries());
					ClientConfig.setValue("car_style", bean.getTypeSeries());
				}
				if (!StringUtils.isEmpty(bean.getTypeName())) {
					carinfo_displacement.setText(bean.getTypeName());
					ClientConfig.setValue("car_displacement", bean.getTypeName());
				}
				if (!StringUtils.isEmpty(bean.getEmissions())) {
					carinfo_pl.setText(bean.getEmissions());
				}
				if (!StringUtils.isEmpty(bean.getFuelType())) {
					carinfo_ryxh.setText(bean.getFuelType());
				}

				// Mileage is shown with the unit string data_gl appended.
				if (!StringUtils.isEmpty(bean.getMileage())) {
					carinfo_dqlc.setText(bean.getMileage()
							+ getString(R.string.data_gl));
				}
				if (!StringUtils.isEmpty(bean.getVin())) {
					carinfo_vin_code.setText(bean.getVin());
				}
				// Without a device id, the binding row shows the activation prompt instead.
				if (!StringUtils.isEmpty(bean.getDeviceId())) {
					carinfo_hzgl.setText(bean.getDeviceId());
				} else {
					carinfo_hzgl.setText(getString(R.string.obd_manger_jhhz));
				}
			}
			break;
		}
		case MessageStates.UserMessage.FIND_CAR_DETAIL_FAIL: {
			dismissProgressDialog();
			showError(msg);
			break;
		}
		// Either result of this message closes the screen.
		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;
		case MessageStates.ServiceMsg.GET_BANNER_FAIL:
			finish();
			break;
		}
	}

	/**
	 * The last loaded car: null until the first detail reply, and replaced on every reload.
	 */
	private Car bean;

	/**
	 * Casts msg.obj to String and shows it when present; otherwise shows the generic failure
	 * string.
	 */
	private void showError(Message msg) {
		if (msg.obj != null) {
			showToast((String) msg.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	private void init() {
		tp_center.setText(getString(R.string.activity_carinfo_clxx));
		right_tv.setText(getString(R.string.data_modify));
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		right_tv.setVisibility(View.VISIBLE);
		findViewById(R.id.tp_left).setOnClickListener(this);
		findViewById(R.id.car_info_show_vin).setOnClickListener(this); // vin
		carinfo_del.setOnClickListener(this);
		carinfo_hzgl.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showProgressDialog();
		// Fetching here rather than in onCreate reloads the details each time the user comes back
		// from another screen.
		LogicFactory.getLogicByClass(IUserLogic.class).findCarDetail(this, getIntent().getStringExtra("car_id"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinfo);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.carinfo_del: // 删除
			// Deletes by the intent's car_id. The result arrives as TMBJ_MESSAGE_DELETECAR_SUCCESS
			// or TMBJ_MESSAGE_DELETECAR_FAIL.
			LogicFactory.getLogicByClass(IUserLogic.class).deleteCar(getIntent().getStringExtra("car_id"));
			break;
		case R.id.carinfo_hzgl:
			// Taps are ignored until details have loaded, because the binding keys below come from
			// bean.
			if (bean == null) {
				break;
			}
			ClientConfig.setValue("jiehe_obd_carid", bean.getId());
			ClientConfig.setValue("jiehe_obd_xuliehao", bean.getDeviceId());
			ClientConfig.setValue("jiehe_obd_vin", bean.getVin());
			ClientConfig.setValue("need_car_activite_id",
					getIntent().getStringExtra("car_id"));
			// A bound device opens OBD management; otherwise the activation flow starts. In both
			// cases the car id, device id, VIN and activation id are stored in ClientConfig first.
			if (!TextUtils.isEmpty(bean.getDeviceId())) {
				startActivity(new Intent(CarInfoActivity.this, OBDManger.class));
			} else {
				startActivity(new Intent(CarInfoActivity.this,
						ActivateOBD1.class));
			}
			enter();
			break;
		case R.id.car_info_show_vin:
			// Passes the currently loaded Car as car_bean; it is null if details have not arrived
			// yet.
			bundle.putSerializable("car_bean", bean);
			goTo(this, ModifyVINActivity.class, bundle);
			break;
		case R.id.right_tv:
			bundle.putSerializable("car_bean", bean);
			goTo(this, UpdateCarActivity.class, bundle);
			break;
		case R.id.tp_left:
			close();
			break;
		}
	}
}
