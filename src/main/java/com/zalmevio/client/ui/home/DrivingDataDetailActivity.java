/*
 * Shows the details of one trip. Summary figures passed in as Intent extras are written into text
 * views and custom views. When a trip id extra is present, the car logic is asked for the trip's
 * GPS track. The reply comes back through handleStateMessage, which draws the track on the Baidu
 * map on success or shows a toast on failure. onCreate has to initialize the map SDK, inflate the
 * layout, inject the views and only then run init, because init uses the injected map view. The
 * map view's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.zalmevio.client.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import com.zalmevio.client.view.TripRecordView;
import com.zalmevio.client.views.StatisticsItemSpeedView;
import android.widget.ImageView;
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.car.bean.GPRSResult;
import com.zalmevio.client.car.bean.PointBean;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * Func.驾驶数据详情
 */
@SuppressLint("CutPasteId")
public class DrivingDataDetailActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.car_map_detail)
	private MapView car_map_detail;
	/**
	 * Obtained from the map view in init, which runs before the GPS request is sent, so drawLine
	 * always finds it set.
	 */
	private BaiduMap mBaiduMap;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	@ViewInject(R.id.right_btn)
	private ImageView right_btn;
	/**
	 * Holds the most recent successful GPS reply.
	 */
	private GPRSResult bean;
	@ViewInject(R.id.xcjl_xq_dssc)
	private TextView xcjl_xq_dssc;
	@ViewInject(R.id.xcjl_xq_pjsd)
	private TextView xcjl_xq_pjsd;
	@ViewInject(R.id.xcjl_xq_pjyh)
	private TextView xcjl_xq_pjyh;
	@ViewInject(R.id.xcjl_xq_sc)
	private TripRecordView xcjl_xq_sc;
	@ViewInject(R.id.xcjl_xq_lc)
	private TripRecordView xcjl_xq_lc;
	@ViewInject(R.id.xcjl_xq_yh)
	private TripRecordView xcjl_xq_yh;
	@ViewInject(R.id.xcjl_xq_end_time)
	private TripRecordView xcjl_xq_end_time;
	@ViewInject(R.id.xcjl_xq_start_time)
	private TextView xcjl_xq_start_time;
	@ViewInject(R.id.xcjl_xq_jijiasu_btn)
	private StatisticsItemSpeedView xcjl_xq_jijiasu_btn;
	@ViewInject(R.id.xcjl_xq_jijiansu_btn)
	private StatisticsItemSpeedView xcjl_xq_jijiansu_btn;
	@ViewInject(R.id.xcjl_xq_chaosu_btn)
	private StatisticsItemSpeedView xcjl_xq_chaosu_btn;

	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		// init uses this logic object to request the track, so it must be set by the time init
		// runs.
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// On success, message.obj carries a GPRSResult, which is drawn straight away.
		case MessageStates.CarMessage.GET_TRIP_GPS_SUCCESS:
			bean = (GPRSResult) message.obj;
			drawLine(bean);
			break;
		case MessageStates.CarMessage.GET_TRIP_GPS_FAIL:
			// On failure, message.obj is taken as the error text. When it is null, the generic
			// data_fail string is shown instead.
			if ((String) message.obj != null) {
				showToast((String) message.obj);
			} else {
				showToast(getString(R.string.data_fail));
			}
			break;
		}
	}

	/** 画轨迹图 */
	private void drawLine(GPRSResult bean) {
		// The two lists grow together. Each accepted point appends texture index 0, so index ends
		// up the same length as points.
		List<LatLng> points = new ArrayList<LatLng>(); // 存放经纬度点
		List<Integer> index = new ArrayList<Integer>(); // 存放纹理索引
		// 把点的经纬度转换为百度可用的格式
		if (bean.getData().getDataGps() != null
				&& bean.getData().getDataGps().size() > 0) {
			for (int i = 0; i < bean.getData().getDataGps().size(); i++) {
				String lat = String.valueOf(((PointBean) bean.getData().getDataGps().get(i)).getLat()); // 纬度
				String lng = String.valueOf(((PointBean) bean.getData().getDataGps().get(i)).getLng()); // 经度
				// Points whose latitude or longitude text is empty are skipped and never reach the
				// map.
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
					LatLng pt = new LatLng(Double.parseDouble(lat),
							Double.parseDouble(lng));
					// 转换tool
					CoordinateConverter converter = new CoordinateConverter();
					// 源坐标为GPS坐标
					converter.from(CoordinateConverter.CoordType.GPS);
					converter.coord(pt);
					pt = converter.convert(); // 新的经纬度
					points.add(pt);
					// 纹理图标
					if (i == bean.getData().getDataGps().size()) {
					} else {
						index.add(0);
					}
				}
			}
		}
		// With two or more points, the code draws a polyline and two markers and centres on the
		// middle point. For example, with 10 points it centres on points.get(5) at the maximum
		// zoom minus 5.
		if (points.size() > 1) {
			// 添加连接点覆盖物
			OverlayOptions ooPolyline1 = new PolylineOptions().width(8)
					.color(0xff47a0db).points(points).dottedLine(false)
					.textureIndex(index);
			mBaiduMap.addOverlay(ooPolyline1);
			// 自定义图标显示中止点
			OverlayOptions option = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_track_navi_end));
			mBaiduMap.addOverlay(option);
			// 自定义图标显示起始点
			OverlayOptions option1 = new MarkerOptions()
					.position(points.get(points.size() - 1))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_track_navi_start));
			mBaiduMap.addOverlay(option1);
			// 设置指定地图双击放大等级 + 更新地图显示区域
			float f = mBaiduMap.getMaxZoomLevel();// 获取地图缩放的最大级别
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
					points.get(points.size() / 2), f - 5);
			mBaiduMap.setMapStatus(u);
		} else if (points != null && points.size() > 0) {
			// 自定义图标显示起始点
			OverlayOptions option = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.icon_track_navi_start));
			mBaiduMap.addOverlay(option);
			// 设置指定地图双击放大等级 + 更新地图显示区域
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
					points.get(points.size() / 2), 15);
			mBaiduMap.setMapStatus(u);
		}
	}

	/** 初始化 */
	private void init() {

		// Hides the zoom and scale controls and turns off traffic, so the map shows only the track
		// overlays.
		car_map_detail.showZoomControls(false);// 显示或隐藏缩放控件
		car_map_detail.showScaleControl(false);// 显示或隐藏比例尺控件
		mBaiduMap = car_map_detail.getMap();
		mBaiduMap.setTrafficEnabled(false);// 开启关闭路况
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.drivingdatadetailactivity_xcxq));
		// 右键
		right_btn.setVisibility(View.VISIBLE);
		right_btn.setBackgroundResource(R.drawable.share);
		right_btn.setOnClickListener(this);

		// Each extra is written only when it is non-empty, so missing values leave the layout's
		// defaults in place.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_dssc"))) {
			xcjl_xq_dssc.setText(getIntent().getStringExtra("xq_dssc"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_pjsd"))) {
			xcjl_xq_pjsd.setText(getIntent().getStringExtra("xq_pjsd"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_pjyh"))) {
			xcjl_xq_pjyh.setText(getIntent().getStringExtra("xq_pjyh"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_time"))) {
			xcjl_xq_sc.setData(getIntent().getStringExtra("xq_time"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_lc"))) {
			xcjl_xq_lc.setData(getIntent().getStringExtra("xq_lc"));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_yh"))) {
			xcjl_xq_yh.setData(getIntent().getStringExtra("xq_yh"));
		}
		// The start and end times are reformatted to the HH_MM style through DateUtils before they
		// are shown.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_endtime"))) {
			xcjl_xq_end_time.setData(DateUtils.StringToString(
					getIntent().getStringExtra("xq_endtime"),
					DateUtils.DateStyle.HH_MM));
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_starttime"))) {
			xcjl_xq_start_time.setText("开始"
					+ DateUtils.StringToString(
							getIntent().getStringExtra("xq_starttime"),
							DateUtils.DateStyle.HH_MM));
		}
		// The hard-acceleration, hard-braking and speeding counters share one rule for choosing
		// their background.
		showWans(getIntent().getStringExtra("xq_jiasu"),
				xcjl_xq_jijiasu_btn, R.drawable.car_jsfx_01,
				R.drawable.car_jsfx_02);
		showWans(getIntent().getStringExtra("xq_jiansu"),
				xcjl_xq_jijiansu_btn, R.drawable.car_jsfx_01,
				R.drawable.car_jsfx_02);
		showWans(getIntent().getStringExtra("xq_chaosu"),
				xcjl_xq_chaosu_btn, R.drawable.car_jsfx_01,
				R.drawable.car_jsfx_02);

		// The network request is sent only when a trip id was passed. Its result arrives later in
		// handleStateMessage.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_tripid"))) {
			// 联网
			mCarLogic.getTripGps(getIntent().getStringExtra("xq_tripid"));
		}
	}

	/**
	 * An empty str leaves the view unchanged. A positive value such as "3" sets the count and the
	 * newid background. "0" or a negative value sets only agoid. Text that is not a number makes
	 * parseDouble throw NumberFormatException.
	 */
	private void showWans(String str, StatisticsItemSpeedView btn, int agoid, int newid) {
		if (!TextUtils.isEmpty(str)) {
			if (Double.parseDouble(str) > 0) {
				btn.setSpeedCount(str);
				btn.setBackgroundResource(newid);
			} else {
				btn.setBackgroundResource(agoid);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK has to be initialized before setContentView inflates a layout that
		// contains a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_driving_detail);
		// Injection fills the @ViewInject fields. init dereferences them, so it has to run
		// afterwards.
		ViewUtils.inject(this);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		car_map_detail.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;
		case R.id.right_btn:
			Intent intent = new Intent(DrivingDataDetailActivity.this,
					ShareActivity.class);
			intent.putExtra("location", 6);
			// The share sentence is built from the start time, duration and distance extras. A
			// missing extra is joined in as null text.
			String str = "我从"
					+ DateUtils.StringToString(
							getIntent().getStringExtra("xq_starttime"),
							DateUtils.DateStyle.HH_MM)
					+ "开始，"
					+ getIntent().getStringExtra("xq_time")
					+ "总共跑了"
					+ getIntent().getStringExtra("xq_lc") + "耶!";
			intent.putExtra("share_detail", str);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		car_map_detail.onPause();
	}

	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy时执行car_map_detail.onDestroy()，实现地图生命周期管理
		car_map_detail.onDestroy();
		// The field is cleared after the map view is destroyed, so no reference to it outlives the
		// activity.
		car_map_detail = null;
		super.onDestroy();
	}

}
