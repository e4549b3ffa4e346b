/*
 * Shows a recorded drive on a Baidu map. onCreate initializes the map SDK, inflates the layout and
 * injects the annotated views. init then reads the DrivingRecordModel passed under the intent
 * extra "points", and drawLine centers the map on its first point and draws colored segments
 * between consecutive points. Lifecycle calls are forwarded to the MapView, and the left title
 * button closes the screen.
 */
package com.zalmevio.client.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.model.DrivingRecordModel;
import com.zalmevio.client.model.PointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶分析
 */
public class DrivingAnalysisActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.driving_path)
	private MapView driving_path;
	private BaiduMap mBaiduMap;
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	private PointModel point;
	/**
	 * Working buffer for drawLine; between loop steps it holds at most the latest point, so each
	 * polyline gets exactly two points.
	 */
	List<LatLng> pts = new ArrayList<LatLng>();
	LatLng pt = null;
	OverlayOptions polylineOption = null;
	private DrivingRecordModel model;
	private ArrayList<PointModel> points;

	private void init() {
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.qtz_model_home_jsfx));
		mBaiduMap = driving_path.getMap();
		model = (DrivingRecordModel) getIntent().getSerializableExtra("points");
		// 用来构造折线的坐标点 设置图层的中心点  

		drawLine();
	}

	/**
	 * 根据LateLng集合绘制多条线段
	 */
	private void drawLine() {
		// An empty point list leaves the map as it is; a single point centers the map but draws no
		// line.
		points = model.getPoint();
		if (points.isEmpty()) {
			return;
		}
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(points.get(0).getLatitude(), points.get(0).getLongitude()));
		mBaiduMap.setMapStatus(msu);
		for (int i = 0; i < points.size(); i++) {
			pt = new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude());
			pts.add(pt);
			// Two entries mean pts holds the previous and current point; the previous point's
			// state picks the color, e.g. states "1" then "0" give one red segment. State "4" or
			// any other value draws nothing.
			if (pts.size() % 2 == 0) {
				if ("0".equals(points.get(i - 1).getState())) {
					draw2point(Color.GREEN);
				} else if ("1".equals(points.get(i - 1).getState())) {
					draw2point(Color.RED);
				} else if ("2".equals(points.get(i - 1).getState())) {
					draw2point(Color.BLUE);
				} else if ("3".equals(points.get(i - 1).getState())) {
					draw2point(Color.CYAN);
				} else if ("4".equals(points.get(i - 1).getState())) {
				}
				// Dropping the older point leaves the current one as the start of the next
				// segment, even when no segment was drawn.
				pts.remove(0);
			}
		}
	}

	private void draw2point(int color) {
		// Built from pts as it stands at the call, so it must run before the older point is
		// removed.
		polylineOption = new PolylineOptions().points(pts).width(10).color(color);

		mBaiduMap.addOverlay(polylineOption);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialized before setContentView inflates the layout holding the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_driving_analysis);
		// Injection fills driving_path and tp_center, which init uses, so it must come before
		// init.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The MapView needs the activity's resume, pause and destroy calls forwarded to it to
		// manage its map rendering.
		driving_path.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		driving_path.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		driving_path.onDestroy();
	}

}
