/*
 * Lets the user pick one of three installed navigation apps and hands it a driving route from a
 * start point to an end point. init copies a place name and two coordinate pairs from the
 * launching Intent into fields and sends clicks on all five bound views to onClick. For an app
 * entry, onClick checks that the app's package is installed, builds that app's route URI from the
 * fields, starts it and finishes this screen. The aice_baidu_rl entry sends the stored coordinates
 * unchanged. The other two entries first convert both points with Convert_BD09_To_GCJ02 and write
 * the results back into the same fields. A missing app only shows a toast and leaves this screen
 * open.
 */
package com.zalmevio.client.my.indent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.utils.DeviceUtils;

import java.net.URISyntaxException;

/**
 * 地图导航 .选择方式
 */
public class MapNavigationActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.map_navigation_back)
    protected ImageView map_navigation_back;
    @Bind(R.id.aice_baidu_rl)
    protected RelativeLayout aice_baidu_rl;
    @Bind(R.id.aice_gaode_rv)
    protected RelativeLayout aice_gaode_rv;
    @Bind(R.id.aice_tengxun_rv)
    protected RelativeLayout aice_tengxun_rv;
    @Bind(R.id.map_navigation_rl)
    protected RelativeLayout map_navigation_rl;

    /**
     * init overwrites this default with getStringExtra, so it is null when the Intent has no
     * location_name extra; both URI builders that use it replace null with an empty name before
     * encoding.
     */
    private String location_name = "";
    /**
     * All four coordinates fall back to 0 when an extra is missing; the end point is read from the
     * keys location_endlatitude and location_endlongitude.
     */
    private Double location_latitude = 0.0;
    private Double location_longitude = 0.0;
    private Double end_location_latitude = 0.0;
    private Double end_location_longitude = 0.0;

    /**
     * It calls setOnClickListener on every bound field, so it must run only after getContentView
     * has bound the views; the primitive double extras are autoboxed into the Double fields.
     */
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
        init();
    }

    @Override
    protected View getContentView() {
        // The annotated fields are bound to this inflated view before it is returned, which is
        // what lets init use them.
        View view = View.inflate(this, R.layout.activity_map_navigation, null);
        ButterKnife.bind(this, view);
        displayTop(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first; the switch adds behaviour only for the five
        // ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.map_navigation_rl:
                close();
                break;
            case R.id.map_navigation_back:
                finish();
                break;
            case R.id.aice_baidu_rl:
                if (DeviceUtils.isPackageInstalled(MapNavigationActivity.this, "com.baidu.BaiduMap")) {
                    try {
                        // Intent.getIntent parses the whole intent URI, whose #Intent;...;end tail
                        // sets the scheme and target package, and throws URISyntaxException if it
                        // does not parse; then only the stack trace is printed and this screen
                        // stays open. The stored coordinates go in unconverted as latlng:lat,lng
                        // pairs.
                        Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + location_latitude + "," + location_longitude + "|name:我&" +
                                "destination=latlng:" + end_location_latitude + "," + end_location_longitude + "|name:商家&mode=driving&region=深圳&src=TMBJ|" + getString(R.string.app_name) + "&referer=com.menu|menu#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent);
                        // The transition override is called right after startActivity so it
                        // applies to that launch; finish then removes this chooser.
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(getString(R.string.share_qxzdt_01));
                }
                break;
            case R.id.aice_gaode_rv:
                if (DeviceUtils.isPackageInstalled(MapNavigationActivity.this, "com.autonavi.minimap")) {

                    // 百度坐标(BD09)转为高德使用的GCJ02坐标
                    String zb_0 = Convert_BD09_To_GCJ02(location_latitude, location_longitude);
                    String zb_1 = Convert_BD09_To_GCJ02(end_location_latitude, end_location_longitude);

                    // Each result is split on the comma into latitude at index 0 and longitude at
                    // index 1, so both must be non-empty and contain a comma before anything is
                    // parsed; otherwise only a toast is shown.
                    if (!TextUtils.isEmpty(zb_0) && zb_0.contains(",") && !TextUtils.isEmpty(zb_1) && zb_1.contains(",")) {
                        // The converted values replace the fields in place, so from here on they
                        // no longer hold the values read from the Intent.
                        location_latitude = Double.parseDouble(zb_0.split(",")[0]);
                        location_longitude = Double.parseDouble(zb_0.split(",")[1]);
                        end_location_latitude = Double.parseDouble(zb_1.split(",")[0]);
                        end_location_longitude = Double.parseDouble(zb_1.split(",")[1]);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Latitude and longitude go in as separate slat/slon and dlat/dlon
                        // parameters; of the values inserted, only the destination name is
                        // URI-encoded.
                        intent.setData(Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) +
                                "&slat=" + location_latitude + "&slon=" + location_longitude + "&sname=我&dlat=" + end_location_latitude + "&" +
                                "dlon=" + end_location_longitude + "&dname=" + Uri.encode(location_name == null ? "" : location_name) + "&dev=0&t=4"));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } else {
                        showToast("坐标转换异常");
                    }
                } else {
                    showToast(getString(R.string.share_qxzdt_02));
                }
                break;
            case R.id.aice_tengxun_rv:
                if (DeviceUtils.isPackageInstalled(MapNavigationActivity.this, "com.tencent.map")) {
                    // Same conversion and comma guard as the aice_gaode_rv branch; each branch
                    // converts from the current field values itself.
                    String zb_0 = Convert_BD09_To_GCJ02(location_latitude, location_longitude);
                    String zb_1 = Convert_BD09_To_GCJ02(end_location_latitude, end_location_longitude);

                    if (!TextUtils.isEmpty(zb_0) && zb_0.contains(",") && !TextUtils.isEmpty(zb_1) && zb_1.contains(",")) {
                        location_latitude = Double.parseDouble(zb_0.split(",")[0]);
                        location_longitude = Double.parseDouble(zb_0.split(",")[1]);
                        end_location_latitude = Double.parseDouble(zb_1.split(",")[0]);
                        end_location_longitude = Double.parseDouble(zb_1.split(",")[1]);

                        // Each point is one lat,lng pair in fromcoord and tocoord, in the same
                        // latitude-first order that Convert_BD09_To_GCJ02 returns.
                        String url = "qqmap://map/routeplan?type=drive" +
                                "&from=我&fromcoord=" + location_latitude + "," + location_longitude + "&to=" + Uri.encode(location_name == null ? "" : location_name) + "&tocoord=" + end_location_latitude + "," + end_location_longitude;
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setPackage("com.tencent.map");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } else {
                        showToast("坐标转换异常");
                    }
                } else {
                    showToast(getString(R.string.share_qxzdt_04));
                }
                break;
        }
    }

    /**
     * Pi multiplied by 3000/180; both conversion methods use it to scale the small sin and cos
     * correction terms.
     */
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * Returns the point as one string "lat,lng" made from the default text of the two doubles, so
     * callers must split on the comma and parse each side. It shifts the input by fixed offsets,
     * turns the shifted pair into a radius and an angle, nudges both by small x_pi terms and
     * converts them back; for example 0,0 comes out close to -0.006,-0.0065.
     */
    public static String Convert_BD09_To_GCJ02(double lat, double lng) {

        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double lng1 = z * Math.cos(theta);
        double lat1 = z * Math.sin(theta);

        return lat1 + "," + lng1;
    }

    public static void bd_decrypt(double bd_lat, double bd_lon) {
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
    }
}
