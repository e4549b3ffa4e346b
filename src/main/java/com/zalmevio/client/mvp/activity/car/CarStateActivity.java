/*
 * Screen that shows one car's live state. A polling loop reloads the car's trajectory every five
 * seconds while the screen is resumed, and showTrajectory, the View2 callback, refreshes the
 * status texts and redraws the track on the Baidu map or swaps in a no-GPS panel. Map touches and
 * rotation changes are kept in followCar and mapRotation, which feed every redraw, and the locate
 * button centres the map on the newest point and turns following back on. initMap runs in onCreate
 * and creates the map handle and the poller that onResume and onPause start and stop.
 */
package com.zalmevio.client.mvp.activity.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.analytics.agent.AnalyticsAgent;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.mvp.contract.TrajectoryContract;
import com.zalmevio.client.mvp.presenter.TrajectoryPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.List;

public class CarStateActivity extends BaseTitleActivity implements View.OnClickListener,TrajectoryContract.View2 {

    @Bind(R.id.mv_car_state)
    MapView             mv_car_state;
    @Bind(R.id.btn_my_car_location)
    Button btn_car_state_location;
    @Bind(R.id.tv_time)
    TextView      tv_time;                      //行驶时间
    @Bind(R.id.tv_time_text)
    TextView      tv_time_text;                 //静止时间描述

    @Bind(R.id.tv_car_engineSpeed)
    TextView      tv_car_engineSpeed;           //发动机转速
    @Bind(R.id.tv_car_status)
    TextView      tv_car_status;                //车辆状态
    @Bind(R.id.tv_car_speed)
    TextView      tv_car_speed;                 //车速
    @Bind(R.id.rl_no_gps)
    RelativeLayout rl_no_gps;                   //提示没有gps

    @Bind(R.id.psl_car_state)
    PageStatusLayout psl_car_state;  //页面状态布局
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;   //标题

    /**
     * Starts at -1 and is handed to every drawTrajectory call together with followCar and
     * mapRotation.
     */
    private float              zoomLevel = -1;//当前地图的缩放级别
    /**
     * Map rotation in degrees, normalised by the status listener to the range -180 to 180; a
     * nonzero value makes the touch listener redraw when a gesture ends.
     */
    private float              mapRotation;
    CurrentTrajectory.CurrentTrajectoryBean trajectory;
    private List<CurrentTrajectory.CurrentTrajectoryBean.PointBean> gpsPoints;
    /**
     * Cleared by any map touch and set again only by the locate button.
     */
    private boolean      followCar = true;  //地图是否跟踪车

    /**
     * Read once from preferences in initMap and sent with every poll.
     */
    private String carId;
    private LocationPoller poller;
    private BaiduMap baiduMap;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_state);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * LocationPoller.run casts presenter to TrajectoryPresenter, so an override here must keep
     * returning that type or a subclass.
     */
    protected TrajectoryPresenter newPresenter() {
        return new TrajectoryPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        // Records the change-car event before opening the car list; the title centre shows the
        // saved plate number set in initMap.
        AnalyticsAgent.onEvent(this, "changeCar");
        AppUtils.startActivity(this, CarListActivity.class);
    }

    /**
     * Newest GPS point of the last trajectory that had points; the no-GPS branch of showTrajectory
     * does not reset it, so the locate button can still move to an older position.
     */
    CurrentTrajectory.CurrentTrajectoryBean.PointBean lastPoint = null;

    @Override
    public void showTrajectory(CurrentTrajectory.CurrentTrajectoryBean trajectory) {
        // Old overlays are cleared first, so a null trajectory leaves an empty map and unchanged
        // status texts.
        if (baiduMap != null) {
            baiduMap.clear();
        }
        this.trajectory = trajectory;
        if (this.trajectory != null) {
            refreshStatus();
            gpsPoints = this.trajectory.listGps;

                // A non-empty point list shows the map and redraws the whole track with the
                // current follow, rotation and zoom values; otherwise the map is hidden and the
                // no-GPS panel shown.
                if (gpsPoints != null && gpsPoints.size() > 0 && !TextUtils.isEmpty(gpsPoints.get(0).lat + "")) {
                    rl_no_gps.setVisibility(View.GONE);
                    mv_car_state.setVisibility(View.VISIBLE);
                    // The list's last element is taken as the newest point, which is where the
                    // locate button moves the map.
                    lastPoint = gpsPoints.get(gpsPoints.size() - 1);
                    AppUtils.drawTrajectory(baiduMap, gpsPoints, zoomLevel, followCar, mapRotation);
                } else {
                    rl_no_gps.setVisibility(View.VISIBLE);
                    mv_car_state.setVisibility(View.GONE);
                }
        }
    }

    private void initMap() {
        setTitleCenter(PreferenceUtils.getString(this, "default_car_plate_number"));
        carId = PreferenceUtils.getString(this, "default_car_id");
        // Hides the built-in zoom and scale controls and turns on the my-location layer; the map
        // handle fetched below is reused by every listener and redraw.
        mv_car_state.showZoomControls(false);
        baiduMap = mv_car_state.getMap();
        baiduMap.setMyLocationEnabled(true);//打开我的位置图层
        // The second child is hidden only when it is an ImageView or ZoomControls, so any other
        // child at that index is left as it is.
        View child = mv_car_state.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mv_car_state.showScaleControl(false);
        // Created here, inside onCreate, so it exists before onResume first calls start.
        poller = new LocationPoller();
    }

    private void bindListeners() {
        btn_car_state_location.setOnClickListener(this);
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Any touch, even a tap, clears following, so later redraws receive followCar
                // false until the locate button is pressed.
                followCar = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // When a gesture ends on a rotated map, the track is cleared and redrawn
                        // with the new mapRotation at once instead of waiting up to five seconds
                        // for the next poll.
                        if (mapRotation != 0 && gpsPoints != null) {
                            baiduMap.clear();
                            AppUtils.drawTrajectory(baiduMap, gpsPoints, zoomLevel, followCar, mapRotation);
                        }
                        break;
                }
            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                float rotate = mapStatus.rotate;
                // Maps the 0 to 360 rotation onto -180 to 180: 270 becomes -90, while 180 and 90
                // stay as they are.
                if (rotate > 180) {
                    mapRotation = rotate - 360f;
                } else {
                    mapRotation = rotate;
                }
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    /**
     * Self-rescheduling poll: run loads the trajectory and posts itself again after 5000 ms, so
     * the chain continues until stop removes the pending post.
     */
    private class LocationPoller implements Runnable {
        public void start() {
            // Removing any pending post before running keeps a second start from creating a
            // parallel chain that would poll twice as often.
            stop();
            run();
        }

        void stop() {
            AppUtils.removeTask(this);
        }

        @Override
        public void run() {
            ((TrajectoryPresenter) presenter).loadTrajectory(carId);
            AppUtils.postTaskDelayed(this, 5 * 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initMap uses the bound views; bindListeners must
        // follow initMap because it needs the baiduMap set there.
        initMap();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mv_car_state.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mv_car_state.onPause();
        // Stops polling so no loads run while the screen is paused.
        poller.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mv_car_state.onResume();
        // start loads at once and then every five seconds, so returning to the screen refreshes it
        // immediately.
        poller.start();
    }

    /**
     * 刷新车辆状态
     */
    private void refreshStatus() {

        // Status 1 and 2 differ only in their label, and 3 also shows the still-time caption; for
        // these, spaces are stripped from each value before it goes with its unit and the size 24
        // to the AppUtils formatters.
        switch (trajectory.status) {
            case 1://行驶
                tv_car_status.setText("行驶");
                tv_time_text.setVisibility(View.GONE);
                AppUtils.setPrefixSizeText(trajectory.speed.replaceAll(" ", ""), "km/h", tv_car_speed, 24);
                AppUtils.setPrefixSizeText(trajectory.engineSpeed.replaceAll(" ", ""), "rpm", tv_car_engineSpeed, 24);
                AppUtils.setDurationText(trajectory.drivingTime.replaceAll(" ", ""), tv_time, 24);
                break;
            case 2://怠速
                tv_car_status.setText("怠速");
                tv_time_text.setVisibility(View.GONE);
                AppUtils.setPrefixSizeText(trajectory.speed.replaceAll(" ", ""), "km/h", tv_car_speed, 24);
                AppUtils.setPrefixSizeText(trajectory.engineSpeed.replaceAll(" ", ""), "rpm", tv_car_engineSpeed, 24);
                AppUtils.setDurationText(trajectory.drivingTime.replaceAll(" ", ""), tv_time, 24);
                break;
            case 3://静止
                tv_car_status.setText("停驶");
                tv_time_text.setVisibility(View.VISIBLE);
                AppUtils.setPrefixSizeText(trajectory.speed.replaceAll(" ", ""), "km/h", tv_car_speed, 24);
                AppUtils.setPrefixSizeText(trajectory.engineSpeed.replaceAll(" ", ""), "rpm", tv_car_engineSpeed, 24);
                AppUtils.setDurationText(trajectory.drivingTime.replaceAll(" ", ""), tv_time, 24);
                break;
            // Any other status puts drivingTime itself in the status label and dashes in the three
            // value fields.
            default:
                tv_car_status.setText(trajectory.drivingTime);
                tv_time_text.setVisibility(View.GONE);
                tv_car_speed.setText("-----");
                tv_car_engineSpeed.setText("----");
                tv_time.setText("----");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_car_location://移动到我的车
                if (lastPoint != null) {
                    followCar = true; //跟随车
                    // lat and lng are strings, and Double.parseDouble throws on a non-numeric
                    // value; the point is converted from raw GPS coordinates before the map moves
                    // to it.
                    LatLng gpsLatLng = new LatLng(Double.parseDouble(lastPoint.lat), Double.parseDouble(lastPoint.lng));
                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter.coord(gpsLatLng);
                    LatLng desLatLng = converter.convert();
                    // Zooms to five levels below the map's maximum, for example a maximum of 21
                    // gives 16.
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(desLatLng, baiduMap.getMaxZoomLevel() - 5);
                    baiduMap.setMapStatus(update);
                }
                break;
        }
    }
}
