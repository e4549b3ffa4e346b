/*
 * Shows the live driving state of the user's default car: its GPS trajectory on a Baidu map, a
 * speed panel, and a selector for switching cars. `onCreate` binds the views, `init` requests the
 * first trajectory, and `initEvent` wires clicks and map touches. While the screen is resumed, a
 * `Timer` posts `UPDATE_CAR_DATA` every 5 s, and `handleStateMessage` turns that and the
 * logic-layer results into redraws, car-list updates and default-car switches. Several pieces of
 * state are shared between the handlers: `mbean` (the latest trajectory), `cars`, `clickable` and
 * `sf` (the zoom level kept from the last pinch).
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.car.bean.CurrentTrajectory;
import com.zalmevio.client.car.holder.CurrentSpeedHolder;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.home.holder.HomeTitleHolder;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.my.bean.UpdateDefaultCar;
import com.zalmevio.client.my.bean.UpdateDefaultCarResponse;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DrivingActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapTouchListener {


	/**
	 * Filled by the generated ViewBinder during `ButterKnife.bind` in `onCreate`, so none of these
	 * fields are usable before then.
	 */
	@Bind(R.id.bmapview)
	MapView mMapView;//地图

	@Bind(R.id.center_jsfx_ll)
	LinearLayout center_jsfx_ll;
	/**
	 * Taken from `mMapView` in `init`, and cleared of overlays before each redraw and after each
	 * car switch.
	 */
	private BaiduMap bdMap;

	@Bind(R.id.left_jsxf_tv)
	TextView left_jsxf_tv;

	@Bind(R.id.center_jsfx_tv)
	TextView center_jsfx_tv;

	@Bind(R.id.center_jsfx_iv)
	ImageView center_jsfx_iv;

	@Bind(R.id.driving_jilu)
	LinearLayout driving_jilu;

	@Bind(R.id.driving_liuliang)
	LinearLayout driving_liuliang;

	@Bind(R.id.tv_no_gps)
	RelativeLayout tv_no_gps;

	@Bind(R.id.rl_current_speed)
	RelativeLayout rl_current_speed;

	private ICarLogic mCarLogic;

	private PopupWindowAdapter adapter;

	/**
	 * Holds only cars with a non-empty device ID. It is created in `init`, which must run before
	 * any `GET_MAIN_INFO_SUCCESS` message appends to it.
	 */
	private ArrayList<UserCarInfo> cars;
	/**
	 * Null after `resetTimer`. `onResume` and `UPDATE_DEFAULT_CAR_SUCCESS` each create a new one,
	 * because a cancelled `Timer` cannot schedule again.
	 */
	private Timer timer = new Timer();
	private TimerTask task;


	CurrentSpeedHolder mCurrentSpeedHolder;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		MainInfoModel mMainInfo = null;
		switch (msg.what) {
			case MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS:
				mMainInfo = (MainInfoModel) msg.obj;
				if (mMainInfo.getData().getUserCarInfo() != null && mMainInfo.getData().getUserCarInfo().size() > 0) {
					int size = mMainInfo.getData().getUserCarInfo().size();
					for (int i = 0; i < size; i++) {
						// Cars without a device ID have no trajectory to show, so they never enter
						// the selector.
						if(!TextUtils.isEmpty(mMainInfo.getData().getUserCarInfo().get(i).getDeviceId())){
							cars.add(mMainInfo.getData().getUserCarInfo().get(i));
						}
					}
				}
				// The selector opens only with two or more cars. For example, three cars of which
				// one has an empty device ID leaves two, so `clickable` becomes true.
				clickable = cars.size() > 1;
				initCarSelect();
				break;
			case MessageStates.CarMessage.GET_CURRENT_CAR_SUCCESS:
				// Old overlays are removed first, so the new line is not drawn on top of the
				// previous poll's line.
				if (bdMap != null) {
					try {
						bdMap.clear();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mbean =  (CurrentTrajectory) msg.obj;
				// The speed panel gets the new bean before the null checks below, whatever the
				// trajectory contains.
				mCurrentSpeedHolder.setData(mbean);
				if(mbean!=null&&mbean.getData()!=null&&mbean.getData().getListGps()!=null&&mbean.getData().getListGps().size()>0){
					// A first point with latitude 0 counts as having no GPS fix. In that case the
					// map is hidden and the no-GPS panel is shown instead of a line.
					if(mbean.getData().getListGps().get(0).getLat() == 0){
						mMapView.setVisibility(View.GONE);
						tv_no_gps.setVisibility(View.VISIBLE);
					}else{
						mMapView.setVisibility(View.VISIBLE);
						tv_no_gps.setVisibility(View.GONE);
						// `sf` is the zoom level recorded at the end of the last pinch, and stays
						// -1 until a pinch has happened.
						Tools.drawLine(bdMap, mbean.getData().getListGps(),sf);
					}
				}
				break;
			case MessageStates.CarMessage.GET_CURRENT_CAR_FAIL:
				String message = (String) msg.obj;
				if (message != null) {
					showToast(message);
				} else {
					showToast(getString(R.string.data_fail));
				}
				break;
			case MessageStates.CarMessage.UPDATE_CAR_DATA:
				// Polls only when a user ID has been saved. The trajectory is fetched for
				// whichever car ID is currently stored as the default.
				if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
					mCarLogic.getCurrentTrajectory(SPUtils.getString("default_car_id"));
				}
				break;
			case MessageStates.CarMessage.CAR_DATA_SUCCESS:
				mUserLogic.getHomeInfo(DrivingActivity.this, SPUtils.getString("tmbj_login_save_userid"));
				break;
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
				dismissLoadingDialog();
				UpdateDefaultCarResponse mUpdateDefaultCarResponse = (UpdateDefaultCarResponse) msg.obj;
				UpdateDefaultCar mUpdateDefaultCar = mUpdateDefaultCarResponse.getData();
				// When `lost` is 1, the car has not reported a position, so the driving guide is
				// shown and no polling is started.
				if (mUpdateDefaultCar != null && mUpdateDefaultCar.getLost() == 1) { // 车辆未上报位置信息
					mCurrentSpeedHolder.drivingGuide();
				} else {
					// Starts polling only if none is running, here at a 10 s period instead of the
					// 5 s used in `onResume`.
					if (timer == null) {
						timer = new Timer();
						task = new TimerTask() {
							public void run() {
								//更新数据
								sendEmptyMessage(MessageStates.CarMessage.UPDATE_CAR_DATA);
							}
						};
						timer.schedule(task, 0, 10000L);
					}
				}
				break;
			case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:
				dismissLoadingDialog();
				break;
			case MessageStates.CarMessage.RESET_TIMER:
				resetTimer();
				break;
		}
	}

	/**
	 * 获取逻辑
	 */
	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	/**
	 * Must run after `ButterKnife.bind`, because it uses the bound views. It also issues the first
	 * trajectory request, so the screen fills before the first timer tick.
	 */
	private void init() {
		mMapView.showZoomControls(false); //是否显示缩放控件
		mMapView.showScaleControl(false); //是否显示比例尺
		bdMap = mMapView.getMap();
		cars = new ArrayList<>();
		left_jsxf_tv.setText(getString(R.string.qtz_model_my_txsz_01));
		center_jsfx_ll.setVisibility(View.GONE);
		tv_no_gps = (RelativeLayout) findViewById(R.id.tv_no_gps);

		mCurrentSpeedHolder = new CurrentSpeedHolder(this);
		// Emptied first so that only the speed holder's root view sits in this container.
		rl_current_speed.removeAllViews();
		rl_current_speed.addView(mCurrentSpeedHolder.getRootView());

		mCarLogic.getCurrentTrajectory(SPUtils.getString("default_car_id"));
	}

	/**
	 * Shows the selector with the plate and icon of the selected car. If several cars were marked
	 * selected, the last one in the list wins. The arrow (`center_iv`) is hidden when there is
	 * only one car, since there is nothing to switch to.
	 */
	private void initCarSelect() {
		if (cars != null && cars.size() > 0) {
			clickable = cars.size() > 1;
			for (UserCarInfo car : cars) {
				if (car.isSelected()) {
					center_jsfx_ll.setVisibility(View.VISIBLE);
					center_jsfx_tv.setText(car.getPlateNumber());
					ImageLoader.getInstance().displayImage(car.getIconUrl(), center_jsfx_iv);
				}
			}
			if (cars.size() == 1) {
				findViewById(R.id.center_iv).setVisibility(View.GONE);
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK is initialised before `setContentView`, because the layout inflates a
		// `MapView`.
		SDKInitializer.initialize(this);
		setContentView(R.layout.activity_driving);
		ButterKnife.bind(this);
		init();
		initEvent();
	}

	@SuppressWarnings("deprecation")
	private void initEvent() {
		bdMap.setOnMapTouchListener(this);
		driving_jilu.setOnClickListener(this);
		driving_liuliang.setOnClickListener(this);
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		center_jsfx_ll.setOnClickListener(this);
		findViewById(R.id.right_jsfx_ll).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		//更新数据
		task = new TimerTask() {
			public void run() {
				sendEmptyMessage(MessageStates.CarMessage.UPDATE_CAR_DATA);
			}
		};
		// A cancelled Timer throws on schedule. resetTimer nulls it in onPause, so a fresh one is
		// made here after returning.
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(task, 0, 5000L);
	}


	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
		// Stops polling while the screen is not visible. `onStop` and `onDestroy` call it again,
		// and those repeated calls do nothing once the timer is null.
		resetTimer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMapView != null) {
			mMapView.onDestroy();
			mMapView = null;
		}
		resetTimer();
	}


	private void showPopupWindow(View v) {
		// Picking a car updates the header at once, then asks the logic layer to move the default
		// from the stored car ID to the picked one. The loading dialog stays up until
		// `UPDATE_DEFAULT_CAR_SUCCESS` or `UPDATE_DEFAULT_CAR_FAIL` dismisses it.
		final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(this, cars);
		popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
			@Override
			public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
				center_jsfx_tv.setText(cars.get(position).getPlateNumber());
				ImageLoader.getInstance().displayImage(cars.get(position).getIconUrl(), center_jsfx_iv);
				showLoadingDialog();//加载等待对话框
				new HomeTitleHolder(DrivingActivity.this).clearCarInfo();
				mUserLogic.updateDefaultCar(cars.get(position).getId(), SPUtils.getString("default_car_id"));
				if (bdMap != null) {
					bdMap.clear();//清除地图覆盖物
				}
				popupWindow.dismiss();
			}
		});
		popupWindow.show(v);
		// The add-car entry is hidden because this screen only switches between existing cars.
		popupWindow.setAddCarVisiable(View.GONE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.driving_jilu: //点击驾驶记录
				goTo(this, DrivingRecordActivity.class, new Bundle());
				break;
			case R.id.driving_liuliang: //点击流量使用情况
				goTo(this, DrivingDataActivity.class, new Bundle());
				break;

			case R.id.ll_top_back://点击左上角返回按钮
				this.finish();
				break;

			case R.id.center_jsfx_ll:
				if (clickable) {
					showPopupWindow(center_jsfx_iv);
				}
				break;
			case R.id.right_jsfx_ll:
				Intent it = new Intent(this, ShareActivity.class);
				// The share text is added only when a speed string is present. Otherwise
				// `ShareActivity` starts with just the `location` extra.
				if(mbean!=null&& mbean.getData()!=null&&mbean.getData().getSpeed()!=null&&mbean.getData().getSpeed().length()>0) {
					// Tiers: below 20, 20 to 39, and 40 or more. For example, "35km/h" selects
					// aijiance_share_06. The "km/h" suffix is stripped before parsing.
					double nowSpeed = Double.parseDouble(mbean.getData().getSpeed().replace("km/h", ""));
					if (nowSpeed < 20) {
						it.putExtra("shareContent", getString(R.string.aijiance_share_05));
					} else if (nowSpeed < 40) {
						it.putExtra("shareContent", getString(R.string.aijiance_share_06));
					} else {
						it.putExtra("shareContent", getString(R.string.aijiance_share_07));
					}
				}
				it.putExtra("location", 3);
				this.startActivity(it);
				this.overridePendingTransition(R.anim.slide_up_in,R.anim.slide_down_out);
				break;
		}
	}

	/**
	 * `cancel` stops further runs and `purge` drops the cancelled tasks. Setting the field to null
	 * is what tells `onResume` to build a new `Timer`.
	 */
	private void resetTimer() {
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

	/**
	 * -1 is the value before any pinch. After that it holds the map zoom captured when a pinch
	 * ends.
	 */
	private float sf = -1;
	private boolean clickable = true;
	private CurrentTrajectory mbean;

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
			// When a secondary finger lifts, as at the end of a pinch zoom, the current zoom is
			// stored so the next redraw keeps it.
			case MotionEvent.ACTION_POINTER_UP:
				sf = bdMap.getMapStatus().zoom;
				break;
		}
	}
}
