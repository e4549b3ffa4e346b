/*
 * Shows one recorded trip: summary figures arrive as string extras on the launching intent and go
 * into labelled views, while the route is requested asynchronously and drawn on a Baidu map.
 * onCreate runs init, which takes the map from the bound MapView, fills the views and, when a trip
 * id is present, asks the car logic for the trip's GPS track. The reply comes back through
 * handleStateMessage, which hands a success to drawLine and on failure swaps the map for the
 * no-GPS layout. The right title icon opens a share screen built from the same extras, and the
 * MapView receives the activity's resume, pause and destroy calls.
 */
package com.zalmevio.client.car.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.bean.GPRSResult;
import com.zalmevio.client.car.bean.PointBean;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.views.StatisticsItemSpeedView;
import com.zalmevio.client.view.TripRecordView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程记录详情
 */
@SuppressLint("CutPasteId")
public class DrivingDataDetailActivity extends BaseTitleActivity {

	@Bind(R.id.car_map_detail)
	protected MapView car_map_detail;

	@Bind(R.id.xcjl_xq_dssc)
	protected TextView xcjl_xq_dssc;
	@Bind(R.id.xcjl_xq_pjsd)
	protected TextView xcjl_xq_pjsd;// 平均速度
	@Bind(R.id.xcjl_xq_pjyh)
	protected TextView xcjl_xq_pjyh;// 平均油耗

	@Bind(R.id.xcjl_xq_sc)
	protected TripRecordView xcjl_xq_sc;// 时长
	@Bind(R.id.xcjl_xq_lc)
	protected TripRecordView xcjl_xq_lc;// 里程
	@Bind(R.id.xcjl_xq_yh)
	protected TripRecordView xcjl_xq_yh;// 油耗
	@Bind(R.id.xcjl_xq_end_time)
	protected TripRecordView xcjl_xq_end_time;// 开始时间

	@Bind(R.id.xcjl_xq_jijiasu_btn)
	protected StatisticsItemSpeedView xcjl_xq_jijiasu_btn;// 急加速
	@Bind(R.id.xcjl_xq_jijiansu_btn)
	protected StatisticsItemSpeedView xcjl_xq_jijiansu_btn;// 急减速
	@Bind(R.id.xcjl_xq_chaosu_btn)
	protected StatisticsItemSpeedView xcjl_xq_chaosu_btn;// 超速

	@Bind(R.id.rl_no_gps)
	protected RelativeLayout rl_no_gps;

	/**
	 * Set in init from the bound MapView; drawLine adds overlays and moves the camera through it,
	 * so a GPS reply must not be handled before init has run.
	 */
	private BaiduMap mBaiduMap;

	private ICarLogic mCarLogic;

	@Override
	protected void initLogics() {
		super.initLogics();
		mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
	}

	private GPRSResult bean;

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
			case MessageStates.CarMessage.GET_TRIP_GPS_SUCCESS:
				bean = (GPRSResult) msg.obj;
				drawLine(bean);
				break;
			// The failure payload is read as a String error text or null, with null falling back
			// to the generic data_fail string; the map is then hidden and the no-GPS layout shown,
			// as in drawLine's empty-data branch.
			case MessageStates.CarMessage.GET_TRIP_GPS_FAIL:
				if((String)msg.obj != null){
					showToast((String)msg.obj);
				}else{
					showToast(getString(R.string.data_fail));
				}
				car_map_detail.setVisibility(View.GONE);
				rl_no_gps.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
	}

	/**
	 * 绘图
	 *
	 * @param bean
	 */
	private void drawLine(GPRSResult bean) {

		// points and index grow together: each converted coordinate adds one point and one 0
		// entry, so the texture index list handed to the polyline is as long as the point list.
		List<LatLng> points = new ArrayList<LatLng>();// 定义点数组
		List<Integer> index = new ArrayList<Integer>();


		// 判断是否有效数据
		if (bean.getData() != null && bean.getData().getDataGps() != null && bean.getData().getDataGps().size() > 0) {
			rl_no_gps.setVisibility(View.GONE);
			car_map_detail.setVisibility(View.VISIBLE);
			// 轨迹数组
			for (int i = 0; i < bean.getData().getDataGps().size(); i++) {
				String lat = "" + bean.getData().getDataGps().get(i).getLat();
				String lng = "" + bean.getData().getDataGps().get(i).getLng();
				// Empty coordinates are skipped without disturbing the loop; a value that is not
				// numeric makes parseDouble throw NumberFormatException.
				if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)){
					continue;
				}
				LatLng pt = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

				// 将Gps坐标转换为百度坐标
				CoordinateConverter converter = new CoordinateConverter();
				converter.from(CoordinateConverter.CoordType.GPS);
				converter.coord(pt);// 设置需要转换的经纬度坐标
				pt = converter.convert();
				points.add(pt);
				if(i != bean.getData().getDataGps().size()){
					index.add(0);
				}
			}
		} else {
			rl_no_gps.setVisibility(View.VISIBLE);
			car_map_detail.setVisibility(View.GONE);
		}
		// 地图显示轨迹

		if (points.size() > 1) {
			// 添加路线
			OverlayOptions ooPolyline1 = new PolylineOptions().width(8)
					.color(0xFF47A0DB).points(points)
					.dottedLine(false)
					.textureIndex(index);
			// Reached with two or more points: after the polyline, the marker with the end icon
			// goes on the first point and the one with the start icon on the last point.
			mBaiduMap.addOverlay(ooPolyline1);
			// 添加起点和终点
			//终点
			OverlayOptions option = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.mipmap.icon_track_navi_end));
			mBaiduMap.addOverlay(option);

			//起点
			OverlayOptions option1 = new MarkerOptions().position(points.get(points.size() - 1))
					.icon(BitmapDescriptorFactory
							.fromResource(R.mipmap.icon_track_navi_start));
			mBaiduMap.addOverlay(option1);
			// 轨迹中间点
			float maxZoom = mBaiduMap.getMaxZoomLevel();    //地图缩放级别
			// The camera centres on the middle point and zooms five levels out from the map's
			// maximum; with 5 points it centres on index 2, and a maximum of 21 would give zoom
			// 16.
			MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(points.get(points.size() / 2), maxZoom - 5);
			mBaiduMap.setMapStatus(statusUpdate);

		} else {
			//只有一个点位
			if(points != null && points.size() > 0){

				// Exactly one point: only the start-icon marker is placed and the camera uses
				// fixed zoom 15 at index 1 / 2 = 0. With no points nothing is drawn, and if data
				// existed but every coordinate was skipped the map stays visible without overlays.
				OverlayOptions option = new MarkerOptions().position(points.get(0))
						.icon(BitmapDescriptorFactory
								.fromResource(R.mipmap.icon_track_navi_start));
				mBaiduMap.addOverlay(option);

				// 轨迹中间点
				MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(points.get(points.size() / 2), 15);
				mBaiduMap.setMapStatus(statusUpdate);
			}
		}
	}

	/**
	 * The first lines dereference car_map_detail, so the views must already be bound; zoom and
	 * scale controls are hidden and traffic turned off before any overlay arrives.
	 */
	private void init() {
		car_map_detail.showZoomControls(false);
		car_map_detail.showScaleControl(false);
		mBaiduMap = car_map_detail.getMap();
		mBaiduMap.setTrafficEnabled(false);

		setTitle(getString(R.string.drivingdatadetailactivity_xcxq));
		setRightIcon(R.mipmap.share);
		setRightIconVisible(View.VISIBLE);

		// Each extra is optional: a missing or empty value leaves the layout's default text in
		// place instead of overwriting it.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_dssc"))) {
			xcjl_xq_dssc.setText(getIntent().getStringExtra("xq_dssc"));
		}
		// 平均速度
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_pjsd"))) {
			xcjl_xq_pjsd.setText(getIntent().getStringExtra("xq_pjsd"));
		}

		// 平均油耗
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_pjyh"))) {
			xcjl_xq_pjyh.setText(getIntent().getStringExtra("xq_pjyh"));
		}

		// 时长
		xcjl_xq_sc.setTitle(getString(R.string.activity_driving_detail_sc));
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_time"))) {
			xcjl_xq_sc.setData(getIntent().getStringExtra("xq_time"));
		}

		// 里程
		xcjl_xq_lc.setTitle(getString(R.string.activity_driving_detail_lc));
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_lc"))) {
			xcjl_xq_lc.setData(getIntent().getStringExtra("xq_lc"));
		}

		// 油耗
		xcjl_xq_yh.setTitle(getString(R.string.activity_driving_detail_yh));
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_yh"))) {
			xcjl_xq_yh.setData(getIntent().getStringExtra("xq_yh"));
		}

		// 结束时间
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_endtime"))) {
			// This one view carries both times: its data is the end time and its title the start
			// time prefixed with 开始, each reformatted by DateUtils to hours and minutes.
			xcjl_xq_end_time.setData(DateUtils
					.StringToString(getIntent().getStringExtra("xq_endtime"), DateUtils.DateStyle.HH_MM));
		}
		// 开始时间
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_starttime"))) {
			xcjl_xq_end_time.setTitle("开始"+DateUtils.StringToString(getIntent()
					.getStringExtra("xq_starttime"), DateUtils.DateStyle.HH_MM));
		}

		// 急加速
		showWans(getIntent().getStringExtra("xq_jiasu"), xcjl_xq_jijiasu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);
		// 急减速
		showWans(getIntent().getStringExtra("xq_jiansu"), xcjl_xq_jijiansu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);
		// 超速
		showWans(getIntent().getStringExtra("xq_chaosu"), xcjl_xq_chaosu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);

		// 请求地图展示数据
		if (!TextUtils.isEmpty(getIntent().getStringExtra("xq_tripid"))) {
			mCarLogic.getTripGps(getIntent().getStringExtra("xq_tripid"));
		}
	}

	/**
	 * Shows a count only when it is positive: "3" sets count 3 and the red image, "0" or "-1"
	 * clears the count and sets the grey image, and an empty or null value changes nothing.
	 */
	private void showWans(String num, StatisticsItemSpeedView btn, int grey, int red) {
		if (!TextUtils.isEmpty(num)) {
			if (Double.parseDouble(num) > 0) {
				btn.setSpeedCount(num);
				btn.setSpeedState(red);
			} else {
				btn.setSpeedCount("");
				btn.setSpeedState(grey);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected View getContentView() {
		View view = View.inflate(this, R.layout.activity_driving_detail, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void onLeftClick() {
		close();
	}

	/**
	 * 分享
	 *
	 */
	@Override
	protected void onRightClick() {
		// The share sentence concatenates the start time, duration and mileage extras, and a fixed
		// location value of 6 is passed along with it.
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("location", 6);

		intent.putExtra("share_detail", "我从" + DateUtils.StringToString(getIntent().getStringExtra("xq_starttime"), DateUtils.DateStyle.HH_MM) + "开始，"
				+ getIntent().getStringExtra("xq_time") + "总共跑了" + getIntent()
				.getStringExtra("xq_lc") + "耶!");

		startActivity(intent);
		overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView keeps its own lifecycle, so the activity's resume and pause are forwarded to it.
		car_map_detail.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		car_map_detail.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map is destroyed before super.onDestroy and the field nulled; the null check keeps a
		// repeated call from touching it again.
		if (car_map_detail != null) {
			car_map_detail.onDestroy();
			car_map_detail = null;
		}

		super.onDestroy();
	}
}
