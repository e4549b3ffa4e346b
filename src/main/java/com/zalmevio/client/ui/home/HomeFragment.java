/*
 * Runs the app's home screen. onCreateView wires the views and click handling, starts a Baidu
 * location client and posts MessageCenter messages; the replies arrive in handleStateMessage,
 * which fills the weather, traffic-usage, score and car-header views. A location fix puts a city
 * into right_tv01 and posts CREATE_SERVICE_ORDER_FAIL, which handleStateMessage turns into a
 * weather request for that city. A city picked in CityListActivity replaces it through
 * onActivityResult. The GET_EXAMINATION_DETAIL_SUCCESS reply stores a TXSZOneModel copied from the
 * car warning, a tap on home_fdms_ll flips its state between "Y" and "N" via setTXSZ, and
 * SERVER_UPDATE_LOADCARINFO_SUCCESS repaints from that state.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.city.CityListActivity;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.CarWarn;
import com.zalmevio.client.model.home.HomeModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.model.liuliang.LiuLiangModel;
import com.zalmevio.client.model.txsz.TXSZOneModel;
import com.zalmevio.client.model.weather.WeatherBean;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.ui.my.car.CarBrandActivity;
import com.zalmevio.client.ui.my.car.CarListActivity;
import com.zalmevio.client.ui.my.obd.ActivateOBD1;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	private TextView home_weather_max;
	private TextView home_weather_min;
	private TextView home_weather_current;
	/**
	 * Last HomeModel received with GET_EXAMINATION_DETAIL_SUCCESS.
	 */
	private HomeModel home;
	private PopupWindowAdapter adapter;
	private TextView left_tv01;
	private TextView tp_center01;
	/**
	 * Same list reference as TMBJApplication's carlist_xlh, so the header and the popup read
	 * whatever the application holds.
	 */
	private ArrayList<UserCarInfo> carList;
	private ImageView left_btn02;
	private TextView home_last_score;
	private TextView xice_tv;
	/**
	 * Stays null until a home-info reply carries a car warning; while it is null, tapping
	 * home_fdms_ll does nothing.
	 */
	private TXSZOneModel txszOneModel;
	CheckBox check_gesture;
	private TextView city_name;
	private ImageView weather_iv;
	/**
	 * Static, so every instance shares it; the location listener posts its weather request only
	 * while it is false, and onDestroy resets it.
	 */
	public static boolean show = false;
	private LinearLayout home_liuliang_ui;
	private ImageView right_btn01;
	private TextView home_month_user_liuliang;
	private TextView home_now_user_liuliang;
	private TextView right_tv01;
	TXSZOneModel model = null;
	private IUserLogic mUserLogic;
	/**
	 * Replaced by initGetLocation on each call, after the previous client is stopped.
	 */
	public LocationClient client = null;
	public MyLocationListener mListener = new MyLocationListener();
	/**
	 * Set once the user picks a city, after which location results are ignored so they cannot
	 * overwrite that choice.
	 */
	public boolean frist = false;
	String pingyin = "";
	/**
	 * 1 right after a tap on home_fdms_ll and -1 after a pause; gates the "mode on" toast.
	 */
	int index = 1;
	private TextView home_syll_tv;
	private LinearLayout home_add_url;
	private LinearLayout home_fdms_ll;
	private ImageView home_fdms;
	private TJLogic mLogic;
	private CarLogic mCarLogic;

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume and appends the unit text even when no score is stored; visibility
		// is only changed in message OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS.
		home_last_score.setText(ClientConfig.getString("car_last_score")
				+ getString(R.string.aicaractivity_f));
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
		mLogic=(TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
		mCarLogic=(CarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		// Message codes without a case here are handled only by the base class.
		switch (msg.what) {
		// Posted by onCreateView; this code and DOWNLOADSYSINI_FAIL both reload home info for the
		// stored user_id.
		case 536870923:
			mUserLogic.getHomeInfo(getActivity(), ClientConfig.getString("user_id"));
			break;
		case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL:
			mUserLogic.getHomeInfo(getActivity(), ClientConfig.getString("user_id"));
			break;
		case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL:
			// A null obj leaves the placeholder texts set in onCreateView.
			LiuLiangModel liangModel = (LiuLiangModel) msg.obj;
			if (liangModel != null) {
				// Each figure goes on a second line under its label; an empty value shows " 0", so
				// an empty MuseFlow gives label + "\n 0".
				if (!TextUtils.isEmpty(liangModel.getMuseFlow())) {
					home_month_user_liuliang.setText(getString(R.string.activity_home01_byyy)
							+ "\n" + liangModel.getMuseFlow());
				} else {
					home_month_user_liuliang.setText(getString(R.string.activity_home01_byyy)
							+ "\n 0");
				}
				if (!TextUtils.isEmpty(liangModel.getMuseFlow())) {
					home_month_user_liuliang.setText(getString(R.string.activity_home01_byyy)
							+ "\n" + liangModel.getMuseFlow());
				} else {
					home_month_user_liuliang.setText(getString(R.string.activity_home01_byyy)
							+ "\n 0");
				}
				if (!TextUtils.isEmpty(liangModel.getDuseFlow())) {
					home_now_user_liuliang.setText(getString(R.string.activity_home01_jtyy)
							+ "\n" + liangModel.getDuseFlow());
				} else {
					home_now_user_liuliang.setText(getString(R.string.activity_home01_jtyy)
							+ "\n 0");
				}
				// The remaining-flow figure is shown bare, with no label, and falls back to "0".
				if (!TextUtils.isEmpty(liangModel.getFlowOver())) {
					home_syll_tv.setText(liangModel.getFlowOver());
				} else {
					home_syll_tv.setText("0");
				}
			}
			break;
		case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_FAIL:
			// A non-null weather model makes all six weather views visible and fills them; a null
			// one hides them all.
			WeatherBean model = (WeatherBean) msg.obj;
			if (model != null) {
				city_name.setVisibility(View.VISIBLE);
				xice_tv.setVisibility(View.VISIBLE);
				home_weather_max.setVisibility(View.VISIBLE);
				home_weather_min.setVisibility(View.VISIBLE);
				home_weather_current.setVisibility(View.VISIBLE);
				weather_iv.setVisibility(View.VISIBLE);
				// city_name receives the weather text, while the city itself is shown in
				// right_tv01.
				city_name.setText(model.getWeather());
				xice_tv.setText(model.getDec());
				// Temperatures get arrow prefixes, so a high of "30" shows as "↑30".
				home_weather_max.setText("↑" + model.getHighTemperature());
				home_weather_min.setText("↓" + model.getLowTemperature());
				home_weather_current.setText(model.getNowTemperature());
				// The icon is loaded only for a non-empty URL; otherwise weather_iv keeps its
				// earlier image.
				if (!TextUtils.isEmpty(model.getDayPictureUrl())) {
					ImageLoader.getInstance().displayImage(
							model.getDayPictureUrl(), weather_iv);
				}
			} else {
				city_name.setVisibility(View.GONE);
				xice_tv.setVisibility(View.GONE);
				home_weather_max.setVisibility(View.GONE);
				home_weather_min.setVisibility(View.GONE);
				home_weather_current.setVisibility(View.GONE);
				weather_iv.setVisibility(View.GONE);
			}
			break;
		case MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_FAIL:
			// Weather is fetched for whatever right_tv01 shows at this moment, so senders set that
			// text before posting, as the listener and onCreateView do.
			String city = right_tv01.getText().toString();
			LogicFactory.getLogicByClass(IServicesLogic.class).getWeatherData(city);
			break;
		case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS:
			// The score is shown only when one is stored; INVISIBLE keeps its layout space
			// reserved.
			if (!TextUtils.isEmpty(ClientConfig.getString("car_last_score"))
					&& !ClientConfig.getString("car_last_score").equals("")) {
				home_last_score.setVisibility(View.VISIBLE);
				home_last_score.setText(ClientConfig.getString("car_last_score")
						+ getString(R.string.aicaractivity_f));
			} else {
				home_last_score.setVisibility(View.INVISIBLE);
			}
			home = (HomeModel) msg.obj;
			CarWarn bean = home.getData().getCarWarn();
			// Without a warning, txszOneModel keeps its earlier copy, and the icon calls below are
			// skipped.
			if(bean!=null){
				txszOneModel = CarWarn2TXSZOneModel(bean);
			}
			// State "N" paints the grey icon01 and #98a6af; any other state of a present warning
			// paints the green icon and #88BF57.
			if (home.getData().getCarWarn() != null	&& "N".equals(home.getData().getCarWarn().getState())) {
				showTXSZ(home_fdms,home_fdms_ll,R.drawable.fangdaomoshi_icon01,Color.parseColor("#98a6af"));
			} else if (home.getData().getCarWarn() != null) {
				showTXSZ(home_fdms,home_fdms_ll,R.drawable.fangdaomoshi_icon,Color.parseColor("#88BF57"));
			}
			if (carList != null && carList.size() > 0) {
				// Every selected car writes the header, so if several are selected the last one
				// wins.
				for (UserCarInfo car : carList) {
					if (car.isSelected()) {
						left_tv01.setVisibility(View.VISIBLE);
						left_tv01.setText(car.getPlateNumber());
						ImageLoader.getInstance().displayImage(
								car.getIconUrl(), left_btn02);
					}
				}
				// A rebuilt adapter; showPopupWindow creates its own when the popup opens.
				adapter = new PopupWindowAdapter(getActivity(), carList);
				adapter.notifyDataSetChanged();
			}
			// Requests traffic info for the stored jiehe_obd_carid.
			mCarLogic.getLiuliangInfo(ClientConfig.getString("jiehe_obd_carid"));
			// The traffic panel appears only when a jiehe_obd_xuliehao value is stored.
			if(TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))){
				home_liuliang_ui.setVisibility(View.INVISIBLE);
			}else{
				home_liuliang_ui.setVisibility(View.VISIBLE);
			}
			break;
		case MessageStates.OBDMessage.SERVER_UPDATE_LOADCARINFO_SUCCESS:
			// Reads the local model, which setTXSZ has already changed before sending its request.
			if ("N".equals(txszOneModel.getState())) {
				showTXSZ(home_fdms,home_fdms_ll,R.drawable.fangdaomoshi_icon01,Color.parseColor("#98a6af"));
			} else {
				showTXSZ(home_fdms,home_fdms_ll,R.drawable.fangdaomoshi_icon,Color.parseColor("#88BF57"));
				// The toast appears only when the mode was turned on and index is still 1.
				if(index==1){
					showToast("已经开启了防盗模式！");
				}
			}
			break;
		case MessageStates.OBDMessage.SERVER_UPDATE_LOADCARINFO_FAIL:
			// A failure object is shown as the toast text; otherwise a generic data_fail message
			// is shown.
			if (msg.obj != null) {
				showToast((String) msg.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}
	/**
	 * Builds a new model holding the warning's state, its id as warnId, and its name, so later
	 * setState calls do not touch the CarWarn.
	 */
	private TXSZOneModel CarWarn2TXSZOneModel(CarWarn carWarn){
		TXSZOneModel model = new TXSZOneModel();
		model.setState(carWarn.getState());
		model.setWarnId(carWarn.getId());
		model.setWarnName(carWarn.getWarnName());
		return model;
	}
	/**
	 * Sets the icon's background drawable and the row's background colour together so both reflect
	 * one state.
	 */
	private void showTXSZ(ImageView iv,LinearLayout ll,int res,int color){
		iv.setBackgroundResource(res);
		ll.setBackgroundColor(color);
	}

	/**
	 * Called on each fix at the 5000 ms scan span until it is unregistered.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Skips every result once a city has been picked by hand.
			if (!frist) {
				if (location != null) {
					if (location.getCity() != null) {
						// Acts only on cities containing the data_s string, which is removed
						// before display; other results leave the listener registered, so the next
						// fix is tried.
						if (location.getCity().contains(getString(R.string.data_s) )) {
							right_tv01.setText(location.getCity().replace(getString(R.string.data_s), ""));
							if (!StringUtils.isEmpty(right_tv01.getText()
									.toString()) && !show) {
								MessageCenter.getInstance().sendEmptyMessage(
										MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_FAIL);
							}
							// Only the listener is removed; the client keeps running until
							// initGetLocation or onDestroy stops it.
							client.unRegisterLocationListener(mListener);
						}
					}
				}
			}
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// index goes back to 1 only when home_fdms_ll is tapped, so the toast in message
		// OBDMessage.SERVER_UPDATE_LOADCARINFO_SUCCESS appears only for a change made after such a tap with no pause in between.
		index = -1;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent, such as when the picker closes without a result, is ignored.
		if (data != null) {
			switch (requestCode) {
			case 0:
				frist = true;
				// The city is read from ClientConfig's select_city, not from the returned intent.
				right_tv01.setText(ClientConfig.getString("select_city"));
				LogicFactory.getLogicByClass(IServicesLogic.class).getWeatherData(ClientConfig.getString("select_city"));
				break;
			}
		}
	}

	// 设置相关参数
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
		option.setOpenGps(false);
		// Applied before client.start() in initGetLocation, so the first request already uses
		// these options.
		client.setLocOption(option);
	}

	private void showPopupWindow(View v) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popwindow, null);
		// A new window is built on every tap, and its list gets a fresh adapter over carList.
		PopupWindow popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Focusable plus outside-touchable with a background drawable lets a touch outside close
		// the window; older Android versions ignore outside touches when no background is set.
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.chat_press_speak_btn_normal));
		int xoff = 5;
		// The vertical offset is 10 dp converted to pixels, while the horizontal offset is 5 raw
		// pixels.
		int yoff = DensityUtils.dip2px(getActivity(), 10);
		// 设置好参数之后再show
		popupWindow.showAsDropDown(v, xoff, yoff);
		ListView home_car_list_pp = (ListView) contentView
				.findViewById(R.id.home_car_list_pp);
		adapter = new PopupWindowAdapter(getActivity(), carList);
		home_car_list_pp.setAdapter(adapter);
		home_car_list_pp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Stored car info is cleared first; jiehe_obd_carid is read after clearCarInfo has
				// run, and the selected car's id is sent as the new default.
				left_tv01.setText(carList.get(position).getPlateNumber());
				ClientConfig.clearCarInfo();
				mUserLogic.updateDefaultCar(carList.get(position).getId(), ClientConfig.getString("jiehe_obd_carid"));
				popupWindow.dismiss();
			}
		});
		// The add-car row opens CarBrandActivity and leaves the popup open.
		View add_car = (View) contentView.findViewById(R.id.home_pp_add_car);
		add_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), CarBrandActivity.class));
				getActivity()
						.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
			}
		});

	}

	/**
	 * Stops and unregisters any earlier client first, so only one client reports to mListener.
	 */
	private void initGetLocation() {
		if (client != null) {
			client.unRegisterLocationListener(mListener);
			client.stop();
		}
		client = new LocationClient(getActivity());
		client.registerLocationListener(mListener);
		setLocationOption();
		client.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The Baidu SDK is initialized before inflation and before any LocationClient is built.
		SDKInitializer.initialize(getActivity());
		View view = inflater.inflate(R.layout.activity_home01, null);
		view.findViewById(R.id.home_cszc_btn).setOnClickListener(this);
		view.findViewById(R.id.home_djcj_btn).setOnClickListener(this);
		view.findViewById(R.id.home_jsfx_btn).setOnClickListener(this);
		view.findViewById(R.id.tp_right01).setOnClickListener(this);
		view.findViewById(R.id.home_weather_rl).setBackgroundResource(R.drawable.home_bg);
		tp_center01 = (TextView) view.findViewById(R.id.tp_center01);
		city_name = (TextView) view.findViewById(R.id.city_name);
		city_name.setText(getString(R.string.data_zw));
		xice_tv = (TextView) view.findViewById(R.id.xice_tv);
		xice_tv.setText(getString(R.string.data_zw));
		home_month_user_liuliang = (TextView) view
				.findViewById(R.id.home_month_user_liuliang);
		home_month_user_liuliang.setText(getString(R.string.activity_home01_byyy)+"\n"+getString(R.string.data_zw));
		home_now_user_liuliang = (TextView) view
				.findViewById(R.id.home_now_user_liuliang);
		home_now_user_liuliang.setText(getString(R.string.activity_home01_jtyy)+"\n"+getString(R.string.data_zw));
		home_syll_tv = (TextView) view.findViewById(R.id.home_syll_tv);
		home_syll_tv.setText(getString(R.string.data_zw));
		home_last_score = (TextView) view.findViewById(R.id.home_last_score);
		home_last_score.setText("");
		tp_center01.setText(getString(R.string.app_name));
		// Shares the application's list rather than copying it.
		carList = TMBJApplication.getInstance().carlist_xlh;
		view.findViewById(R.id.left_btn01).setVisibility(View.GONE);
		left_btn02 = (ImageView) view.findViewById(R.id.left_btn02);	//车
		left_btn02.setBackgroundDrawable(null);
		left_tv01 = (TextView) view.findViewById(R.id.left_tv01);		//车牌号
		left_tv01.setVisibility(View.GONE);
		left_tv01.setOnClickListener(this);
		right_btn01 = (ImageView) view.findViewById(R.id.right_btn01);
		right_btn01.setVisibility(View.VISIBLE);
		right_btn01.setBackgroundResource(R.drawable.icn_location);
		right_tv01 = (TextView) view.findViewById(R.id.right_tv01);
		right_tv01.setVisibility(View.VISIBLE);
		right_tv01.setTextColor(Color.WHITE);
		// A stored city is shown and its weather requested at once, before any location fix
		// arrives.
		if (!TextUtils.isEmpty(ClientConfig.getString("select_city"))) {
			right_tv01.setText(ClientConfig.getString("select_city"));
			MessageCenter.getInstance().sendEmptyMessage(
					MessageStates.ServiceMsg.CREATE_SERVICE_ORDER_FAIL);
		}
		// Started after the stored city is set, so a fix can still replace it unless frist is
		// already true.
		initGetLocation();
		// handleStateMessage turns this code into a home-info request.
		MessageCenter.getInstance().sendEmptyMessage(536870923);
		view.findViewById(R.id.home_bxjy_tv).setOnClickListener(this);
		home_fdms=(ImageView)view.findViewById(R.id.home_fdms);
		home_fdms_ll=(LinearLayout)view.findViewById(R.id.home_fdms_ll);
		home_fdms_ll.setOnClickListener(this);
		weather_iv = (ImageView) view.findViewById(R.id.weather_iv);
		home_liuliang_ui = (LinearLayout) view
				.findViewById(R.id.home_liuliang_ui);
		home_add_url = (LinearLayout) view.findViewById(R.id.home_add_url);
		home_add_url.setBackgroundResource(R.drawable.home_bar);
		home_add_url.setOnClickListener(this);
		home_weather_max = (TextView) view.findViewById(R.id.home_weather_max);
		home_weather_min = (TextView) view.findViewById(R.id.home_weather_min);
		home_weather_current = (TextView) view.findViewById(R.id.home_weather_current);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_djcj_btn:
				// The three feature buttons share one gate: with a stored jiehe_obd_xuliehao they
				// open their screen; otherwise bdcz runs when no current_car_cph is stored and
				// bdhz runs when one is.
				if(!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))){
					// With a stored last score this opens AiCarActivity; without one it opens
					// FristTestActivity.
					if(!TextUtils.isEmpty(ClientConfig.getString("car_last_score"))&&ClientConfig.getString("car_last_score").length()>0){
						startActivity(new Intent(getActivity(),AiCarActivity.class));
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}else{
						startActivity(new Intent(getActivity(),FristTestActivity.class));
						getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}else{
					if(TextUtils.isEmpty(ClientConfig.getString("current_car_cph"))){
						bdcz();
					}else{
						bdhz();
					}
				}
				break;
		case R.id.home_jsfx_btn:
			if(!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))){
				startActivity(new Intent(getActivity(),DrivingActivity.class));
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}else{
				if(TextUtils.isEmpty(ClientConfig.getString("current_car_cph"))){
					bdcz();
				}else{
					bdhz();
				}
			}
			break;
		case R.id.home_cszc_btn:
			if(!TextUtils.isEmpty(ClientConfig.getString("jiehe_obd_xuliehao"))){
				startActivity(new Intent(getActivity(),CarPositionActivity.class));
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}else{
				if(TextUtils.isEmpty(ClientConfig.getString("current_car_cph"))){
					bdcz();
				}else{
					bdhz();
				}
			}
			break;
		case R.id.home_fdms_ll:
			// Arms the toast in SERVER_UPDATE_LOADCARINFO_SUCCESS for this change.
			index = 1;
			if(txszOneModel!=null){
			// Turning off from "Y" asks for confirmation first; any other state is switched to "Y"
			// at once.
			if("Y".equals(txszOneModel.getState())){
				dialog = new TMBJDialog(getActivity());
				dialog.setTitle(getString(R.string.prompt));
				dialog.setContent("取消之后将不再提醒异常移位和振动等防盗消息哦，请确认是否取消？");
				dialog.setLeftRight(getString(R.string.fdms_sure), getString(R.string.fdms_cancle),Color.BLACK, Color.BLUE);
				dialog.setCallback(new TMBJDialog.Callback() {
					
					@Override
					public void onRight() {
						dialog.dismiss();
					}
					
					@Override
					public void onLeft() {
						// The left button confirms switching the mode off.
						setTXSZ("N", txszOneModel);
						dialog.dismiss();
					}
				});
				dialog.show();
			}
			else{
				setTXSZ("Y", txszOneModel);
			}
			}
			break;
		case R.id.home_bxjy_tv:
			startActivity(new Intent(getActivity(),HomeBXJYActivity.class));
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.home_add_url:
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("title", getString(R.string.app_name));
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.left_tv01:
			showPopupWindow(left_btn02);
			break;
		case R.id.tp_right01:
			Intent intent2 = new Intent(getActivity(), CityListActivity.class);
			intent2.putExtra("dw_city", right_tv01.getText().toString());
			// Request code 0 matches the only case in onActivityResult.
			startActivityForResult(intent2, 0);
			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}
	}
	/**
	 * Changes the local model before the request, so the later repaint reads the new state.
	 */
	private void setTXSZ(String state,TXSZOneModel model){
		model.setState(state);
		mUserLogic.modifySecurityStatus(model.getWarnId(), state);
	}
	/**
	 * Holds only the latest dialog from any builder; onDestroy dismisses this one alone.
	 */
	TMBJDialog dialog;

	@Override 
	public void onDestroy() {
		super.onDestroy();
		// Stops location updates so the listener is not called after the fragment is destroyed.
		if (client != null) {
			client.unRegisterLocationListener(mListener);
			client.stop();
		}
		show = false;
		if(dialog!=null){
			dialog.dismiss();
		}
	}

	/**
	 * Shown when a plate is stored but no jiehe_obd_xuliehao; the right button opens ActivateOBD1,
	 * and the left button only closes the dialog.
	 */
	private void bdhz() {
		dialog = new TMBJDialog(getActivity());
		dialog.setTitle(getString(R.string.prompt));
		dialog.setContent(getString(R.string.jh_content));
		dialog.setLeftRight(getString(R.string.shjh_jh), getString(R.string.msjh_jh),
				Color.BLACK, Color.BLUE);
		dialog.setCallback(new TMBJDialog.Callback() {

			@Override
			public void onRight() {
				dialog.dismiss();
				startActivity(new Intent(getActivity(),ActivateOBD1.class));
				getActivity().overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
				
			}

			@Override
			public void onLeft() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Shown when no plate is stored; the right button stores car_index 2 before opening
	 * CarListActivity, and the left button only closes the dialog.
	 */
	private void bdcz() {
		dialog = new TMBJDialog(getActivity());
		dialog.setTitle(getString(R.string.prompt));
		dialog.setContent(getString(R.string.add_content));
		dialog.setLeftRight(getString(R.string.shtj_add), getString(R.string.xzqtj_add),
				Color.BLACK, Color.BLUE);
		dialog.setCallback(new TMBJDialog.Callback() {

			@Override
			public void onRight() {
				dialog.dismiss();
				ClientConfig.setValue("car_index", 2);
				startActivity(new Intent(getActivity(),CarListActivity.class));
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}

			@Override
			public void onLeft() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
}
