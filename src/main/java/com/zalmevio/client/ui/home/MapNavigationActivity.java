/*
 * Lets the user pick one of three installed map apps and hands it a driving route between two
 * points taken from the launching intent. init copies the start point, destination and place name
 * from the extras into fields and wires every clickable view to onClick. onClick checks that the
 * chosen app's package is installed, builds that app's URI, and finishes once the app is started.
 * The com.autonavi.minimap and com.tencent.map branches first pass both points through
 * Convert_BD09_To_GCJ02, while com.baidu.BaiduMap gets the raw values. If the chosen app is
 * missing, a toast is shown instead.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.tools.PhoneInfo;

import java.net.URISyntaxException;

/**
 * 地图导航页面
 */
public class MapNavigationActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.map_navigation_rl)
	private RelativeLayout map_navigation_rl;
	@ViewInject(R.id.map_navigation_back)
	private ImageView map_navigation_back;
	@ViewInject(R.id.aice_baidu_rl)
	private RelativeLayout aice_baidu_rl;
	@ViewInject(R.id.aice_gaode_rv)
	private RelativeLayout aice_gaode_rv;
	@ViewInject(R.id.aice_tengxun_rv)
	private RelativeLayout aice_tengxun_rv;
	/**
	 * Filled once in init. Missing coordinate extras leave 0, and the name is null when its extra
	 * is absent, since getStringExtra has no default.
	 */
	private String location_name = "";
	private Double location_latitude = 0.0;
	private Double location_longitude = 0.0;

	/**
	 * The two converting branches overwrite these and the start fields with converted values just
	 * before launching.
	 */
	private Double end_location_latitude = 0.0;
	private Double end_location_longitude = 0.0;

	private void init() {
		location_name = getIntent().getStringExtra("location_name");
		location_latitude = getIntent().getDoubleExtra("location_latitude", 0);
		location_longitude = getIntent().getDoubleExtra("location_longitude", 0);
		end_location_latitude = getIntent().getDoubleExtra("location_endlatitude", 0);
		end_location_longitude = getIntent().getDoubleExtra("location_endlongitude", 0);
		
		map_navigation_rl.setOnClickListener(this);
		map_navigation_back.setOnClickListener(this);
		aice_baidu_rl.setOnClickListener(this);
		aice_gaode_rv.setOnClickListener(this);
		aice_tengxun_rv.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_navigation_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The outer layout leaves through the base class's close(), the back arrow through
		// finish().
		case R.id.map_navigation_rl:
			close();
			break;
		case R.id.map_navigation_back:
			finish();
			break;
		case R.id.aice_baidu_rl:
			if (PhoneInfo.CheckInstall(this, "com.baidu.BaiduMap")) {
				System.out.println("-------开始位置:0"+location_latitude+","+location_longitude);
				System.out.println("-------开始位置:1"+end_location_latitude+","+end_location_longitude);
				try {
					// Intent.getIntent parses this intent: URI, whose #Intent part sets scheme
					// bdapp and package com.baidu.BaiduMap. A malformed string raises
					// URISyntaxException, which is only printed, so the screen stays open.
					Intent intent = Intent
							.getIntent("intent://map/direction?origin=latlng:"+location_latitude+","+location_longitude+"|name:我&destination=latlng:"+end_location_latitude+","+end_location_longitude+"|name:商家"+"&mode=driving&region=深圳&src=TMBJ|"+getString(R.string.app_name)+"&referer=com.menu|menu#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					startActivity(intent);
					finish();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			} else {
				showToast(getString(R.string.share_qxzdt_01));
			}
			break;
		case R.id.aice_gaode_rv:
			if (PhoneInfo.CheckInstall(this, "com.autonavi.minimap")) {
				//百度坐标转高德坐标
				
				String start_zb = Convert_BD09_To_GCJ02(location_latitude, location_longitude);
				String end_zb = Convert_BD09_To_GCJ02(end_location_latitude, end_location_longitude);
				if (!TextUtils.isEmpty(start_zb) && start_zb.contains(",")) {
					if (!TextUtils.isEmpty(end_zb) && end_zb.contains(",")) {
						// Index 0 is the latitude and index 1 the longitude, matching the lat,lon
						// order the converter returns. finish() right after the launch ends the
						// screen that holds the overwritten fields.
						location_latitude = Double.parseDouble(start_zb.split(",")[0]);
						location_longitude = Double.parseDouble(start_zb.split(",")[1]);
						end_location_latitude = Double.parseDouble(end_zb.split(",")[0]);
						end_location_longitude = Double.parseDouble(end_zb.split(",")[1]);
						
						Intent intent = new Intent(
								Intent.ACTION_VIEW);
						// The destination label is the URI-encoded place name from the extras,
						// while the start gets a fixed label.
						intent.setData(Uri
								.parse("androidamap://route?sourceApplication="+getString(R.string.app_name)+"&slat="+location_latitude+"&slon="+location_longitude+"&sname=我&dlat="+end_location_latitude+"&dlon="+end_location_longitude+"&dname="+Uri.encode(location_name)+"&dev=0&t=4"));
						intent.setPackage("com.autonavi.minimap");
						startActivity(intent);
						finish();
					}else{
						showToast("坐标转换异常");
					}
				}else{
					showToast("坐标转换异常");
				}
			} else {
				showToast(getString(R.string.share_qxzdt_02));
			}
			break;
		case R.id.aice_tengxun_rv:
			if (PhoneInfo.CheckInstall(this, "com.tencent.map")) {
				//百度坐标转高德坐标
				
				String start_zb = Convert_BD09_To_GCJ02(location_latitude, location_longitude);
				String end_zb = Convert_BD09_To_GCJ02(end_location_latitude, end_location_longitude);
				if (!TextUtils.isEmpty(start_zb) && start_zb.contains(",")) {
					if (!TextUtils.isEmpty(end_zb) && end_zb.contains(",")) {
						location_latitude = Double.parseDouble(start_zb.split(",")[0]);
						location_longitude = Double.parseDouble(start_zb.split(",")[1]);
						end_location_latitude = Double.parseDouble(end_zb.split(",")[0]);
						end_location_longitude = Double.parseDouble(end_zb.split(",")[1]);
						
						// fromcoord and tocoord take latitude first, then longitude. Here the
						// place name labels the start and a fixed text labels the destination.
						String url =
			                    "qqmap://map/routeplan?type=drive&from="+Uri.encode(location_name)+"&fromcoord="+location_latitude+","+location_longitude+"&to=终点&tocoord="+end_location_latitude+","+end_location_longitude;
			            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			            intent.setPackage("com.tencent.map");
			            startActivity(intent);
			            finish();
					}else{
						showToast("坐标转换异常");
					}
				}else{
					showToast("坐标转换异常");
				}
			} else {
				showToast(getString(R.string.share_qxzdt_04));
			}
			break;
		default:
			break;
		}
	}
	

	// 定义一些常量
	private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

	/**
	 * 百度坐标转高德坐标
	 * 
	 * @param bd_lat
	 * @param bd_lon
	 */
	public static String Convert_BD09_To_GCJ02(double bd_lat,double bd_lon){
		// Subtracts fixed offsets from the input and turns the shifted point into a radius z and
		// angle theta. It nudges each by a small sine or cosine term scaled by x_pi (pi times
		// 3000/180, about 52.36), then converts back to x and y. The result is two Double.toString
		// values joined as "lat,lon", so it always holds exactly one comma. Example: bd_lat 0.006,
		// bd_lon 0.0065 gives x = y = 0, so z = 0 and theta = -0.000003, and the method returns
		// "-0.0,0.0".
		double gg_lat=0.0;
		double gg_lon=0.0;
		
		System.out.println("转换之前的经纬度:"+bd_lon+"->>>>"+bd_lat);
		
		double x = bd_lon - 0.0065;
		double y = bd_lat - 0.0060;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		gg_lon = z * Math.cos(theta);
		gg_lat = z * Math.sin(theta);

		return gg_lat+","+gg_lon;
	}

	/**
	 * 百度坐标解密
	 * 
	 * @param bd_lat
	 * @param bd_lon
	 */
	public static void bd_decrypt(double bd_lat, double bd_lon) {
		
		// Same arithmetic as Convert_BD09_To_GCJ02, but the result is only printed, longitude
		// first, and nothing is returned.
		System.out.println("转换之前的经纬度:"+bd_lon+"->>>>"+bd_lat);
		
		double x = bd_lon - 0.0065;
		double y = bd_lat - 0.0060;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		double gg_lon = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		
		System.out.println("转换之后的经纬度:"+gg_lon+"->>>>"+gg_lat);
		
	}
}
