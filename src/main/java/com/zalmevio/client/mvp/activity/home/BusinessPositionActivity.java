/*
 * Shows one business on a Baidu map with its name, address, distance and score, all read from the
 * launching intent, and lets the user open navigation to it. onCreate runs initData, then
 * setListeners, which wires the go-there icon. initData fills the texts, centers the map on the
 * destination coordinates and calls showMarker. The start and destination coordinates read in
 * initData are kept in fields so onClick can pass them unchanged to MapNavigationActivity.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * 业务位置界面
 */
public class BusinessPositionActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.mv_business_position)
    protected MapView mv_business_position;
    @Bind(R.id.tv_business_name)
    protected TextView tv_business_name;
    @Bind(R.id.tv_business_address)
    protected TextView tv_business_address;
    @Bind(R.id.tv_distance)
    protected TextView tv_distance;
    @Bind(R.id.rb_business_score)
    protected RatingBar rb_business_score;
    @Bind(R.id.tv_business_score)
    protected TextView tv_business_score;
    @Bind(R.id.iv_go_there)
    protected ImageView iv_go_there;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    private String locationName;
    /**
     * latitude and longitude are the start point, and endLatitude and endLongitude are the
     * business. initData reads them with 0 as the default, so a missing extra gives 0, 0 instead
     * of failing.
     */
    private double latitude;
    private double longitude;
    private double endLatitude;
    private double endLongitude;

    private void setListeners() {
        iv_go_there.setOnClickListener(this);
    }

    /**
     * Must run after the bound views exist, because every text view and the map view are used
     * directly; onCreate calls it after super.onCreate.
     */
    private void initData() {
        setTitleCenter("商家位置");
        Intent intent = getIntent();
        locationName = intent.getStringExtra("location_name");
        String businessName = intent.getStringExtra("business_name");
        String distance = intent.getStringExtra("distance");
        float shopScore = intent.getFloatExtra("shopScore",0.0f);
        latitude = intent.getDoubleExtra("location_latitude", 0);
        longitude = intent.getDoubleExtra("location_longitude", 0);
        endLatitude = intent.getDoubleExtra("location_endlatitude", 0);
        endLongitude = intent.getDoubleExtra("location_endlongitude", 0);
        tv_business_name.setText(businessName);
        tv_business_address.setText(locationName);
        tv_distance.setText(distance);
        rb_business_score.setRating(shopScore);
        // The score is shown both as stars and as text: 4.5 becomes "4.5分", and a missing extra
        // shows "0.0分".
        tv_business_score.setText(shopScore+"分");
        // Centers on the business, not the start point, at zoom level 15; the animation starts
        // before showMarker adds the pin.
        mapStatus = new MapStatus.Builder().target(new LatLng(endLatitude, endLongitude)).zoom(15).build();
        baiduMap = mv_business_position.getMap();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        showMarker(endLatitude, endLongitude);
    }

    /**
     * 显示marker
     *
     * @param latitude
     * @param longtitude
     */
    public void showMarker(double latitude, double longtitude) {

        // Removes all earlier overlays, so repeated calls leave a single marker.
        baiduMap.clear();

        // 显示一个marker
        //定义坐标点
        LatLng point = new LatLng(latitude, longtitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_business_red);
        //定义markerOptions
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(5);
        Marker marker = (Marker) baiduMap.addOverlay(option);

        // Moves the map center to the point at once and keeps the current zoom, since newLatLng
        // carries only a position.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        baiduMap.setMapStatus(u);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_business_position);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only displays intent data.
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void onClick(View v) {
        // Only the go-there icon has this listener. The coordinates are passed under the same
        // extra keys initData reads, so the navigation screen receives the start and destination
        // exactly as they arrived here.
        switch (v.getId()) {
            case R.id.iv_go_there:
                Intent intent = new Intent(this, MapNavigationActivity.class);
                intent.putExtra("location_name", locationName);
                intent.putExtra("location_latitude",latitude);
                intent.putExtra("location_longitude",longitude);
                intent.putExtra("location_endlatitude", endLatitude);
                intent.putExtra("location_endlongitude",endLongitude);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListeners();
    }
}
