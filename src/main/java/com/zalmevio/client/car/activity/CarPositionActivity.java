/*
 * Shows the user's car on a Baidu map, lets the camera switch between the car and the phone, and
 * offers navigation and sharing of the car's spot. On create, a refresh message asks the car logic
 * for the car's position; the reply comes back through handleStateMessage, which converts the
 * coordinates to BD-09, stores them in point and starts a reverse geocode.
 * onGetReverseGeoCodeResult then draws an avatar-and-address view as the car marker; tapping the
 * marker snapshots the map and opens a menu whose items share a Tencent map link through WeChat or
 * QQ. A separate phone-location listener keeps userPoint current, and the toggle and navigation
 * buttons read both point and userPoint. Problems such as a failed request or a zero coordinate
 * open a TMBJDialog held in guide, whose callbacks close the page.
 */
package com.zalmevio.client.car.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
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
import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.ShareUrlResult;
import com.baidu.mapapi.search.share.ShareUrlSearch;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tauth.Tencent;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.car.bean.CarPositionModel;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.my.indent.MapNavigationActivity;
import com.zalmevio.client.utils.CoordinateConverter2;
import com.zalmevio.client.utils.TMBJLocation;
import com.zalmevio.client.utils.Tools;
import com.zalmevio.client.view.roundimageview.RoundedImageView;
import com.zalmevio.client.views.TopBar;
import com.zalmevio.client.views.dialog.PublishSelectPicPopupWindow;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.Constants;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.share.ShareApi;
import com.zalmevio.share.qq.QQListener;
import com.zalmevio.share.wx.WXListener;
import com.zalmevio.client.config.MessageStates;

/**
 * 爱车位置
 */
public class CarPositionActivity extends BaseActivity implements
		View.OnClickListener,  OnGetGeoCoderResultListener {
	//--------------------------控件对象-----------------------------------------
	private TopBar tb_car_position;
	/**
	 * Hidden behind the tv_position_gps loading panel until the map reports it has loaded.
	 */
	private MapView current_car_location;
	private RelativeLayout tv_position_gps;
	private ImageView acwz_iv,acwz_pio_iv;
	private View no_position;
	private RoundedImageView marker_ui_iv;	//用户头像
	private TextView marker_ui_dasha,marker_ui_weizhi; //地址
	private BaiduMap mBaiduMap;
	/**
	 * Reverse geocoder created in init, given this activity as its listener in initEvent, and
	 * destroyed in onDestroy.
	 */
	GeoCoder mSearch = null;
	private Context context;		
	private QQListener listener;
	//逻辑层
	private ICarLogic mCarLogic;
	//-----------------------------------------------------------------------------
	private PublishSelectPicPopupWindow menuWindow = null; // 自定义弹出框实例
	/**
	 * Marker layout inflated fresh on every successful reverse geocode and turned into the marker
	 * bitmap.
	 */
	View view;		//Marker
	TMBJLocation location = null;						
	public MyLocationListener mLocationListener;		// 定位监听
	MarkerOptions options = null;						// Marker设置
	/**
	 * Last car position sent to the reverse geocoder; compared with point before a new lookup
	 * starts.
	 */
	private LatLng current;		//当前经纬度
	private Marker marker;		//自定义图标
	TMBJDialog guide = null;	//弹窗
	/**
	 * Toggle state for acwz_iv: odd means the next tap zooms to the phone, even means it zooms to
	 * the car.
	 */
	private int index = 1;		//Button点击次数
	MapStatusUpdate u;
	BitmapDescriptor bitmap = null;	//bitmap
	/**
	 * Car position in BD-09, set only when the car position arrives with both coordinates nonzero;
	 * null before that.
	 */
	LatLng point;			//爱车point坐标
	/**
	 * Phone position from the latest valid fix; null until the first one, which blocks the
	 * toggle-to-phone and navigation actions.
	 */
	LatLng userPoint;			//当前点坐标
	Bitmap weixinBitmap = null;
	/**
	 * Full address from the last reverse geocode; used as the navigation place name and as the
	 * share text, and empty until then.
	 */
	String detail = "";

	/**
	 * Turns on the map's my-location layer and starts phone updates; the same listener object is
	 * later stopped in onStop and restarted in onRestart.
	 */
	private void InitLocation() {
		mBaiduMap.setMyLocationEnabled(true);
		mLocationListener = new MyLocationListener();
		location = new TMBJLocation(this);
		location.startLocate(mLocationListener);
	}
	
	/**
	 * 定位监听
	 */
	public class MyLocationListener implements BDLocationListener {

		/**
		 * Fixes whose latitude prints as "4.9E-324" (the string form of Double.MIN_VALUE) are
		 * dropped along with null fixes, so userPoint only ever holds a real reading.
		 */
		@Override
		public void onReceiveLocation(final BDLocation location) {
            // 忽略无效的定位结果
            if (location == null
                    || mBaiduMap == null
                    || "4.9E-324".equals(location.getLatitude() + "")) {
                return;
            }
            userPoint = new LatLng(location.getLatitude(),location.getLongitude());
            // Accuracy circle comes from the fix radius, while the heading is the constant 100 and
            // not read from the fix.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
		    .direction(100).latitude(location.getLatitude())
		    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
		}
	}
	
	@Override
	protected void onStop() {
		// Stops phone updates while the page is not visible; onRestart starts them again with the
		// same listener.
		super.onStop();
		location.stopLocate(mLocationListener);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		location.startLocate(mLocationListener);
	}
	
	@Override
	protected void initLogics() {
		super.initLogics();
		// The car logic is looked up once here; the refresh message uses it to request the car's
		// coordinates.
		mCarLogic = (ICarLogic) LogicFactory
				.getLogicByClass(ICarLogic.class);
	}

	/**
	 * 关闭弹窗
	 */
	private void DismissDialog() {
		// Closes the page as well as the dialog, so every button wired to this leaves the screen.
		finish();
		guide.dismiss();
	}
	
	/**
	 * Each call builds a new dialog and overwrites guide, so dismissGuideDialog only reaches the
	 * latest one. With flag true the dialog cannot be closed by the back key or an outside tap,
	 * which forces a choice of one button.
	 */
	private void guideDialog(String content ,String left, String right,int leftColor,int rightColor,TMBJDialog.Callback callback,boolean flag){
		guide = new TMBJDialog(this);
		guide.setTitle(getString(R.string.prompt));
		guide.setContent(content);		 
		guide.setLeftRight(left, right, leftColor, rightColor);
		guide.setCallback(callback);
		guide.show();
		if(flag){
			guide.setCancelable(false);
			guide.setCanceledOnTouchOutside(false);
		}
	}
	/**
	 * Used when the car is moving: the left button closes the page, and the right one closes it
	 * and opens DrivingActivity with an empty bundle.
	 */
	TMBJDialog.Callback speed = new TMBJDialog.Callback(){
		@Override
		public void onLeft() {
			DismissDialog();
		}

		@Override
		public void onRight() {
			DismissDialog();
			goTo(CarPositionActivity.this, DrivingActivity.class, new Bundle());
		}
	};
	/**
	 * Used when there is no position: the right button closes the page and posts
	 * AI_CAR_POSITION_TEL through MessageCenter, whose handler places the support call.
	 */
	TMBJDialog.Callback data = new TMBJDialog.Callback() {
		@Override
		public void onLeft() {
			DismissDialog();
		}

		@Override
		public void onRight() {
			guide.dismiss();
			finish();
			// 拨打客服电话
			MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.AI_CAR_POSITION_TEL);
		}
	};
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// 拨打客服电话
		case MessageStates.OtherMessage.AI_CAR_POSITION_TEL:
			DeviceUtils.callPhone(this,"000-00000000");
			break;
		// 获取爱车坐标成功
		case MessageStates.CarMessage.GET_LOCATION_POSITION_SUCCESS:
			dismissLoadingDialog();
			CarPositionModel carPositionModel = (CarPositionModel) message.obj;
			if (carPositionModel != null) {
					// A speed above zero only adds a non-modal warning; the position below is
					// still drawn.
					if((carPositionModel.data.speed != null && Double.parseDouble(carPositionModel.data.speed) > 0)){
						//提示  (爱车不在静止状态!)
						guideDialog(getString(R.string.car_position_guide_content), getString(R.string.car_position_guide_fhsy), getString(R.string.car_position_guide_ssck), Color.BLACK,Color.BLUE,speed,false);
					}
					// Index 0 is x and index 1 is y; y goes first into the converter, and the
					// converted pair is read as latitude then longitude for LatLng.
					double point_x = Double.parseDouble(carPositionModel.data.point.get(0));
					double point_y = Double.parseDouble(carPositionModel.data.point.get(1));
					// Either coordinate equal to zero counts as no position and opens the same
					// modal contact-support dialog as a failed request.
					if((point_x != 0.00 && point_y != 0.00)){
						//转换经纬度
						double[] transform = CoordinateConverter2.wgs84ToBd09(point_y, point_x);
						point = new LatLng(transform[0], transform[1]);
						//位置变化时重新解析地址
						if(current != point){
							// Lookup is asynchronous; the new marker is added in
							// onGetReverseGeoCodeResult, and the old one is removed here so only
							// one car marker remains.
							mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
							current = point;
							if(marker != null){
								marker.remove();
							}
						}
						//重置切换按钮状态
						index = 1;
						acwz_iv.setBackgroundResource(R.mipmap.car_person);
					}else{
						//当前无定位数据2 
						guideDialog(getString(R.string.no_ai_car_message_01), getString(R.string.car_position_guide_fhsy), getString(R.string.car_position_guide_lxkf),Color.BLUE,Color.BLACK,data,true);
					}
			}
			break;
		// 获取爱车坐标失败
		case MessageStates.CarMessage.GET_LOCATION_POSITION_FAIL:
			dismissLoadingDialog();
			//当前无定位数据1 
			guideDialog(getString(R.string.no_ai_car_message_01), getString(R.string.car_position_guide_fhsy), getString(R.string.car_position_guide_lxkf),Color.BLUE,Color.BLACK,data,true);
			break;
		// 刷新爱车位置
		case MessageStates.CarMessage.UPDATE_LOCATION_CAR:
			// Closes any open guide dialog, shows the loading dialog, then requests the position
			// of the car whose id is stored under "default_car_id".
			dismissGuideDialog();
			showLoadingDialog();
			//获取爱车坐标
			mCarLogic.getLocation(SPUtils.getString("default_car_id"));
			break;
		// 关闭页面
		case MessageStates.OtherMessage.ACTIVITY_CARPOSITION_FINISH:
			// Sent by the ai_position_message_btn click; closes any guide dialog before finishing.
			dismissGuideDialog();
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing until a guide dialog exists; it also detaches no_position from any parent
	 * before closing the dialog.
	 */
	private void dismissGuideDialog() {
		if(guide != null){
			if(no_position != null && no_position.getParent() != null){
				((ViewGroup) no_position.getParent()).removeView(no_position);
			}
			guide.dismiss();
		}
	}
	
	@Override  
	protected void onNewIntent(Intent intent) {  
		super.onNewIntent(intent);  
		// Replaces the stored intent so that later getIntent calls, such as the WeChat
		// handleIntent on a share, see the newest one.
		setIntent(intent);  
	} 
	
	private void init() {
		context = this;
		listener = new QQListener(context);
		// Must exist before the refresh message is handled, because that path ends in
		// mSearch.reverseGeoCode.
		mSearch = GeoCoder.newInstance();	//地理编码
		tb_car_position = (TopBar) findViewById(R.id.tb_car_position);
		current_car_location = (MapView) findViewById(R.id.current_car_location);
		tv_position_gps = (RelativeLayout) findViewById(R.id.tv_position_gps);
		current_car_location.showZoomControls(false);	//缩放控件
		current_car_location.showScaleControl(false);	//比例尺
		acwz_iv = (ImageView) findViewById(R.id.acwz_iv);
		acwz_pio_iv = (ImageView) findViewById(R.id.acwz_pio_iv);
		mBaiduMap = current_car_location.getMap();
		//确定地图级别
		MapStatus mMapStatus = new MapStatus.Builder().zoom(18).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
        //爱车位置
        sendEmptyMessage(MessageStates.CarMessage.UPDATE_LOCATION_CAR);
		//初始化定位
		InitLocation();
		no_position = View.inflate(this, R.layout.ai_no_message, null);
		//显示加载提示
		tv_position_gps.setVisibility(View.VISIBLE);
		//地图加载完成后显示地图
		mBaiduMap
				.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
					@Override
					public void onMapLoaded() {
						// 隐藏加载提示并显示地图
						tv_position_gps.setVisibility(View.GONE);
						current_car_location.setVisibility(View.VISIBLE);
					}
				});
	}

	private void initEvent() {
		mSearch.setOnGetGeoCodeResultListener(this);
		acwz_pio_iv.setOnClickListener(this);
		acwz_iv.setOnClickListener(this);
		// The right top-bar button has no action; the left one closes the page.
		tb_car_position.setOnTopBarClickListener(new TopBar.OnTopBarClickListener() {
			@Override
			public void onTopBarRightClick(View v) {
			}

			@Override
			public void onTopBarLeftClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * 位置分享
	 * @param address 关键字
	 */
	private void sharePosition(String address){
		// A new share search is made for each call and destroyed after its location result;
		// failures show a toast.
		final ShareUrlSearch mShareUrlSearch = ShareUrlSearch.newInstance();
		mShareUrlSearch.requestLocationShareUrl(new LocationShareURLOption()
			.location(point)//中心点
			.name(address) //位置名称
			.snippet(address)); //位置详细信息
		mShareUrlSearch.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
			//该回调函数自动调用，需要设置OnGetShareUrlResultListener
			@Override
			public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {
				if (shareUrlResult.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(CarPositionActivity.this, "抱歉，未搜索到位置", Toast.LENGTH_SHORT)
					.show();
				}
			}

			@Override
			public void onGetLocationShareUrlResult(ShareUrlResult shareUrlResult) {
				//分享位置的链接地址
				if (shareUrlResult.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(CarPositionActivity.this, "抱歉，未搜索到位置", Toast.LENGTH_SHORT)
					.show();
				}
				mShareUrlSearch.destroy();
			}

			@Override
			public void onGetRouteShareUrlResult(ShareUrlResult shareUrlResult) {
			}
		});
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		//腾讯分享回调
		Tencent.onActivityResultData(requestCode, resultCode, data,listener);
		if(requestCode == 10103){
			if(resultCode == RESULT_OK){
				Tencent.handleResultData(data, listener);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Baidu SDK is initialised before setContentView because the layout inflates a
		// MapView.
		SDKInitializer.initialize(this);
		setContentView(R.layout.activity_car_position);
		init();
		initEvent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the lifecycle to the MapView and closes the share menu if it was left open,
		// such as on return from a share app.
		current_car_location.onResume();
		if(menuWindow != null){
			menuWindow.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		current_car_location.onPause();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		current_car_location.onDestroy();
		// The geocoder is freed along with the map; any lookup still pending gets no callback.
		mSearch.destroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tp_left:
		    finish();
			break;
		//切换
		case R.id.acwz_iv:
			// Trace from index 1: first tap goes to the else branch, zooms to userPoint at max
			// zoom minus 2, and sets index to 2; second tap zooms to point and sets index to 3.
			if(index % 2 == 0){
				acwz_iv.setBackgroundResource(R.mipmap.car_person);
				//百度缩放等级
				float maxZoom = mBaiduMap.getMaxZoomLevel(); 
		        u = MapStatusUpdateFactory.newLatLngZoom(point,maxZoom - 2.0f);
			}else{
				// Without a phone fix the tap is ignored and index stays the same, so the next tap
				// tries the phone again.
				if(userPoint == null){
					break;
				}
				acwz_iv.setBackgroundResource(R.mipmap.car_icon);
				//百度缩放等级
				float maxZoom = mBaiduMap.getMaxZoomLevel(); 
		        u = MapStatusUpdateFactory.newLatLngZoom(userPoint,maxZoom - 2.0f);
			}
			index ++;
			mBaiduMap.setMapStatus(u);
			break;
		//导航
		case R.id.acwz_pio_iv:
			// marker_ui_weizhi is set only after a successful reverse geocode and userPoint only
			// after a phone fix, so navigation starts only once both the car and the phone have a
			// position.
			if(marker_ui_weizhi != null && userPoint != null){
				// Start is the phone's position and end is the car's, with the full address as the
				// place name.
				Intent intent = new Intent(this,MapNavigationActivity.class);
				intent.putExtra("location_name", detail);
    			intent.putExtra("location_latitude", userPoint.latitude);
    			intent.putExtra("location_longitude", userPoint.longitude);
    			intent.putExtra("location_endlatitude", point.latitude);
            	intent.putExtra("location_endlongitude", point.longitude);
            	startActivity(intent); 
            	overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            	
			}
			break;
		//关闭
		case R.id.ai_position_message_btn:
			// Routed through MessageCenter so the ACTIVITY_CARPOSITION_FINISH handler closes any
			// guide dialog before finishing.
			MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.ACTIVITY_CARPOSITION_FINISH);
			break;
			
		default:
			break;
		}
	};

	/**
	 * Forward geocoding results are ignored; this class only issues reverse lookups.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
		
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On failure no marker is drawn and marker_ui_weizhi keeps its old value, which stays null
		// if no lookup has succeeded, leaving navigation disabled.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast(getString(R.string.share_qxzdt_03));
       }else{
            // 地图定位到当前地址的位置
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));    
    		view = View.inflate(this, R.layout.view_marker_ui, null);
    		marker_ui_iv = (RoundedImageView) view.findViewById(R.id.marker_ui_iv);
    		marker_ui_weizhi = (TextView) view.findViewById(R.id.marker_ui_weizhi);
    		marker_ui_dasha = (TextView) view.findViewById(R.id.marker_ui_dasha);
    		// Shows the avatar from the URL saved under "tmbj_login_save_usericon", or the default
    		// head image when that preference is empty.
    		if(!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_usericon"))){
    			//显示用户头像
    			ImageLoader.getInstance().displayImage(SPUtils.getString("tmbj_login_save_usericon"), marker_ui_iv);
    		}else{
    			marker_ui_iv.setBackgroundResource(R.mipmap.head);
    		}
    		marker_ui_dasha.setText(result.getBusinessCircle());
    		detail = result.getAddress();
    		// Addresses longer than 6 characters lose their first 6, so a 10-character address
    		// shows only its last 4. Null, empty or short ones are shown whole, and detail always
    		// keeps the full text.
    		if (!TextUtils.isEmpty(result.getAddress()) && result.getAddress().length() > 6) {
    			//显示截取后的位置
   				marker_ui_weizhi.setText(result.getAddress().substring(6));
       		}else{
       			//显示位置
       			marker_ui_weizhi.setText(result.getAddress());
       		}
    		//位置分享
    		sharePosition(result.getAddress());
    		//Marker layout转bitmap
    		bitmap = BitmapDescriptorFactory
    			    .fromBitmap(Tools.convertViewToBitmap(view));
    		if(bitmap != null){
    			//设置marker
        		options = new MarkerOptions().position(point)
                        .icon(bitmap);
        		// The marker is kept so the next successful position can remove it before a new
        		// lookup.
        		marker = (Marker) mBaiduMap.addOverlay(options);
        		//点击Marker弹出详情
        		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
					@Override
					public boolean onMarkerClick(Marker clickedMarker) {
						// The snapshot and the menu are made only on the first tap; later taps
						// reuse that window and the first snapshot.
						if (menuWindow == null) {
							// 地图截图
							mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
								@Override
								public void onSnapshotReady(Bitmap bmap) {
									if (bmap != null) {
										weixinBitmap = bmap;
										// The snapshot is kept in memory for the WeChat thumbnail
										// and also written out through ImageUtils.
										ImageUtils.saveBitmap(weixinBitmap);
									}
								}
							});
							menuWindow = new PublishSelectPicPopupWindow(
									CarPositionActivity.this, itemsOnClick);
						}
						//显示窗口
						menuWindow.showAtLocation(current_car_location, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						return false;
					}
				});
				//百度缩放等级
				float maxZoom = mBaiduMap.getMaxZoomLevel(); 
		        u = MapStatusUpdateFactory.newLatLngZoom(point,maxZoom - 2.0f);
    		}
       }
	}
	
	/**
	 * 弹出菜单点击
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		     // 百度坐标转换成腾讯坐标
            double[] gcj02 = CoordinateConverter2.bd09ToGcj02(point.latitude, point.longitude);
            menuWindow.dismiss();

            //分享链接
            String shareUrl = "http://apis.map.qq.com/uri/v1/marker?marker=coord:" + gcj02[0] + "," + gcj02[1]
                    + ";title:" + Uri.encode(SPUtils.getString("current_car_cph")) + ";addr:" + Uri.encode(detail) + "&referer=" + Uri.encode(getString(R.string.app_name));
			switch (v.getId()) {
			//微信好友
			case R.id.location_weixin_friend:
			    // The WeChat API gets the current intent and a listener, then the share sends a
			    // title made of a string resource plus the plate from "current_car_cph", the
			    // address, the link, and the map snapshot.
			    ShareApi.getInstance().api.handleIntent(CarPositionActivity.this.getIntent(), new WXListener(context));
				// 分享
				ShareApi.getInstance().shareWX(context,
				        getString(R.string.aijiance_share_11) + " [" +  SPUtils.getString("current_car_cph") + "]", detail,
				        shareUrl, weixinBitmap, 0);
				break;
			//QQ好友
			case R.id.location_qq_friend:
				// QQ gets the same title, text and link, but its image is the file path
				// location.png under SHARE_PIC_CATALOG rather than the in-memory snapshot.
				ShareApi.getInstance().shareQQFriend(context,
				        getString(R.string.aijiance_share_11) + " [" +  SPUtils.getString("current_car_cph") + "]",
						detail,
						Constants.SHARE_PIC_CATALOG + "location.png", shareUrl,
						listener);
				break;
			default:
				break;
			}
		}
	};
	

	
}
