/*
 * Shows the default car and the user's own position on a Baidu map, toggles the camera between
 * them, starts navigation from person to car, and shares a snapshot of the car's spot. initData
 * starts a one-shot location fix, whose listener drops a person marker, and asks the presenter for
 * the car's point. The presenter answers through showPoint, which converts that point from WGS84
 * to BD09, drops a car marker and starts a reverse geocode that fills carAddress and
 * landmarkBuilding. The click handlers, marker listener and share flow read these shared fields,
 * so each works only after its data has arrived.
 */
package com.zalmevio.client.mvp.activity.car;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarPositionModel;
import com.zalmevio.client.mvp.activity.home.MapNavigationActivity;
import com.zalmevio.client.mvp.activity.my.CarListActivity;
import com.zalmevio.client.mvp.activity.share.CarPositionShareActivity;
import com.zalmevio.client.mvp.contract.CarPositionContract;
import com.zalmevio.client.mvp.presenter.CarLocationPresenter;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CoordinateConverter2;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 汽车位置页面
 */
public class CarPositionActivity extends BaseTitleActivity implements
        View.OnClickListener,OnGetGeoCoderResultListener, CarPositionContract.View2 {

    @Bind(R.id.mv_car_position)
    MapView mv_car_position;
    @Bind(R.id.iv_car_position_nav)
    ImageView iv_car_position_nav;
    @Bind(R.id.iv_car_position_car)
    ImageView iv_car_position_car;
    @Bind(R.id.psl_car_position)
    PageStatusLayout psl_car_position;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * These start as empty strings so the TextUtils.isEmpty checks treat them as not yet known;
     * only a successful reverse geocode fills carAddress and landmarkBuilding, and the location
     * fix fills personAddress.
     */
    String  personAddress ="", carAddress = "",landmarkBuilding="";
    /**
     * Both stay null until their source arrives: personLatLng comes from the first location fix,
     * and carLatLng comes from showPoint when both coordinates are positive.
     */
    LatLng  personLatLng,carLatLng;
    Intent navIntent = null;
    MapStatusUpdate mapStatusUpdate;
    /**
     * Its parity picks the target of the next car/person button press: an even count means the
     * person and an odd count means the car.
     */
    int clickCount=0;

    View placeholderView=null;
    InfoWindow infoWindow = null;
    /**
     * Builds a new Button as the bubble content and anchors it at latLng, shifted by deltaY
     * pixels; callers pass -80 for the person and -120 for the car. infoWindow keeps the most
     * recent one.
     */
    private void showInfoWindow(String markInfo,int deltaY,LatLng latLng){
        Button button = new Button(this);
        button.setText(markInfo);
        button.setTextSize(13);
        button.setBackgroundResource(R.mipmap.pop_bg1);
        button.setTextColor(0xFFFFFFFF);
        infoWindow = new InfoWindow(button, latLng, deltaY);
        this.baiduMap.showInfoWindow(infoWindow);
    }

    GeoCoder geoCoder = null;
    CarPositionModel.PointModel  pointModel = null;
    TMBJDialog dialog2 = null;
    /**
     * Used for the prompt shown when the car reports a positive speed: both buttons close the
     * dialog and this screen, and the right button also opens CarStateActivity.
     */
    TMBJDialog.Callback carStateCallback = new TMBJDialog.Callback() {
        @Override
        public void onLeft() {
            dismissAndFinish();
        }
        @Override
        public void onRight() {
            dismissAndFinish();
            AppUtils.startActivity(CarPositionActivity.this,CarStateActivity.class);
        }
    };

    /**
     * Used when the car has no usable point: the right button dismisses the dialog, dials the
     * customer_service_tel preference only when it is non-empty, and finishes the screen in either
     * case.
     */
    TMBJDialog.Callback customerServiceCallback = new TMBJDialog.Callback() {
        @Override
        public void onLeft() {
            dismissAndFinish();
        }
        @Override
        public void onRight() {
            dialog2.dismiss();
            if (!TextUtils.isEmpty(PreferenceUtils.getString(CarPositionActivity.this,"customer_service_tel"))){
                DeviceUtils.callPhone(CarPositionActivity.this, PreferenceUtils.getString(CarPositionActivity.this,"customer_service_tel"));
            }
           finish();
        }
    };

    /**
     * Each call replaces dialog2 with a new dialog, so dismissAndFinish and the callbacks act on
     * the most recent one. left and right carry the Color values callers give the two buttons, and
     * with blnClose false the dialog keeps its default cancel behaviour.
     */
    private void showDialog(String strContent,String strLetfBtn,String strRightBtn ,int left,int right,TMBJDialog.Callback callback,boolean blnClose) {
        dialog2 = new TMBJDialog(this);
        dialog2.setTitle(getString(R.string.prompt));
        dialog2.setContent(strContent);
        dialog2.setLeftRight(strLetfBtn,strRightBtn,left,right);
        dialog2.setCallback(callback);
        dialog2.show();
        if(blnClose){
            // 按返回键Dialog不消失
            dialog2.setCancelable(false);
            // 点击Dialog外部不消失
            dialog2.setCanceledOnTouchOutside(false);
        }
    }

    protected CarLocationPresenter  newPresenter() {
        return  new CarLocationPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_position);
    }

    private void initData() {
        setTitleCenter(PreferenceUtils.getString(this,"default_car_plate_number"));
        setRightIcon(R.mipmap.icon_share);
        setRightIconVisible(View.VISIBLE);
        mv_car_position.showZoomControls(false);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls, so a
        // child of any other type is left visible.
        View zoom = mv_car_position.getChildAt(1);
        if(zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)){
            zoom.setVisibility(View.INVISIBLE);
        }
        mv_car_position.showScaleControl(false);
        geoCoder = GeoCoder.newInstance();
        baiduMap = mv_car_position.getMap();
        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // The fix is requested in bd09ll, the coordinate system the map uses, so personLatLng is
        // placed without conversion, unlike the car point in showPoint.
        option.setCoorType("bd09ll");
        // A 1000 ms scan span would repeat fixes, but the listener stops the client after the
        // first one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        ((CarLocationPresenter)presenter).loadCarLocation(PreferenceUtils.getString(this,"default_car_id"));
    }

    private void setListeners() {
        this.geoCoder.setOnGetGeoCodeResultListener(this);
        iv_car_position_nav.setOnClickListener(this);
        iv_car_position_car.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }


    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLoaction) {
            if (bdLoaction == null || mv_car_position == null) {
                return;
            }
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(0).direction(0)
                    .latitude(bdLoaction. getLatitude())
                    .longitude(bdLoaction. getLongitude()).build();
            baiduMap.setMyLocationData(data);
            // Once the data is set, the my-location layer is switched off and the position is
            // drawn as a marker titled "person", which the marker click listener matches on.
            baiduMap.setMyLocationEnabled(false);
            personLatLng = new LatLng(bdLoaction. getLatitude(), bdLoaction. getLongitude());
            personAddress = bdLoaction.getAddrStr();
            MarkerOptions overlayOptions =  new MarkerOptions().position(personLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.person)).title("person");
            baiduMap.addOverlay(overlayOptions);
            showInfoWindow("我的位置", -80,personLatLng);
            // Stopping here makes this a one-shot fix; later clicks reuse personLatLng and
            // personAddress.
            locationClient.stop();
        }
    }

    /**
     * Shared by both dialog callbacks, it relies on dialog2 having been set by showDialog before
     * the callback fires.
     */
    private void dismissAndFinish(){
        finish();
        dialog2.dismiss();
    }

    @Override
    public void showPoint(CarPositionModel.PointModel pointModel) {
        this.pointModel = pointModel;
        if (this.pointModel != null ){
            // A null speed skips this prompt; a positive speed shows a cancelable dialog and the
            // method goes on to place the car anyway.
            if (pointModel.speed != null && Double.parseDouble(pointModel.speed) > 0){
                showDialog(getString(R.string.car_position_guide_content),getString(R.string.car_position_guide_fhsy),getString(R.string.car_position_guide_ssck),
                        Color.BLACK,Color.BLUE,carStateCallback,false);
            }

            // point holds latitude at index 0 and longitude at index 1. If either is empty, a
            // non-cancelable dialog offers customer service and nothing is drawn.
            if (TextUtils.isEmpty(pointModel.point.get(1)) || TextUtils.isEmpty(pointModel.point.get(0)) ){
                showDialog(getString(R.string.no_ai_car_message_01),getString(R.string.car_position_guide_fhsy),getString(R.string.car_position_guide_lxkf),
                        Color.BLUE,Color.BLACK,customerServiceCallback,true);
                return;
            }

            double lat = Double.parseDouble(pointModel.point.get(0));
            double lon = Double.parseDouble(pointModel.point.get(1));
            // Only positive values on both axes are accepted, so zero or negative coordinates lead
            // to the same customer-service dialog as missing ones; for example lat 30.5, lon 114.3
            // pass but lat 0 does not.
            if (lat  > 0 && lon > 0) {
                // 百度地图支持的是bd09
                double[] coor = CoordinateConverter2.wgs84ToBd09(lon, lat);
                // wgs84ToBd09 takes longitude first, and its result is read with index 0 as
                // latitude and index 1 as longitude.
                carLatLng = new LatLng(coor[0], coor[1]);
                MarkerOptions carOverlayOptions =  new MarkerOptions().position(carLatLng).
                        icon( BitmapDescriptorFactory.fromResource(R.mipmap.car_mark)).title("car");
                baiduMap.addOverlay(carOverlayOptions);
                // The camera centres on the car at zoom 16 before the reverse geocode returns.
                mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(carLatLng,16);
                baiduMap.setMapStatus(mapStatusUpdate);
                // The reverse geocode result arrives in onGetReverseGeoCodeResult. Until it fills
                // carAddress, tapping the car marker shows no bubble.
                if(geoCoder != null){
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(carLatLng));
                    baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            if("car".equals(marker.getTitle())){
                                if(!TextUtils.isEmpty(carAddress)){
                                    showInfoWindow("  " + carAddress + "  ",-120,carLatLng);
                                }
                            }else if("person".equals(marker.getTitle())){
                                showInfoWindow("我的位置",-80,personLatLng);
                            }
                            return false;
                        }
                    });
                }
            }else {
                showDialog(getString(R.string.no_ai_car_message_01),getString(R.string.car_position_guide_fhsy),getString(R.string.car_position_guide_lxkf),
                        Color.BLUE,Color.BLACK,customerServiceCallback,true);
            }
        }
    }

    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        psl_car_position.showLoading();
        // The snapshot is centred on the car at five levels below the map's maximum zoom; if the
        // maximum were 21, the zoom would be 16.
        float zoomLevel = baiduMap.getMaxZoomLevel();
        mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(carLatLng,zoomLevel - 5);
        baiduMap.setMapStatus(mapStatusUpdate);
        // The work runs on a new thread that waits two seconds after the status change before it
        // asks for the snapshot.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Thread.sleep(2000);
                }catch(Exception e){
                    e.getStackTrace();
                }

                // Captures a band of the screen at full width, from 7/20 of the width down to
                // 11/20 of the height; on a 1080x1920 screen, integer math gives top 378 and
                // bottom 1056.
                Rect rect = new Rect(0,AppUtils.getScreenWidth()*7/20 ,AppUtils.getScreenWidth(),AppUtils.getScreenHeight()*11/20);
                baiduMap.snapshotScope(rect,new BaiduMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        // A single mkdir creates the app directory if it is absent, then the PNG
                        // is written to carPositionImage and replaces any earlier snapshot.
                        File file = new File(StoragePaths.appDir + File.separator);
                        if(!file.exists()) {
                            file.mkdir();
                        }
                        File file1 = new File(StoragePaths.carPositionImage);
                        try {
                            FileOutputStream out = new FileOutputStream(file1);
                            // The stream is flushed only when compress reports success.
                            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                                out.flush();
                            }
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The loading state set at the start is cleared whether or not the file
                        // write succeeded.
                        psl_car_position.showContent();
                        // The share screen opens only once the reverse geocode has supplied both
                        // an address and a landmark; otherwise the snapshot is saved and nothing
                        // more happens.
                        if(TextUtils.isEmpty(carAddress) || TextUtils.isEmpty(landmarkBuilding)){
                            return;
                        }
                        Intent shareIntent = new Intent(CarPositionActivity.this,CarPositionShareActivity.class);
                        shareIntent.putExtra("carAddress",carAddress);
                        shareIntent.putExtra("landmarkBuilding",landmarkBuilding);
                        Bundle bundle = new Bundle();
                        // The LatLng travels as a Parcelable under carPosition, next to the two
                        // string extras.
                        bundle.putParcelable("carPosition",carLatLng);
                        shareIntent.putExtras(bundle);
                        startActivity(shareIntent);
                        b_2.a(CarPositionActivity.this,"shareLocation");
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setListeners, because setListeners registers on the geoCoder
        // that initData creates.
        initData();
        setListeners();
    }

    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        b_2.a(this,"changeCar");
        AppUtils.startActivity(this,CarListActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_car_position_car:
                // With an even count and no person fix yet, the click is ignored and the count
                // does not advance, so the next click tries the person view again.
                if (clickCount % 2 == 0 && personLatLng == null) {
                    return;
                }
                // On an even count the bubble and camera move to the person and the icon becomes
                // car_icon; on an odd count they move to the car, whose bubble appears only if
                // carAddress is known. Clicks 1, 2 and 3 show person, car, person.
                if (clickCount % 2 == 0) {
                    showInfoWindow("我的位置", -80, personLatLng);
                    this.iv_car_position_car.setImageResource(R.mipmap.car_icon);
                    float zoomLevelA = baiduMap.getMaxZoomLevel();
                    mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(personLatLng, zoomLevelA - 5);
                } else {
                    if (!TextUtils.isEmpty(carAddress)) {
                        showInfoWindow("  " + carAddress + "  ", -120, carLatLng);
                    }
                    this.iv_car_position_car.setImageResource(R.mipmap.car_person);
                    float zoomLevelA = baiduMap.getMaxZoomLevel();
                    mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(carLatLng, zoomLevelA - 5);
                }
                // The count advances before the status is applied; both branches zoom to five
                // levels below the map's maximum.
                clickCount++;
                baiduMap.setMapStatus(mapStatusUpdate);
                break;
            case R.id.iv_car_position_nav:
                // Navigation needs both ends, so it passes the person's address and both
                // coordinate pairs as extras to MapNavigationActivity.
                if(personLatLng == null || carLatLng == null ) {
                    AppUtils.showShortToast("无法获取到人的位置或者车的位置信息！");
                    return;
                }
                navIntent = new Intent(CarPositionActivity.this,MapNavigationActivity.class);
                navIntent.putExtra("location_name",personAddress);
                navIntent.putExtra("location_latitude",personLatLng.latitude);
                navIntent.putExtra("location_longitude",personLatLng.longitude);
                navIntent.putExtra("location_endlatitude",carLatLng.latitude);
                navIntent.putExtra("location_endlongitude",carLatLng.longitude);
                startActivity(navIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On success the address is kept for the car bubble and for sharing, and the first POI's
        // name becomes landmarkBuilding; an empty POI list leaves landmarkBuilding unchanged. Any
        // failure only shows a toast.
        if(result!=null && result.error== SearchResult.ERRORNO.NO_ERROR){
            carAddress = result.getAddress();
            if (result.getPoiList().size() > 0){
                landmarkBuilding = result.getPoiList().get(0).name;
            }
        }else {
            AppUtils.showShortToast(getString(R.string.share_qxzdt_03));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map, the geocoder and the location client; locationClient.stop is also
        // called after the first fix, so this call covers the case where no fix ever arrived.
        mv_car_position.onDestroy();
        geoCoder.destroy();
        locationClient.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view pauses and resumes along with the activity.
        mv_car_position.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_car_position.onResume();
    }
}
