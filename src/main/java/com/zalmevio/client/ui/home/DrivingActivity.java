/*
 * Shows the selected car's live driving state: speed, engine speed, driving time and a GPS track
 * on a Baidu map. While the screen is resumed, a Timer task posts YJQM_SEND_TO_SERVER_SUCCESS to
 * the handler every 5 s. The handler then asks ICarLogic for the current trajectory of the stored
 * car id, and the GET_CURRENT_CAR_SUCCESS reply clears the map, fills the labels and redraws the
 * track. A missing or offline reply opens a guide dialog, whose right button or cancel stops
 * polling and zeroes the readings. A title popup switches cars, and resetTimer stops polling on
 * pause, stop and destroy.
 */
package com.zalmevio.client.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.driving.ChangeCar;
import com.zalmevio.client.car.bean.CurrentTrajectory;
import com.zalmevio.client.car.bean.PointBean;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.utils.DensityUtils;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 当前驾驶
 * 
 */
public class DrivingActivity extends BaseActivity implements View.OnClickListener,
		BaiduMap.OnMapTouchListener {
	private MapView mMapView = null;
	private BaiduMap bdMap;

	private LinearLayout driving_jilu;

	private LinearLayout driving_liuliang;

	private TextView left_jsxf_tv;

	private TextView center_jsfx_tv;

	private LinearLayout center_jsfx_ll;

	private TextView driving_dqcs_tv;
	private TextView driving_fdjzs_tv;
	/**
	 * Latest trajectory reply; the share case in onClick reads its speed.
	 */
	private CurrentTrajectory mbean;

	private TextView current_driving_time;
	/**
	 * resetTimer nulls this field because a cancelled Timer takes no new tasks. onResume and case
	 * OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL create a new one.
	 */
	private Timer timer = new Timer();
	private TimerTask task;

	/**
	 * Last point drawn by initMap or drawLine(LatLng). Null means no marker is placed yet, so the
	 * next initMap call places one instead of a segment.
	 */
	private LatLng current = null;

	int index = 0;

	private ICarLogic mCarLogic;

	private IUserLogic mUserLogic;
	private PopupWindowAdapter adapter;

	private ArrayList<UserCarInfo> cars;

	private ImageView center_jsfx_iv;

	/**
	 * Set by the car popup. The TMBJ_DOWNLOADSYSINI_FAIL case writes it to jiehe_obd_carid when it
	 * is non-empty, so later polls request that car.
	 */
	private String selectCarBaseInfoId = "";

	/**
	 * Assigned only in drivingGuide and never reset, so the guide dialog is built and shown at
	 * most once per activity instance.
	 */
	TMBJDialog dialog = null;

	/**
	 * Zoom for drawLine(ArrayList); -1 marks that no zoom has been chosen yet.
	 */
	private float sf = -1f;

	// 画线
	private void drawLine(ArrayList<PointBean> getListGps) {
		// 构建轨迹坐标点
		List<LatLng> points = new ArrayList<LatLng>();

		// One texture index of 0 is added for each kept point, so textureIndex gets a list as long
		// as points.
		List<Integer> index = new ArrayList<Integer>();
		// points计算
		if (getListGps != null && getListGps.size() > 0) {
			for (int i = 0; i < getListGps.size(); i++) {
				String lat = String.valueOf(getListGps.get(i).getLat());
				String lng = String.valueOf(getListGps.get(i).getLng());
				// Points with empty text are skipped, so points can end up shorter than
				// getListGps.
				if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
					continue;
				}
				LatLng pt = new LatLng(Double.parseDouble(lat),
						Double.parseDouble(lng));
				// 转换成BD09ll
				CoordinateConverter converter = new CoordinateConverter();
				converter.from(CoordinateConverter.CoordType.GPS);
				converter.coord(pt);
				pt = converter.convert();

				points.add(pt);
				if (i != getListGps.size()) {
					index.add(0);
				}
			}

		}
		// Two or more points get a marker on the first point, a 12 px polyline through all of
		// them, and the camera on the last point. One point gets only a marker at zoom 15, and
		// zero points draw nothing.
		if (points.size() > 1) {
			// 添加起点图标
			OverlayOptions option = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_track_navi_end));
			bdMap.addOverlay(option);

			OverlayOptions ooPolyline1 = new PolylineOptions().width(12)
					.color(0xFF47A0DB).points(points).dottedLine(false)
					.textureIndex(index);
			bdMap.addOverlay(ooPolyline1);
			float f = bdMap.getMaxZoomLevel();
			// The first track zooms to the map's maximum minus 5, so a maximum of 21 gives 16.
			// Later draws reuse sf, which onTouch overwrites after a pinch.
			if (sf < 0) {
				sf = f - 5;
			}

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
					points.get(points.size() - 1), sf);
			bdMap.setMapStatus(u);

		} else if (points != null && points.size() > 0) {
			// 添加起点图标
			OverlayOptions option = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_track_navi_start));
			bdMap.addOverlay(option);

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
					points.get(points.size() - 1), 15f);
			bdMap.setMapStatus(u);
		}
	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS:
			driving_dqcs_tv.setText("0km/h");
			driving_fdjzs_tv.setText("0rpm");
			current_driving_time.setText("已失联");
			break;
		case MessageStates.CarMessage.GET_CURRENT_CAR_SUCCESS:
			if (bdMap != null) {
				// The map is cleared before each reply, because every poll redraws the whole track
				// instead of adding to the last one.
				bdMap.clear();
			}
			mbean = (CurrentTrajectory) msg.obj;
			if (mbean == null || mbean.getData() == null) {// 离线
				
					drivingGuide();
				
			} else {
				// 联网
				if (mbean.getData().isOnline() == false) {
					// An offline car still has its time, speed, engine speed and track filled in
					// behind the guide dialog.
					drivingGuide();
				}

				current_driving_time.setText(mbean.getData().getDrivingTime());

				// A missing speed or engine speed is shown as 0 with its unit, not as an empty
				// label.
				if (!TextUtils.isEmpty(mbean.getData().getSpeed())) {
					driving_dqcs_tv.setText(mbean.getData().getSpeed() + "km/h");
				} else {
					driving_dqcs_tv.setText("0km/h");
				}
				if (!TextUtils.isEmpty(mbean.getData().getEngineSpeed())) {
					driving_fdjzs_tv.setText(mbean.getData().getEngineSpeed()
							+ "rpm");
				} else {
					driving_fdjzs_tv.setText("0rpm");
				}
				if (mbean.getData().getListGps() != null
						&& mbean.getData().getListGps().size() > 0) {
					drawLine(mbean.getData().getListGps());
				}
			}

			break;
		case MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS:// 请求轨迹
			// Timer tasks post this message to the handler, so each poll's request is made from
			// the handler and not from the Timer thread.
			mCarLogic.getCurrentTrajectory(ClientConfig
					.getString("jiehe_obd_carid"));
			break;

		case MessageStates.CarMessage.GET_CURRENT_CAR_FAIL:

			String failureMessage = (String) msg.obj;
			// Only null falls back to data_fail; an empty string is shown as it is.
			if (failureMessage != null) {

				showToast(failureMessage);
			} else {
				showToast(getString(R.string.data_fail));
			}

			break;
		case 1073741880:
			mUserLogic.getHomeInfo(DrivingActivity.this, ClientConfig.getString("user_id"));
			break;
		case MessageStates.OBDMessage.TMBJ_DOWNLOADSYSINI_FAIL:
			ChangeCar bean = (ChangeCar) msg.obj;
			// A ChangeCar whose data reports online as "0" shows the guide and leaves polling and
			// the stored car id unchanged.
			if (bean != null && "0".equals(bean.getData().getOnline())) {
				drivingGuide();
				break;
			} 
			// Polling restarts only after resetTimer has nulled the timer, and then every 10 s
			// instead of onResume's 5 s; a running timer is left alone.
			if (timer == null) {
				timer = new Timer();
				task = new TimerTask() {
					@Override
					public void run() {
						getHandler().sendEmptyMessage(MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS);
					}
				};
				timer.schedule(task, 0, 10000);
			}
			// 更新默认车辆
			if (!TextUtils.isEmpty(selectCarBaseInfoId)) {
				// Each trajectory request reads jiehe_obd_carid, so writing the chosen id here
				// switches later polls to that car.
				ClientConfig.setValue("jiehe_obd_carid",
						selectCarBaseInfoId);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}

	private void init() {
		mMapView = (MapView) findViewById(R.id.bmapview);
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(false);
		bdMap = mMapView.getMap();
		bdMap.setOnMapTouchListener(this);
		driving_jilu = (LinearLayout) findViewById(R.id.driving_jilu);
		driving_jilu.setOnClickListener(this);
		driving_liuliang = (LinearLayout) findViewById(R.id.driving_liuliang);
		driving_liuliang.setOnClickListener(this);
		findViewById(R.id.left_jsfx_ll).setOnClickListener(this);
		left_jsxf_tv = (TextView) findViewById(R.id.left_jsxf_tv);
		left_jsxf_tv.setText(getString(R.string.qtz_model_my_txsz_01));
		center_jsfx_tv = (TextView) findViewById(R.id.center_jsfx_tv);
		center_jsfx_ll = (LinearLayout) findViewById(R.id.center_jsfx_ll);
		center_jsfx_ll.setVisibility(View.GONE);
		center_jsfx_ll.setOnClickListener(this);
		findViewById(R.id.right_jsfx_ll).setOnClickListener(this);

		driving_dqcs_tv = (TextView) findViewById(R.id.driving_dqcs_tv);
		driving_fdjzs_tv = (TextView) findViewById(R.id.driving_fdjzs_tv);

		// The first trajectory request goes out here, before any timer task runs.
		mCarLogic.getCurrentTrajectory(ClientConfig
				.getString("jiehe_obd_carid"));

		current_driving_time = (TextView) findViewById(R.id.current_driving_time);

	}

	private void initCarSelect() {

		// The car list is shared across the application. For each car flagged as selected, the
		// title shows its plate and icon, so with several flagged the last one wins, and with none
		// center_jsfx_ll stays hidden.
		cars = TMBJApplication.getInstance().carlist_xlh;

		center_jsfx_iv = (ImageView) findViewById(R.id.center_jsfx_iv);

		if (cars != null && cars.size() > 0) {

			for (UserCarInfo car : cars) {
				if (car.isSelected()) {

					center_jsfx_ll.setVisibility(View.VISIBLE);
					center_jsfx_tv.setText(car.getPlateNumber());

					ImageLoader.getInstance().displayImage(car.getIconUrl(),
							center_jsfx_iv);
				}
			}

		}
		if (cars != null && cars.size() == 1) {
			findViewById(R.id.center_iv).setVisibility(View.GONE);
		}
	}

	/**
	 * The first call places a marker, zooms to 15 and records current; each later call adds a
	 * segment from current through drawLine(LatLng).
	 */
	private void initMap(double longitude, double latitude) {
		if (current == null) {
			LatLng point = gprsChangeBaidu(latitude, longitude);
			OverlayOptions option = new MarkerOptions().position(point)
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_marka));
			bdMap.addOverlay(option);

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point,
					15f);
			bdMap.setMapStatus(u);
			current = point;

		} else {
			index++;
			drawLine(gprsChangeBaidu(longitude, latitude));
		}

	}

	/**
	 * Takes longitude first but builds the LatLng as (latitude, longitude), then converts it from
	 * GPS to BD09ll.
	 */
	private LatLng gprsChangeBaidu(double longitude, double latitude) {
		LatLng point = new LatLng(latitude, longitude);

		// 转换成BD09ll
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(point);
		point = converter.convert();
		return point;
	}

	private void drawLine(LatLng point) {
		// 构建轨迹坐标点
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(current);
		points.add(point);

		// 添加线段
		List<Integer> index = new ArrayList<Integer>();
		// An 8 px segment joins the previous point to the new one. current then moves forward so
		// the next call continues from here, and the camera recentres at zoom 8.
		OverlayOptions ooPolyline = new PolylineOptions().width(8)
				.color(0xFF47A0DB).points(points).textureIndex(index);
		bdMap.addOverlay(ooPolyline);
		current = point;
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(current, 8f);
		bdMap.setMapStatus(u);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK is initialized before setContentView inflates the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_driving);
		init();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView lifecycle calls are forwarded from onResume, onPause and onDestroy, as the map
		// SDK expects.
		mMapView.onResume();
		initCarSelect();
		// A new TimerTask is built on each resume, because a TimerTask can be scheduled only once.
		// It runs at once, then every 5 s.
		task = new TimerTask() {

			@Override
			public void run() {
				getHandler().sendEmptyMessage(MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS);
			}
		};
		// After onPause the timer is null, so a new one is made here; the first resume uses the
		// field's initial Timer.
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, 0, 5 * 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
		// Polling stops while the screen is paused; onStop and onDestroy also call resetTimer.
		resetTimer();
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		mMapView = null;
		resetTimer();
		super.onDestroy();
	}

	// 弹出更换汽车
	private void showPopupWindow(View view) {

		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popwindow, null);
		// The popup is 400 px wide. Being focusable and outside-touchable, it closes on a tap
		// elsewhere, which relies on the background drawable set below.
		final PopupWindow popupWindow = new PopupWindow(contentView, 400,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.chat_press_speak_btn_normal));
		// It drops below the anchor, shifted 5 px right and 10 dp down.
		popupWindow.showAsDropDown(view, 5, DensityUtils.dip2px(this, 10));

		ListView home_car_list_pp = (ListView) contentView
				.findViewById(R.id.home_car_list_pp);

		adapter = new PopupWindowAdapter(this, cars);
		home_car_list_pp.setAdapter(adapter);

		home_car_list_pp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The title updates at once, but jiehe_obd_carid changes only when the
				// TMBJ_DOWNLOADSYSINI_FAIL case writes selectCarBaseInfoId.
				center_jsfx_tv.setText(cars.get(position).getPlateNumber());
				ImageLoader.getInstance().displayImage(
						cars.get(position).getIconUrl(), center_jsfx_iv);

				mUserLogic.updateDefaultCar(cars.get(position).getId(),
						ClientConfig.getString("jiehe_obd_carid"));

				if (bdMap != null) {
					// Clearing drops the old car's track until the next poll draws the new one.
					bdMap.clear();
				}
				selectCarBaseInfoId = cars.get(position).getId();

				popupWindow.dismiss();
			}

		});

		// The add-car entry is hidden in this popup.
		contentView.findViewById(R.id.home_pp_add_car).setVisibility(
				View.GONE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.driving_jilu:// 驾驶记录
			goTo(this, DrivingRecordActivity.class, new Bundle());
			break;
		case R.id.driving_liuliang:// 实时数据
			goTo(this, DrivingDataActivity.class, new Bundle());
			break;
		case R.id.left_jsfx_ll:// 取消
			close();
			break;
		case R.id.center_jsfx_ll:
			showPopupWindow(center_jsfx_iv);
			break;
		case R.id.right_jsfx_ll:// 分享
			Intent intent = new Intent(DrivingActivity.this,
					ShareActivity.class);

			if (mbean != null && mbean.getData() != null
					&& !TextUtils.isEmpty(mbean.getData().getSpeed())
					&& mbean.getData().getSpeed().length() > 0) {

				// Speed is read as a decimal such as "12.5" or "42km/h", without its "km/h" suffix.
				// Speed below 20 picks share_05, 20 to 39 picks share_06, and 40 or more picks
				// share_07. With no speed, no shareContent extra is sent.
				double speed = Double.parseDouble(mbean.getData().getSpeed().replace("km/h", ""));
				if (speed < 20) {
					intent.putExtra("shareContent",
							getString(R.string.aijiance_share_05));
				} else if (speed >= 20 && speed < 40) {
					intent.putExtra("shareContent",
							getString(R.string.aijiance_share_06));
				} else {
					intent.putExtra("shareContent",
							getString(R.string.aijiance_share_07));
				}

			}
			// location 3 is always sent, with or without shareContent.
			intent.putExtra("location", 3);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);

			break;
		default:
			break;
		}
	}

	private void drivingGuide() {
		// The dialog is only built and shown when it is still null.
		if (dialog == null) {

			dialog = new TMBJDialog(this);
			dialog.setTitle(getString(R.string.prompt));
			dialog.setContent(getString(R.string.driving_guide_hint));
			dialog.setLeftRight(getString(R.string.shtj_add),
					getString(R.string.driving_guide_hint_btn), Color.BLACK,
					Color.BLUE);

			dialog.setCallback(new TMBJDialog.Callback() {
				@Override
				public void onLeft() {

				}

				@Override
				public void onRight() {
					// Both the right button and cancel stop polling and post ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS, which
					// resets the readings to zero.
					resetTimer();
					MessageCenter.getInstance().sendEmptyMessage(
							MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS);
					dialog.dismiss();
				}
			});
			dialog.setSingle();

			dialog.show();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					resetTimer();
					MessageCenter.getInstance().sendEmptyMessage(
							MessageStates.ServiceMsg.GET_PREPARE_ORDER_INFO_SUCCESS);
					dialog.dismiss();
				}
			});
		}
	}

	private void resetTimer() {
		// The null check lets onPause, onStop and onDestroy all call this. Only the first call
		// cancels, and nulling lets onResume or the TMBJ_DOWNLOADSYSINI_FAIL case build a fresh
		// Timer.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		resetTimer();
	}

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_UP:
			// ACTION_POINTER_UP fires when a finger other than the last lifts, as at the end of a
			// pinch. The current zoom is kept in sf so later track redraws keep it.
			sf = bdMap.getMapStatus().zoom;
			System.out.println("tester-------" + sf);
			break;
		default:
			break;
		}
	}
}
