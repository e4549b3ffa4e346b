/*
 * Shows one trip in detail. Text extras from the launching intent fill the summary texts, the trip
 * record rows and the driving-event badges. When a trip id is present, the trip's GPS points are
 * requested from `TripGpsPresenter`, which calls back into `showGprs`. The points are then
 * converted to map coordinates and drawn on the Baidu map, as an animated track or as a single
 * start marker. The map view follows the activity's pause, resume and destroy, and the track
 * overlay is released when the activity is destroyed.
 */
package com.zalmevio.client.mvp.activity.car;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.GPRS;
import com.zalmevio.client.mvp.contract.GprsContract;
import com.zalmevio.client.mvp.presenter.TripGpsPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.map.TrackOverlay;
import com.zalmevio.client.view.TripRecordView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情页
 * */

@SuppressLint("CutPasteId")
public class DrivingDataDetailActivity extends BaseTitleActivity implements GprsContract.View2 {

	/**
	 * Returned by `getTitleBar`; it carries the centered title and the share icon set in
	 * `initView`.
	 */
	@Bind(R.id.gtl_base)
	GenericTitleLayout gtl_base;
	// 空置时长：
	@Bind(R.id.tv_idling_time)
	protected TextView tv_idling_time;
	// 平均时速：
	@Bind(R.id.tv_avg_speed)
	protected TextView tv_avg_speed;
	// 平均油耗：
	@Bind(R.id.tv_avg_oil)
	protected TextView tv_avg_oil;
	/**
	 * Placeholder shown in place of the map when there are no GPS points or loading ends without a
	 * track.
	 */
	@Bind(R.id.rl_no_gps)
	protected RelativeLayout rl_no_gps;

	// 总用时：
	@Bind(R.id.trv_total_time)
	protected TripRecordView trv_total_time;
	// 里程：
	@Bind(R.id.trv_mile)
	protected TripRecordView trv_mile;
	// 油耗：
	@Bind(R.id.trv_oil)
	protected TripRecordView trv_oil;
	// 结束时间：
	@Bind(R.id.trv_end_time)
	protected TripRecordView trv_end_time;

	// 百度地图
	@Bind(R.id.mv_driving_detail)
	protected MapView mv_driving_detail;

	/**
	 * Taken from the map view in `initView`. `showTrack` uses it for the single-point marker and
	 * camera, and `onDestroy` clears it.
	 */
	private BaiduMap map;

	// 轨迹线段
	private TrackOverlay trackOverlay;

	// 加速
	@Bind(R.id.tv_acceleration)
	protected TextView tv_accelerate;
	// 超速
	@Bind(R.id.tv_over_speed)
	protected TextView tv_over_speed;
	// 减速
	@Bind(R.id.tv_deceleration)
	protected TextView tv_decelerate;
	// 急转弯
	@Bind(R.id.tv_sharp_turn)
	protected TextView tv_sharp_turn;

	@Bind(R.id.ll_sharp_turn)
	protected LinearLayout ll_sharp_turn;


	@Override
	protected void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);
		// `initView` uses the bound views, `presenter` and the intent, so it must run only after
		// `super.onCreate` has returned.
		initView();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_driving_detail);
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	protected GenericTitleLayout getTitleBar() {
		return gtl_base;
	}

	// 设置角标
	private void setCountBadge(String num, TextView textView) {
		// `num` must be a decimal integer string; a null or non-numeric value throws
		// `NumberFormatException`. Examples: "5" shows 5 on a yellow circle, "150" shows "99+",
		// and "0" or "-2" shows no text on a green check mark.
		int count = Integer.parseInt(num);

		if (count > 0 && count <= 99) {
			textView.setText(num);
			textView.setBackgroundResource(R.mipmap.circle_yellow);
		} else if (count > 99) {
			textView.setText("99+");
			textView.setBackgroundResource(R.mipmap.circle_yellow);
		} else {
			textView.setText("");
			textView.setBackgroundResource(R.mipmap.circle_green_check);
		}
	}

	/**
	 * 绘制路线
	 * */
	private void showTrack(GPRS gprs) {
		// `points` and `difColor` are filled side by side, one color index per plotted point, and
		// both go to `trackOverlay.setPoints`.
		List<LatLng> points = new ArrayList<LatLng>();
		List<Integer> difColor = new ArrayList<Integer>();
		if (gprs != null && gprs.dataGps != null && gprs.dataGps.size() > 0) {
			rl_no_gps.setVisibility(View.GONE);
			mv_driving_detail.setVisibility(View.VISIBLE);
			for (int i = 0; i < gprs.dataGps.size(); i++) {
				String lat = gprs.dataGps.get(i).lat + "";
				String lng = gprs.dataGps.get(i).lng + "";
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
					LatLng latlng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
					//转换坐标类型
					CoordinateConverter converter  = new CoordinateConverter();
					converter.from(CoordinateConverter.CoordType.GPS);
					// sourceLatLng待转换坐标
					converter.coord(latlng);
					latlng = converter.convert();

					// Every converted point also adds color index 0 to `difColor`, so the two
					// lists keep the same length.
					points.add(latlng);
					if (i != gprs.dataGps.size()) {
						difColor.add(0);
					}
				}
			}
		} else {
			// A null trip, a null point list or an empty point list all show the placeholder and
			// hide the map.
			rl_no_gps.setVisibility(View.VISIBLE);
			mv_driving_detail.setVisibility(View.GONE);
		}

		// Two or more points draw an animated track. Its start is delayed by 300 ms, and it is
		// null-checked because `onDestroy` may have released the overlay in the meantime.
		if (points.size() > 1) {
			trackOverlay.setPoints(points, difColor);
			trackOverlay.setAnimated(true);
			AppUtils.postTaskDelayed(new Runnable() {
				@Override
				public void run() {
					if (trackOverlay != null) {
						trackOverlay.start();
					}
				}
			}, 300);
		} else if (points.size() > 0) {
			// With exactly one point, a start marker is placed there instead. `points.size()/2` is
			// 1/2 = 0, so the camera centers on that same point, three levels below maximum zoom.
			MarkerOptions oo = new MarkerOptions().position(points.get(0))
					.icon(BitmapDescriptorFactory
							.fromResource(R.mipmap.icon_track_navi_start));
			map.addOverlay(oo);

			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
					points.get(points.size()/2), map.getMaxZoomLevel()-3);
			map.setMapStatus(u);
		}
	}

	// 初始化
	private void initView() {
		Intent intent = getIntent();

		// The map's zoom buttons and scale bar are hidden.
		mv_driving_detail.showZoomControls(false);
		mv_driving_detail.showScaleControl(false);

		map = mv_driving_detail.getMap();
		map.setTrafficEnabled(false);

		setTitleCenter(getString(R.string.drivingdatadetailactivity_xcxq));

		//分享按钮展示
		setRightIcon(R.mipmap.icon_share);
		setRightIconVisible(0);
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_dssc"))) {
			tv_idling_time.setText(intent.getStringExtra("xq_dssc"));
		}
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_pjsd"))) {
			tv_avg_speed.setText(intent.getStringExtra("xq_pjsd"));
		}
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_pjyh"))) {
			tv_avg_oil.setText(intent.getStringExtra("xq_pjyh"));
		}

		trv_total_time.setTitle(getString(R.string.activity_driving_detail_sc));
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_time"))) {
			trv_total_time.setData(intent.getStringExtra("xq_time"));
		}

		trv_mile.setTitle(getString(R.string.activity_driving_detail_lc));
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_lc"))) {
			trv_mile.setData(intent.getStringExtra("xq_lc"));
		}

		trv_oil.setTitle(getString(R.string.activity_driving_detail_yh));
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_yh"))) {
			trv_oil.setData(intent.getStringExtra("xq_yh"));
		}

		// The end time is shown as HH:mm in the row's data, and the start time goes into the same
		// row's title after "开始".
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_endtime"))) {
			trv_end_time.setData(DateUtils.convertDateStringToFormat(intent.getStringExtra("xq_endtime"), DateUtils.DatePattern.HH_MM));
		}
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_starttime"))) {
			trv_end_time.setTitle("开始" + DateUtils.convertDateStringToFormat(intent.getStringExtra("xq_starttime"), DateUtils.DatePattern.HH_MM));
		}

		// The acceleration, deceleration and overspeed counts are passed to `setCountBadge`
		// without an emptiness check, so these three extras must hold numbers.
		setCountBadge(intent.getStringExtra("xq_jiasu"), tv_accelerate);
		setCountBadge(intent.getStringExtra("xq_jiansu"), tv_decelerate);
		setCountBadge(intent.getStringExtra("xq_chaosu"), tv_over_speed);

		// Sharp turns are optional: if the extra is missing or empty, the whole sharp-turn row is
		// hidden instead of showing a badge.
		String jz = intent.getStringExtra("xq_jizhuanwan");
		if (!TextUtils.isEmpty(jz)) {
			setCountBadge(jz, tv_sharp_turn);
		} else {
			ll_sharp_turn.setVisibility(View.GONE);
		}

		// GPS points are requested only when a trip id was passed; the response reaches
		// `showGprs`.
		if (!TextUtils.isEmpty(intent.getStringExtra("xq_tripid"))) {
			((TripGpsPresenter) presenter).loadTripGps(intent.getStringExtra("xq_tripid"));
		}
		// `showTrack` uses `trackOverlay` once two or more points arrive, so the overlay must
		// exist before `showGprs` is called.
		trackOverlay = new TrackOverlay(map);
	}

	protected TripGpsPresenter newPresenter() {
		return new TripGpsPresenter();
	}

	// 显示轨迹
	@Override
	public void showGprs(GPRS gprs) {
		// The presenter's result is handed straight to `showTrack`, which handles a null result
		// itself.
		showTrack(gprs);
	}

	@Override
	public void hideLoading() {
		// When loading ends this way, the no-GPS placeholder replaces the map.
		mv_driving_detail.setVisibility(View.GONE);
		rl_no_gps.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {

		// Map overlays are cleared and the track overlay is released before the map view itself is
		// destroyed. After that, both references are nulled, then the base class is torn down.
		map.clear();
		if (trackOverlay != null) {
			trackOverlay.release();
			trackOverlay = null;
		}

		if (mv_driving_detail != null) {
			mv_driving_detail.onDestroy();
			mv_driving_detail = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The map view is paused and resumed together with the activity, after the base class call
		// in each case.
		mv_driving_detail.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mv_driving_detail.onResume();
	}
}
