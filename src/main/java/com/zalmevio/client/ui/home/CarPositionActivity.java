/*
 * Shows the car's last reported position on a Baidu map next to the user's own position, and lets
 * the user share the car's spot to WeChat or QQ or open navigation to it. onCreate initialises the
 * map SDK and then calls init, which wires the views and posts a load request to the activity
 * handler. handleStateMessage asks ICarLogic for the car position and handles the result: it
 * converts the GPS fix to Baidu coordinates and starts a reverse geocode.
 * onGetReverseGeoCodeResult builds the marker, whose click takes a map snapshot and opens the
 * share popup. The location client keeps userPoint current, and the fields point, userPoint,
 * detail, index and weixinBitmap carry state between these callbacks.
 */
package com.zalmevio.client.ui.home;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalmevio.client.R;
import com.zalmevio.share.ShareApi;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.views.dialog.PublishSelectPicPopupWindow;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.view.roundimageview.RoundedImageView;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.PointModel;
import com.zalmevio.client.model.carPosition.CarPositionModel;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 爱车位置
 * 
 */
public class CarPositionActivity extends BaseActivity implements View.OnClickListener,OnGetGeoCoderResultListener,IWXAPIEventHandler {

	/**
	 * Address text inside the marker view. It is set only after a successful reverse geocode, so a
	 * non-null value tells the share and navigation code that a marker, and therefore point,
	 * exist.
	 */
	private TextView marker_ui_weizhi;

	private TextView marker_ui_dasha;

	/**
	 * Layout inflated once in init; dismissDialog detaches it from any parent before the no-car
	 * dialog is dismissed.
	 */
	private View no_position;

	private RoundedImageView marker_ui_iv;

	private TextView tp_center;

	private MapView current_car_location;

	/**
	 * Toggle button that switches the camera between the car and the user; its icon shows which
	 * side the next tap will move to.
	 */
	private ImageView acwz_iv;
	/**
	 * Opens MapNavigationActivity from the user's position to the car.
	 */
	private ImageView acwz_pio_iv;

	private BaiduMap mBaiduMap;
	
	/**
	 * Camera move built by the toggle in onClick and applied right after it is built.
	 */
	MapStatusUpdate mapStatusUpdate ;
	
	/**
	 * Last converted car position for which a reverse geocode was started.
	 */
	private LatLng current;

	private TMBJDialog mDialog;

	/**
	 * Current car marker overlay; it is removed before a new position's geocode adds a
	 * replacement.
	 */
	private Marker marker;

	View view;

	GeoCoder mSearch = null;  
	
	/**
	 * Side length in pixels of the square WeChat thumbnail scaled from the map snapshot.
	 */
	private static final int THUMB_SIZE = 80;

	private IWXAPI api;
	

	/**
	 * Request code checked in onActivityResult before Tencent.handleResultData is called a second
	 * time.
	 */
	private final static int REQ_SHARE_TO_QZONE = 10103; 
	private IUserLogic mUserLogic;

	/**
	 * qq分享类型，5 为应用时不带标题、链接和摘要
	 */
	private int shareType = 1; 
	/**
	 * Sent as "cflag" in the QQ share bundle; nothing here changes it from 0.
	 */
	private int mExtarFlag = 0;

	/**
	 * 爱车位置PopWindow
	 */
	private PublishSelectPicPopupWindow menuWindow = null;
	
	/*标注样式图层显示*/
	MarkerOptions options = null ; 
	

	/*汽车位置实体*/

	PointModel model = null ; 
	
	/*弹出框于提示驾驶报告*/
	TMBJDialog guide = null ;

	/*获取短链地址*/
	private String url="";

	/**
	 * One listener reports every QQ share outcome as a toast, both from doShareToQQ and from the
	 * Tencent calls in onActivityResult.
	 */
	IUiListener qqShareListener = new IUiListener() {
		@Override
		public void onCancel() {
			showToast(getString(R.string.share_canle));
		}
		@Override
		public void onComplete(Object response) {
			showToast(getString(R.string.share_success));
		}
		@Override
		public void onError(UiError e) {
			showToast(getString(R.string.share_fail));
		}
	};
	/**
	 * Handles taps in the share popup: it dismisses the popup, builds a map marker link from the
	 * car coordinates, the plate number from ClientConfig and the geocoded address (both
	 * URL-encoded), then sends it to WeChat or QQ.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			menuWindow.dismiss();
			// Longitude goes in pointx and latitude in pointy; point is read without a check
			// because the popup only opens from a marker click, and a marker is only built once
			// point is set.
			String markerUrl = "http://map.qq.com/?type=marker&isopeninfowin=1&markertype=1&pointx="+point.longitude+"&pointy="+point.latitude +
					"&name="+Uri.encode(ClientConfig.getString("current_car_cph"))+"&addr="+Uri.encode(detail);			Bundle params = null ; 
			switch (v.getId()) {
			case R.id.location_weixin_friend:
				// A non-null marker text view means a geocode result exists, so detail already
				// holds the address used as the description.
				if (null != marker_ui_weizhi) {		
					WXWebpageObject localWXWebpageObject = new WXWebpageObject();
					localWXWebpageObject.webpageUrl = markerUrl ; 
					WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);   		
					localWXMediaMessage.title = getString(R.string.aijiance_share_11) + " ["+ClientConfig.getString("current_car_cph")+"]";
					localWXMediaMessage.description = detail;

					// weixinBitmap is filled asynchronously by the map snapshot callback, so a tap
					// made before the snapshot is ready sends the message without a thumbnail.
					if (weixinBitmap != null) {
						Bitmap thumbBmp = Bitmap.createScaledBitmap(weixinBitmap, THUMB_SIZE, THUMB_SIZE, true);

						localWXMediaMessage.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
					}

					
					SendMessageToWX.Req localReq = new SendMessageToWX.Req();
					localReq.transaction = detail;
					localReq.message = localWXMediaMessage;
					api.sendReq(localReq);	

				}
				break;
			case R.id.location_qq_friend:
					params = new Bundle();
					// With type 5 only the app name, type, flag and local image are sent; the
					// default type 1 also adds title, link and summary.
					if (shareType != 5) {
						params.putString("title", getString(R.string.aijiance_share_11) + " ["+ClientConfig.getString("current_car_cph")+"]");
						params.putString("targetUrl", markerUrl);
						params.putString("summary", detail);
					}
					params.putString(
							"appName",
							getString(R.string.app_name));
					params.putInt("req_type", shareType);
					params.putInt("cflag", mExtarFlag);
					params.putString("imageLocalUrl",
							ClientGlobal.SHARE_PIC_CATALOG
									+ ClientGlobal.SHARE_PICNAME);
					doShareToQQ(params);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Queues the QQ share on the activity handler. If the application instance or the shared
	 * Tencent client is missing, nothing is sent and the popup stays as it is; otherwise the popup
	 * is dismissed after the call.
	 */
	private void doShareToQQ(final Bundle params) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				if (TMBJApplication.getInstance() != null && ShareApi.getInstance().mTencent != null) {
					ShareApi.getInstance().mTencent.shareToQQ(CarPositionActivity.this, params, qqShareListener);
					menuWindow.dismiss();
				}
			}
		});
	}

	
	/*切换显示车辆与本人位置的计数*/
	private int index = 1;


	/**
	 * Marker icon made from the rendered marker view.
	 */
	BitmapDescriptor bitmap = null;
	
	LatLng point;
	

	/**
	 * Latest map snapshot, set in onSnapshotReady and used as the WeChat thumbnail.
	 */
	Bitmap weixinBitmap = null ; 

	/**
	 * Full reverse-geocoded address. It is empty until the first result and serves as the share
	 * description, the WeChat transaction and the navigation destination name.
	 */
	String detail = "";
	
	/**
	 * Device position from the location listener, already in bd09ll coordinates because
	 * InitLocation requests that type; null until the first usable fix.
	 */
	LatLng userPoint;

	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	/**
	 * Central handler for this screen's state messages; it turns the car-position request and its
	 * answers into dialogs, a geocode request or finishing the screen.
	 */
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		/**联系客服*/
		case 536870926:
			// Reached from the no-car dialog's right button through MessageCenter; it opens the
			// dialer with a fixed number already filled in.
			Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:0000-00000000"));
			startActivity(intent);
			break;
		/**根据车辆ID，获取车辆位置*/
		case 1073741890:
			// init posts this message to its own handler. It closes any no-car dialog and asks
			// ICarLogic for the position of the car id stored in ClientConfig; the answer comes
			// back as TJBG_LIST_SUCCESS or TJBG_LIST_FAIL.
			dismissDialog();
			LogicFactory.getLogicByClass(ICarLogic.class).getLocation(ClientConfig.getString("jiehe_obd_carid"));
			break;
		/**车辆位置信息*/
		case MessageStates.OBDMessage.TJBG_LIST_SUCCESS:
			CarPositionModel bean =(CarPositionModel) message.obj;
			if (bean != null) {
				model = bean.getPoint() ; 	

				if (model != null) {
					
					// A positive speed opens the driving-report guide dialog, and the position
					// below is still processed; a null speed skips the dialog.
					if (bean.getSpeed() != null) {
						if (bean.getSpeed() > 0) {
							guideDialog();
						}
					}
					// A zero on either axis counts as no position, so the no-car dialog is shown
					// instead of a marker.
					if (model.getLatitude() == 0 || model.getLongitude() == 0) {
						initDialog();

					}else {
						point = new LatLng(model.getLatitude(), model
								.getLongitude());
						// The reported fix is in GPS (WGS-84) coordinates; converting it to Baidu
						// coordinates puts the marker on the same frame as the map and userPoint.
						CoordinateConverter converter = new CoordinateConverter();
						converter.from(CoordinateConverter.CoordType.GPS);
						converter.coord(point);
						point = converter.convert();

						if (current != point) {
							// The result arrives asynchronously in onGetReverseGeoCodeResult,
							// which places the new marker at point.
							mSearch.reverseGeoCode(new ReverseGeoCodeOption()
							.location(point));
							current = point;
							if (marker != null) {
								marker.remove();
							}

						}
						// Resets the toggle: with index 1 (odd) the next tap moves to the user,
						// and the car_person icon matches that state.
						index = 1 ; 
						acwz_iv.setBackgroundResource(R.drawable.car_person);
					}
				}
				
			}
			break;
		
		// A failed load is handled the same way as a zero position.
		case MessageStates.OBDMessage.TJBG_LIST_FAIL:
			initDialog();
			break;
			
		/*无爱车1*/
		case MessageStates.ServiceMsg.GET_WEATHER_FAIL:
			// Sent by the ai_position_message_btn click; it closes the no-car dialog and leaves
			// the screen.
			dismissDialog();
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Does nothing until initDialog has created mDialog. It detaches no_position first so the
	 * single inflated view can be attached to a parent again later.
	 */
	private void dismissDialog(){
		if(null != mDialog){
			if (null != no_position) {
				ViewGroup vg = (ViewGroup) no_position.getParent() ; 
				if (vg != null) {
					vg.removeView(no_position);
				}
			}
			mDialog.dismiss();
			
		}
	}
	
	
	/*位置服务  -  定位初始化*/
	  private void InitLocation(){
	       // Enables the blue user dot that MyLocationListener feeds through setMyLocationData.
	       mBaiduMap.setMyLocationEnabled(true);
	       mLocationClient = new LocationClient(this); 

	       mLocationClient.registerLocationListener( new MyLocationListener()); 

	      LocationClientOption option = new LocationClientOption();

	       option.setOpenGps(true);// 打开gps

	       option.setCoorType("bd09ll"); // 设置坐标类型

	       option.setAddrType("all");//返回的定位结果包含地址信息

	       option.setPriority(2);
	       
	       mLocationClient.setLocOption(option); 

	       // Starts delivering fixes to the registered listeners; onStop and onRestart stop and
	       // start the client again.
	       mLocationClient.start(); 

	  }
	  
	  @Override
	protected void onStop() {
		super.onStop();
		// Location updates stop while the screen is hidden; mLocationClient is assigned in init
		// during onCreate, so onRestart finds it set.
		if(mLocationClient!=null){
			mLocationClient.stop();
		}
		
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Restarts the updates that onStop stopped.
		mLocationClient.start();
	}


	  
		/**驾驶的Dialog*/
		private void guideDialog(){
			
			// Shown when the car reports a positive speed. The right button opens DrivingActivity
			// and closes this screen; the left button only closes it.
			guide = new TMBJDialog(this);

			guide.setTitle(getString(R.string.prompt));
			
			guide.setContent(getString(R.string.car_position_guide_content));
			
			guide.setLeftRight(getString(R.string.car_position_guide_fhsy),
					getString(R.string.car_position_guide_ssck),
					Color.BLACK, Color.BLUE);
			
			guide.setCallback(new TMBJDialog.Callback() {

				/*查看报告*/
				@Override
				public void onRight() {
					guide.dismiss();
					startActivity(new Intent(CarPositionActivity.this,DrivingActivity.class));
					finish();
					enter();
				}

				/*返回首页*/
				@Override
				public void onLeft() {
					finish();
					guide.dismiss();
				}

			});
			guide.show();
		}
	  
	/**
	 * 初始化百度地图SDK
	 */
	private void initBMap() {
		// Baidu requires SDK initialisation before a layout containing a MapView is inflated,
		// which is why onCreate calls this before setContentView.
		SDKInitializer.initialize(getApplicationContext());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the new one, then passes any WeChat
		// response to onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	/**
	 * 百度地图API初始化
	 */
	private void init() {
		
		//从微信获取意图
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// If this activity was launched by a WeChat callback intent, handleIntent dispatches it to
		// onReq or onResp.
		api.handleIntent(getIntent(), this);

		mSearch = GeoCoder.newInstance();   
        mSearch.setOnGetGeoCodeResultListener(this); 

		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center = (TextView) findViewById(R.id.tp_center);
		tp_center.setText(getString(R.string.activity_home01_acwz));

		current_car_location = (MapView) findViewById(R.id.current_car_location);

		/*隐藏地图上的加减号*/
		current_car_location.showZoomControls(false);

		/*隐藏比例尺*/
		current_car_location.showScaleControl(false);
		acwz_iv = (ImageView) findViewById(R.id.acwz_iv);
		acwz_iv.setOnClickListener(this);
		
		acwz_pio_iv = (ImageView) findViewById(R.id.acwz_pio_iv);
		acwz_pio_iv.setOnClickListener(this);

		mBaiduMap = current_car_location.getMap();  
		
        // Starting zoom of 18, kept until the geocode result recentres the map.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));/*放大地图百分比*/

		// Sends the load request through the handler so it is processed in handleStateMessage like
		// the other state messages.
		getHandler().sendEmptyMessage(1073741890);
		
		mLocationClient = new LocationClient(getApplicationContext());
		InitLocation();
		mLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mLocationListener); 
		// Inflated once here and reused; dismissDialog is the only place that detaches it.
		no_position = View.inflate(this, R.layout.ai_no_message, null);


	}
	  
	  public LocationClient mLocationClient ; 

	  public  MyLocationListener mLocationListener ; 

	  /**
	   * 实现实位回调监听
	   */
	  public class MyLocationListener implements BDLocationListener {
	      @Override
	      public void onReceiveLocation(BDLocation location) {
	          //Receive Location 
	    	  if (location == null || mBaiduMap == null) {
	    	        return;  
	    	        }  
	    	 System.out.println("定位的经纬度"+location.getLatitude()+","+location.getLongitude());
	          // "4.9E-324" is the string form of Double.MIN_VALUE. A fix with that latitude is
	          // ignored, so userPoint and the blue dot keep the last usable position.
	          if(!"4.9E-324".equals(location.getLatitude()+"")){
	        	  userPoint = new LatLng(location.getLatitude(),location.getLongitude());

	    		// The accuracy radius sets the size of the circle drawn around the dot; the
	    		// direction is a constant 100.
	    		MyLocationData locData = new MyLocationData.Builder()  
	        	  .accuracy(location.getRadius())  
	        	  // 此处设置开发者获取到的方向信息，顺时针0-360  
	        	  .direction(100).latitude(location.getLatitude())  
	        	  .longitude(location.getLongitude()).build();  
	        	  mBaiduMap.setMyLocationData(locData);  
	          }
	      }
	      
	     
	  }
	  
		/*分享位置*/
		private void sharePosition(String address){
			
			// Requests a short share link for point, with the address as both name and snippet.
			// The result is stored in url by onGetLocationShareUrlResult, which also destroys the
			// search object.
			final ShareUrlSearch shareUrlSearch = ShareUrlSearch.newInstance();
			shareUrlSearch.requestLocationShareUrl(new LocationShareURLOption().
				    location(point).           //指定分享位置
				    name(address).             //指定被分享的位置名称，非空，否则默认为“我的位置”
				    snippet(address)         //指定被分享的位置详细地址
				);
		//监听	
		shareUrlSearch.setOnGetShareUrlResultListener(new OnGetShareUrlResultListener() {
				// This method never asks for a point-of-interest link, so this callback only
				// reports an error as a toast.
				public void onGetPoiDetailShareUrlResult(ShareUrlResult shareUrlResult) {
				    //分享短串结果回调
					if (shareUrlResult.error != SearchResult.ERRORNO.NO_ERROR) {
						 Toast.makeText(CarPositionActivity.this, "抱歉，未搜索到位置", Toast.LENGTH_SHORT).show();
				           return;
				    }
				}

				@Override
				public void onGetLocationShareUrlResult(
						ShareUrlResult shareUrlResult) {
					// Destroys the search as soon as its single result arrives, before the error
					// check, so both branches release it.
					shareUrlSearch.destroy();
					if (shareUrlResult.error != SearchResult.ERRORNO.NO_ERROR) {
						 Toast.makeText(CarPositionActivity.this, "抱歉，未搜索到位置", Toast.LENGTH_SHORT).show();
				           return;
				    }else {
				    	
				    	url = shareUrlResult.getUrl();
				    }
						
				}
			});

		}
		
		/*qq分享添加这一步结果才会回调进去*/
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
			// The second call is made only for the QZone request code with RESULT_OK; every result
			// already goes through onActivityResultData above.
			if (requestCode == REQ_SHARE_TO_QZONE && resultCode == Activity.RESULT_OK) {
				Tencent.handleResultData(data, qqShareListener);
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBMap();
		// setContentView must follow initBMap and come before init, because init looks up the
		// MapView.
		setContentView(R.layout.activity_carinfos);
		
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		/* 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理 */
		current_car_location.onResume();
		// Closes the share popup when the user returns to this screen, for example from WeChat or
		// QQ.
		if (menuWindow != null) {
			menuWindow.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		/* 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理*/
		current_car_location.onPause();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		/*在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理*/
		current_car_location.onDestroy();
		// Releases the geocoder created in init; onDestroy is the only place it is freed.
		mSearch.destroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acwz_iv:

			// Odd index shows the user (userPoint) and even index shows the car (point); index
			// starts at 1. In both cases the zoom is two levels below the map maximum, for example
			// 19 if the maximum is 21.
			if (index%2 == 0) {
				acwz_iv.setBackgroundResource(R.drawable.car_person);
				
				float mincezoom = mBaiduMap.getMaxZoomLevel();
				
				 mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, mincezoom - 2);
			}else {
				if (userPoint == null) {
					break;
				}
				acwz_iv.setBackgroundResource(R.drawable.car_icon);
				
				float mincezoom = mBaiduMap.getMaxZoomLevel();
				
				 mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(userPoint, mincezoom - 2);
			}
			// The index advances only after a camera move is built. The user branch breaks without
			// advancing while userPoint is null, so the toggle stays on the user side until a fix
			// arrives.
			index++;
			
			
			mBaiduMap.setMapStatus(mapStatusUpdate);
			break;
			
		case R.id.acwz_pio_iv:
			
			// Navigation needs both a built marker (so point is set) and a user fix; the user is
			// the start and the car is the end.
			if (marker_ui_weizhi != null && userPoint != null) {
				Intent intent = new Intent(this,MapNavigationActivity.class);
				intent.putExtra("location_name", detail);
				intent.putExtra("location_latitude", userPoint.latitude);
				intent.putExtra("location_longitude", userPoint.longitude);
				intent.putExtra("location_endlatitude", point.latitude);
				intent.putExtra("location_endlongitude", point.longitude);
				
				startActivity(intent);
				enter();
			}
			
			break;
		/**寻找爱车3*/
		case R.id.ai_position_message_btn:
			// Posts GET_WEATHER_FAIL, which handleStateMessage answers by closing the dialog and
			// finishing.
			MessageCenter.getInstance().sendEmptyMessage(MessageStates.ServiceMsg.GET_WEATHER_FAIL);
			
			break;
		/**返回*/
		case R.id.tp_left:
			close();
			break;
		default:
			break;
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
		
		
	}
	
	
	/**
	 * Builds the car marker once the address is known: it centres the map, fills an inflated
	 * marker view with the avatar and address, renders it to a bitmap and adds it as an overlay at
	 * point.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		System.out.println("");
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        	// A null result or an error only shows a toast; no marker is added and detail keeps
        	// its old value.
        	showToast(getString(R.string.share_qxzdt_03));
            return;
        }else {
        	mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
    		view = View.inflate(this, R.layout.marker_ui, null);

    		marker_ui_iv = (RoundedImageView) view.findViewById(R.id.marker_ui_iv);
    		marker_ui_weizhi = (TextView) view.findViewById(R.id.marker_ui_weizhi);
    		marker_ui_dasha = (TextView) view.findViewById(R.id.marker_ui_dasha);
    		
    		// Shows the user's avatar from the URL in ClientConfig if there is one, otherwise the
    		// default head image.
    		if (!TextUtils.isEmpty(ClientConfig.getString("user_usericon"))) {
    			ImageLoader.getInstance().displayImage(ClientConfig.getString("user_usericon"), marker_ui_iv);
			}else {
				marker_ui_iv.setBackgroundResource(R.drawable.head);
			}
    		
    		marker_ui_dasha.setText(result.getBusinessCircle());
    		detail = result.getAddress();
    		// Addresses longer than 6 characters are shown from index 6 onward, so "ABCDEFGHIJ"
    		// appears as "GHIJ"; shorter ones appear whole, and detail keeps the full text for
    		// sharing.
    		if (!TextUtils.isEmpty(result.getAddress()) && result.getAddress().length() > 6) {
    			marker_ui_weizhi.setText(result.getAddress().substring(6));
			}else {
				marker_ui_weizhi.setText(result.getAddress());
			}
    		
    		// Starts the short-link request while the marker is being built.
    		sharePosition(result.getAddress());
    		
    		// The view is rendered into a bitmap once, so the marker is a fixed picture; later
    		// changes to the view's texts do not show on it.
    		bitmap = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    		
    		if (bitmap != null) {
    			
    			options = new MarkerOptions().position(point).icon(bitmap);
    			
    			// Kept so the next position can remove this marker.
    			marker = (Marker) mBaiduMap.addOverlay(options);

    			// A new listener replaces the old one on each result, and every marker click opens
    			// the same popup.
    			mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
    				@Override
    				public boolean onMarkerClick(Marker arg0) {

					// The snapshot and the popup are created only on the first marker click; later
					// clicks reuse the popup, and weixinBitmap keeps the first snapshot.
					if (menuWindow == null) {
						
						mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
							
					        @Override
					        public void onSnapshotReady(Bitmap bitmap) {
					           // 保存地图截图，用于分享
					        	if (bitmap != null) {
					        		weixinBitmap = bitmap ; 
									ImageUtils.saveBitmap(bitmap);
								}
					           
					        
					        }
					    });
						menuWindow = new PublishSelectPicPopupWindow(CarPositionActivity.this, itemsOnClick);

					}
					
					// 显示窗口
					menuWindow.showAtLocation(current_car_location, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    						return false;
    					}
    				});
    			float mincezoom = mBaiduMap.getMaxZoomLevel();
    			
    			 mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, mincezoom - 2);
    			
    		
    		}

        }
        
   
	}
	
	
	
	  /**
	   * 将View转换为Bitmap 
	   * 
	   * @param view
	   * @return
	   */
	  public static Bitmap convertViewToBitmap(View view) {
	    // Measures with UNSPECIFIED specs so the view takes its natural content size, lays it out
	    // at that size, and returns the view's own drawing cache rather than a new bitmap.
	    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
	        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	    view.buildDrawingCache();
	    Bitmap bitmap = view.getDrawingCache();
	    return bitmap;
	  }
	  
	  /**
		 * 无爱车信息
		 */
		private void initDialog() {
			// Each call creates a new dialog and stores it in mDialog. The dialog cannot be
			// cancelled, so only its buttons close it: the right one sends the message that
			// handleStateMessage answers by dialling, and the left one finishes the screen.
			mDialog = new TMBJDialog(this);

			mDialog.setTitle(getString(R.string.prompt));
			mDialog.setContent(getString(R.string.no_ai_car_message_01));
			mDialog.setLeftRight(getString(R.string.car_position_guide_fhsy),
					getString(R.string.car_position_guide_lxkf),
					Color.BLUE, Color.BLACK);
			mDialog.setCallback(new TMBJDialog.Callback() {

				@Override
				public void onRight() {
					mDialog.dismiss();
					MessageCenter.getInstance().sendEmptyMessage(536870926);
				}

				@Override
				public void onLeft() {
					finish();
					mDialog.dismiss();
				}

			});
			mDialog.show();
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
		}

		@Override
		public void onReq(BaseReq arg0) {
			
		}

		@Override
		public void onResp(BaseResp resp) {
			// Turns the WeChat response code into a toast message; any code other than success,
			// cancel or denied uses the unknown-error string.
			int result = 0;

			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				break;
			default:
				result = R.string.errcode_unknown;
				break;
			}

			showToast(getString(result));
		}

}
