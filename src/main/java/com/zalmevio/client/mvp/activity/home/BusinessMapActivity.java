/*
 * Shows the platform's shops, either all of them or those offering one service type, as markers on
 * a Baidu map with a detail panel for the selected shop. onCreate runs initMap, which reads the
 * isAll and serviceType extras and sets up the map and cluster manager. It then runs requestShops,
 * which asks the presenter for the matching list, and initListeners, which hooks up clicks and
 * starts a location fix. The presenter answers through showShops, which preselects the first shop,
 * fills the panel and draws markers. shopLat, shopLng and selectedShopInfoId hold the current
 * selection, written by showShops and marker clicks and read by the locate button and the detail
 * panel.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.mvp.contract.ShopListContract;
import com.zalmevio.client.mvp.presenter.ShopListPresenter;
import com.zalmevio.client.utils.map.MarkerOverlayManager;
import com.zalmevio.client.utils.clusterutil.clustering.ClusterManager;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.LocationHelper;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.List;

/**
 * 此界面可以查看平台所有商户或某种服务的商户。
 * 通过地图标志进行标识，可以显示详细的信息，商户地址。
 * 同时可以进行选中，进入详细界面。
 */
public class BusinessMapActivity extends BaseTitleActivity
        implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, ShopListContract.View2 {

    @Bind(R.id.mv_business_map)
    protected MapView mv_business_map;
    @Bind(R.id.tv_business_name)
    protected TextView tv_business_name;
    @Bind(R.id.tv_business_score)
    protected TextView tv_business_score;
    @Bind(R.id.tv_business_address)
    protected TextView tv_business_address;
    @Bind(R.id.tv_distance)
    protected TextView tv_distance;
    @Bind(R.id.tv_service_price)
    protected TextView tv_service_price;
    @Bind(R.id.iv_find_business)
    protected ImageView iv_find_business;
    @Bind(R.id.rl_business_detail)
    protected RelativeLayout rl_business_detail;

    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    private ClusterManager<ShopBean> clusterManager;
    private LocationHelper locationHelper;
    /**
     * Coordinates of the selected shop, read by the locate button; they stay 0.0 until showShops
     * or a marker click sets them.
     */
    private double shopLat;
    private double shopLng;
    private String serviceType;
    /**
     * Sent to BusinessDetailActivity as shopInfoId; null until a shop has been selected.
     */
    private String selectedShopInfoId;
    /**
     * From the isAll extra, false when absent; true means all shops are requested, the price line
     * is hidden and the title is fixed.
     */
    private boolean allShops;

    protected ShopListPresenter newPresenter() {
        return new ShopListPresenter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_business_map);
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * Handles one location fix: it feeds the position, with the fix radius as accuracy and a fixed
     * direction of 100, to the map's my-location layer and then stops updates. A null fix, or a
     * map view already cleared by unbind, is ignored and updates keep running.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mv_business_map == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            locationHelper.stopLocation(locationListener);
        }
    };

    /**
     * Resets every marker in the cluster manager's collection to the blue icon and marks the
     * clicked one red. It then copies the shop stored under "info" in the marker's extras into the
     * selection fields and the panel, so the locate button and detail panel follow the latest
     * click.
     */
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(Marker marker) {
            //遍历所有的信息，全部把标识重置
            for (Marker tempMarker : clusterManager.getMarkerCollection().getMarkers()) {
                setMarkerIcon(tempMarker,R.mipmap.icon_business_blue);
            }
            setMarkerIcon(marker,R.mipmap.icon_business_red);
            //获取Marker覆盖物的信息
            Bundle bundle = marker.getExtraInfo();
            // A marker without an info extra keeps its red icon but changes neither the selection
            // nor the panel.
            if (bundle == null || bundle.get("info") == null) {
                return false;
            }
            ShopBean shopBean = (ShopBean) bundle.get("info");
            shopLat = shopBean.lat;
            shopLng = shopBean.lng;
            selectedShopInfoId = shopBean.shopInfoId;

            tv_business_name.setText(shopBean.shopName);
            tv_business_address.setText(shopBean.addressDetail);
            tv_distance.setText(shopBean.distance);
            showShopInfo(shopBean);
            return false;
        }
    };

    private void setMarkerIcon(Marker marker,int id){
        BitmapDescriptor bitmap;
        bitmap = BitmapDescriptorFactory.fromResource(id);
        marker.setIcon(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: requestShops reads allShops and serviceType set by initMap, and
        // initListeners uses the baiduMap that initMap obtains.
        super.onCreate(savedInstanceState);
        initMap();
        requestShops();
        initListeners();
    }

    private void showShopInfo(ShopBean shopBean) {
        // Colors the score red up to its 分 suffix: a shopScore of 4.8 gives 4.8分, indexOf returns
        // 3, and the span covers 4.8.
        int mixRedColor = Color.parseColor("#FC5353");
        String shopScore = shopBean.shopScore + "分";
        SpannableString scoreBuilder = new SpannableString(shopScore);
        int scoreIndex = shopScore.indexOf("分");
        scoreBuilder.setSpan(new ForegroundColorSpan(mixRedColor), 0, scoreIndex, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_business_score.setText(scoreBuilder);
        tv_distance.setText(shopBean.distance);

        // For a minimum price of 58 the text is ￥58起, so priceEndIndex is 3. ￥58 turns red, and
        // the size span from 1 to 3 enlarges only 58, skipping the currency sign.
        String serviceInfo = "￥" + shopBean.servicesMinPrice + "起";
        SpannableString priceBuilder = new SpannableString(serviceInfo);
        int priceEndIndex = serviceInfo.indexOf("起");
        //红色显示
        priceBuilder.setSpan(new ForegroundColorSpan(mixRedColor), 0, priceEndIndex, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        //价格数字设置字号
        priceBuilder.setSpan(new AbsoluteSizeSpan((int) AppUtils.dipToPx(23)), 1, priceEndIndex, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_service_price.setText(priceBuilder);
    }

    private void initListeners() {
        baiduMap.setOnMarkerClickListener(markerClickListener);
        iv_find_business.setOnClickListener(this);
        rl_business_detail.setOnClickListener(this);
        // The helper is created here and stopped in onDestroy, so onDestroy relies on this having
        // run.
        locationHelper = new LocationHelper(this);
        locationHelper.startLocation(locationListener);
    }

    /**
     * 请求商家信息
     */
    private void requestShops() {
        String userId = PreferenceUtils.getString(this, "user_id");

        // Both requests take longitude before latitude, the reverse of the order they are read in
        // here.
        String latitude = PreferenceUtils.getString(this, "latitude");
        String longitude = PreferenceUtils.getString(this, "longitude");
        // For all shops, loadShopList also gets the stored select_city and serviceType; otherwise
        // loadCarServerList gets serviceType first. Both pass 1 and 9999 as their last two
        // arguments.
        if (allShops) {
            ((ShopListPresenter) presenter).loadShopList(userId, longitude, latitude, PreferenceUtils.getString(this, "select_city"), null, serviceType, null, 1, 9999);
        }else {
            ((ShopListPresenter) presenter).loadCarServerList(serviceType, userId, longitude, latitude, null, null, null, null, 1, 9999);
        }
    }

    private void initMap() {
        // When isAll is false, serviceType must be present: setTitleByServiceType switches on it,
        // and a switch on a null String throws NullPointerException.
        serviceType = getIntent().getStringExtra("serviceType");
        allShops = getIntent().getBooleanExtra("isAll",false);
        if (allShops) {
            tv_service_price.setVisibility(View.GONE);
        }
        setTitleByServiceType();

        baiduMap = mv_business_map.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        clusterManager = new ClusterManager<>(this, baiduMap);
        // Map status changes, such as zooms and pans, are forwarded to the cluster manager.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
    }

    private void setTitleByServiceType() {
        if (allShops) {
            setTitleCenter("商家分布");
            return;
        }
        // A serviceType not listed here leaves the title unchanged.
        switch (serviceType) {
            case "baoyang":
                setTitleCenter("保养服务");
                break;
            case "xiche":
                setTitleCenter("洗车服务");
                break;
            case "zhuanghuang":
                setTitleCenter("装潢服务");
                break;
            case "jiuyuan":
                setTitleCenter("救援服务");
                break;
            case "meirong":
                setTitleCenter("美容服务");
                break;
            case "weixiu":
                setTitleCenter("维修服务");
                break;
        }
    }

    @Override
    public void showShops(List<ShopBean> shops) {
        // A null or empty list leaves the panel and the map untouched.
        if (shops != null && shops.size() > 0) {
            ShopBean shop = shops.get(0);
            // Only the first shop is flagged selected here; the flags of the others are left as
            // they were.
            shop.isSelected = true;
            shopLat = shop.lat;
            shopLng = shop.lng;
            selectedShopInfoId = shop.shopInfoId;

            tv_business_name.setText(shop.shopName);
            tv_business_address.setText(shop.addressDetail);
            showShopInfo(shop);

            // Shops go both into the cluster manager and, as plain markers, into a
            // MarkerOverlayManager that draws them straight onto the map.
            clusterManager.addItems(shops);

            final MarkerOverlayManager markerManager = new MarkerOverlayManager(baiduMap);
            for (ShopBean shopBean : shops) {
                MarkerOptions options = new MarkerOptions().position(shopBean.getPosition())
                        .icon(shopBean.getBitmapDescriptor());
                markerManager.addMarker(options);
            }
            markerManager.addToMap(false);
            // zoomToSpan runs 300 ms after the markers are added, from a posted task rather than
            // at once.
            AppUtils.postTaskDelayed(new Runnable() {
                @Override
                public void run() {
                    markerManager.zoomToSpan();
                }
            }, 300);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_business_detail:
                //需要根据选中的商家进行跳转
                intent = new Intent(this, BusinessDetailActivity.class);
                // Carries null if no shop has been selected yet.
                intent.putExtra("shopInfoId", selectedShopInfoId);
                AppUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.iv_find_business:
                // Recenters on the selected shop and keeps the zoom; before any selection the
                // target is latitude 0, longitude 0.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(shopLat, shopLng));
                baiduMap.setMapStatus(mapStatusUpdate);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the marker listener, destroys the map view and stops location updates before
        // the base class tears down.
        baiduMap.removeMarkerClickListener(markerClickListener);
        mv_business_map.onDestroy();
        locationHelper.stopLocation(locationListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The Baidu MapView needs the activity's pause and resume passed to it.
        mv_business_map.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mv_business_map.onResume();
        super.onResume();
    }

    @Override
    public void onMapLoaded() {
        // Sets a zoom level of 15 and animates the map to it once loading has finished.
        mapStatus = new MapStatus.Builder()
                .zoom(15)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

}
