/*
 * Edits an existing car that arrives in the Intent as a serialized Car under "car_bean". init
 * fills the form from it, showing the plate's first character as the city abbreviation and the
 * rest as the number. The abbreviation is changed by starting CityAbbreviationActivity for a
 * result, and the fuel type by a popup of four fixed choices. On save, the form is checked, fuel
 * type, mileage and the rebuilt plate are written back into the same Car, and the car is sent
 * through the user logic. handleStateMessage then reports success or failure. A single onClick
 * handles the title bar, the form and the popup buttons.
 */
package com.zalmevio.client.ui.my.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.my.bean.Car;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 修改车辆信息
 * 
 */
public class UpdateCarActivity extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.modify_item_icon)
	private ImageView modify_item_icon;
	@ViewInject(R.id.modify_car_brand)
	private TextView modify_car_brand;
	@ViewInject(R.id.modify_car_grade)
	private TextView modify_car_grade;
	@ViewInject(R.id.modify_car_style)
	private TextView modify_car_style;
	@ViewInject(R.id.modify_car_displacement)
	private TextView modify_car_displacement;
	@ViewInject(R.id.modify_car_pl)
	private TextView modify_car_pl;
	@ViewInject(R.id.modify_car_lcs)
	private EditText modify_car_lcs;
	@ViewInject(R.id.modify_car_city_jc)
	private TextView modify_car_city_jc;
	@ViewInject(R.id.modify_car_cphm)
	private EditText modify_car_cphm;
	@ViewInject(R.id.modify_car_ryxh)
	private EditText modify_car_ryxh;
	@ViewInject(R.id.modify_car_info_rl)
	private RelativeLayout modify_car_info_rl;
	@ViewInject(R.id.right_tv)
	private TextView right_tv;//保存
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	private ICarLogic mCarLogic;
	private PopupWindow popupWindow;
	/**
	 * The car being edited. It is set once in init and changed in place on save, just before it is
	 * sent.
	 */
	Car model;
	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
			case MessageStates.UserMessage.UPDATE_CAR_SUCCESS:
				dismissProgressDialog();
				Base bean=(Base) message.obj;
				showToast(bean.getMassage()); // 提示
				// After a successful update, the car list is requested again for the stored user
				// id and an empty message with a fixed code is broadcast through MessageCenter.
				// The screen then finishes without waiting for either.
				LogicFactory.getLogicByClass(IUserLogic.class).findCarList(UpdateCarActivity.this, ClientConfig.getString("user_id"));
				MessageCenter.getInstance().sendEmptyMessage(536870923);
				finish();
				break;

			case MessageStates.UserMessage.UPDATE_CAR_FAIL:
				dismissProgressDialog();
				// A failure may carry its own error text as a String; otherwise the generic
				// data_fail text is shown.
				if (message.obj != null) {
					showToast((String)message.obj);
				}else {
					showToast(getString(R.string.data_fail));
				}
				break;
	
			default:
				break;
		}
	}
	
	private void init(){
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_addcar01_xgclxx));
		right_tv.setText(getString(R.string.save)); // 保存
		right_tv.setTextColor(Color.WHITE);
		right_tv.setVisibility(View.VISIBLE);
		
		findViewById(R.id.tp_right).setOnClickListener(this);
		modify_car_info_rl=(RelativeLayout) findViewById(R.id.modify_car_info_rl);
		findViewById(R.id.modify_car_ryxh_arrow).setOnClickListener(this);
		findViewById(R.id.modify_car_jc_rl).setOnClickListener(this);
		
		model=(Car) getIntent().getSerializableExtra("car_bean");
		ImageLoader.getInstance().displayImage(model.getIconUrl(), modify_item_icon);
		modify_car_brand.setText(model.getModelName());
		modify_car_grade.setText(model.getPlateNumber());
		modify_car_style.setText(model.getTypeSeries());
		modify_car_displacement.setText(model.getTypeName());
		modify_car_pl.setText(model.getEmissions());
		modify_car_lcs.setText(model.getMileage());
		// The first character becomes the city abbreviation and the rest the number, e.g. "A12345"
		// gives "A" and "12345". An empty plate number would make substring(0, 1) throw.
		modify_car_city_jc.setText(model.getPlateNumber().substring(0, 1));
		modify_car_cphm.setText(model.getPlateNumber().substring(1));
		modify_car_ryxh.setText(model.getFuelType());
	}
	
	// 显示编辑框弹窗
	private void showPopupWindow(View v) {
		// A new popup is built on every call and kept in popupWindow, so showRYXH can dismiss the
		// one currently shown.
		View view;
		LayoutInflater mInflater = LayoutInflater.from(UpdateCarActivity.this);
		view = mInflater.inflate(R.layout.popwindow01, null);
		
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		

		popupWindow.setFocusable(true); //获取焦点，这样可以让popuwindow相应返回键事件
		popupWindow.setTouchable(true); //popuwindow里面的组件可以点击
		popupWindow.setOutsideTouchable(true); //点击popuwindow外面消失
		//加载背景图片
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.chat_press_speak_btn_normal));

		// Each option routes back to this activity's onClick, where showRYXH copies the choice
		// into the fuel field and closes the popup.
		view.findViewById(R.id.ryxh_3).setOnClickListener(this);
		view.findViewById(R.id.ryxh_2).setOnClickListener(this);
		view.findViewById(R.id.ryxh_1).setOnClickListener(this);
		view.findViewById(R.id.ryxh_0).setOnClickListener(this);
		
		//让popuwindow显示在锚点视图的左下方
		popupWindow.showAsDropDown(v);

	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_carinfo);
		ViewUtils.inject(this);
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned Intent is taken as the picker's answer, whatever the request or result
		// code, and only its "city" extra is read.
		if (data!=null) { // 获取城市简称
			modify_car_city_jc.setText(data.getStringExtra("city"));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;

		case R.id.tp_right: // 保存
			String cphm=modify_car_cphm.getText().toString();
			String ryxh=modify_car_ryxh.getText().toString();
			String lc=modify_car_lcs.getText().toString();
			
			// The plate number and fuel type must be non-empty. Mileage is saved as typed, even
			// when empty.
			if (StringUtils.isEmpty(cphm)) {
				showToast(getString(R.string.car_hint_01));
				return ;
			}
			
			if (StringUtils.isEmpty(ryxh)) {
				showToast(getString(R.string.car_ryxh_hint));
				return ;
			}
			
			model.setFuelType(ryxh);
			model.setMileage(lc);
			// The plate is rebuilt as abbreviation plus number, e.g. "A" and "12345" give
			// "A12345", reversing the split done in init.
			String plateNumber=modify_car_city_jc.getText().toString()+cphm;
			model.setPlateNumber(plateNumber);
			
			// The dialog stays up until handleStateMessage receives the update's success or
			// failure.
			showProgressDialog();
			LogicFactory.getLogicByClass(IUserLogic.class).updateCar(UpdateCarActivity.this, model);
			break;
			
		case R.id.modify_car_ryxh_arrow:
			// The popup is anchored below the car info block, not below the tapped arrow.
			showPopupWindow(modify_car_info_rl);
			break;
			
		// The four options map to strings offset by one: ryxh_0 gives popwindow_tjcl_01, and so on
		// up to ryxh_3, which gives popwindow_tjcl_04.
		case R.id.ryxh_3:
			showRYXH(getString(R.string.popwindow_tjcl_04));
			break;
			
		case R.id.ryxh_2:
			showRYXH(getString(R.string.popwindow_tjcl_03));
			break;
			
		case R.id.ryxh_1:
			showRYXH(getString(R.string.popwindow_tjcl_02));
			break;
			
		case R.id.ryxh_0:
			showRYXH(getString(R.string.popwindow_tjcl_01));
			break;
			
		case R.id.modify_car_jc_rl: // 城市简称
			Intent intent=new Intent(UpdateCarActivity.this,CityAbbreviationActivity.class);
			// Request code 0. The chosen abbreviation comes back through onActivityResult.
			startActivityForResult(intent, 0);
			enter();
			break;
		default:
			break;
		}
	}
	
	private void showRYXH(String str){
		modify_car_ryxh.setText(str);
		// popupWindow stays null until the arrow has been tapped at least once.
		if (popupWindow != null) {
			popupWindow.dismiss(); // 关闭popuwindow
		}
	}
}
