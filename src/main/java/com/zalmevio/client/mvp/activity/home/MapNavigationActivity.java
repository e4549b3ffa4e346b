/*
 * Lets the user choose Baidu, Gaode or Tencent maps for a driving route between two points passed
 * in the launching intent. onCreate reads the place name and both coordinate pairs and sends
 * clicks on the five bound views to onClick. onClick either closes the screen or, if the chosen
 * app's package is installed, builds that app's route URI, starts it and finishes. Baidu receives
 * the coordinates unchanged, while Gaode and Tencent receive them after convertBd09ToGcj02.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;

import java.net.URISyntaxException;

public class MapNavigationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.aice_baidu_rl)
    protected RelativeLayout aice_baidu_rl;
    @Bind(R.id.aice_gaode_rv)
    protected RelativeLayout aice_gaode_rv;
    @Bind(R.id.aice_tengxun_rv)
    protected RelativeLayout aice_tengxun_rv;
    @Bind(R.id.map_navigation_back)
    protected ImageView map_navigation_back;
    @Bind(R.id.map_navigation_rl)
    protected RelativeLayout map_navigation_rl;

    /**
     * Defaults only; initFromIntent replaces all five from the launching intent.
     */
    private String locationName = "";
    private Double latitude = 0D;
    private Double longitude = 0D;
    private Double endLatitude = 0D;
    private Double endLongitude = 0D;
    /**
     * Multiplier applied to the shifted coordinates inside the sine and cosine corrections of
     * convertBd09ToGcj02.
     */
    private static double xPi = 52.35987755982988;

    /**
     * Reads the route data from the extras and registers this activity as click listener on all
     * five views. The view fields must already be bound here, or these setOnClickListener calls
     * throw NullPointerException.
     */
    private void initFromIntent() {
        // This is null when the extra is absent; the Gaode and Tencent URIs then get an empty
        // name.
        locationName = getIntent().getStringExtra("location_name");
        // A missing coordinate extra becomes 0 rather than failing, and the map app then receives
        // 0 for it.
        latitude = getIntent().getDoubleExtra("location_latitude", 0);
        longitude = getIntent().getDoubleExtra("location_longitude", 0);
        endLatitude = getIntent().getDoubleExtra("location_endlatitude", 0);
        endLongitude = getIntent().getDoubleExtra("location_endlongitude", 0);
        map_navigation_rl.setOnClickListener(this);
        map_navigation_back.setOnClickListener(this);
        aice_baidu_rl.setOnClickListener(this);
        aice_gaode_rv.setOnClickListener(this);
        aice_tengxun_rv.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_map_navigation);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the surrounding layout or the back icon only closes the screen; nothing is
            // launched.
            case R.id.map_navigation_rl:
                finish();
                break;
            case R.id.map_navigation_back:
                finish();
                break;
            case R.id.aice_baidu_rl:
                // Baidu gets the coordinates exactly as they arrived in the extras, with no
                // conversion.
                if (DeviceUtils.isPackageInstalled(this, "com.baidu.BaiduMap")) {

                    try {
                        // The intent: URI is parsed into an Intent whose scheme and target package
                        // come from the part after #Intent; for example latitude 22.5 and
                        // longitude 113.9 appear as latlng:22.5,113.9.
                        Intent parse = Intent.getIntent(
                                "intent://map/direction?origin=latlng:" + latitude + "," + longitude + "|name:我&destination=latlng:"
                                        + endLatitude + "," + endLongitude + "|name:商家&mode=driving&region=深圳&src=TMBJ|" +
                                        getString(R.string.app_name) + "&referer=com.menu|menu#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(parse);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } catch (URISyntaxException e) {
                        // A malformed URI is only logged; the screen stays open and nothing is
                        // launched.
                        e.printStackTrace();
                    }
                } else {
                    // The screen stays open so another map app can be chosen.
                    AppUtils.showShortToast(getString(R.string.share_qxzdt_01));
                }
                break;


            case R.id.aice_gaode_rv:

                if (DeviceUtils.isPackageInstalled(this, "com.autonavi.minimap")) {
                    // Both points are converted before anything is launched; each result is a
                    // "lat,lng" string.
                    String bd09ToGaode1 = convertBd09ToGcj02(latitude, longitude);//我的
                    String bd09ToGaode2 = convertBd09ToGcj02(endLatitude, endLongitude);//终点
                    if (!TextUtils.isEmpty(bd09ToGaode1) && bd09ToGaode1.contains(",") && !TextUtils.isEmpty(bd09ToGaode2) && bd09ToGaode2.contains(",")) {
                        // Index 0 is latitude and index 1 longitude, matching the order
                        // convertBd09ToGcj02 writes; the converted values replace the fields the
                        // URI below is built from.
                        latitude = Double.parseDouble(bd09ToGaode1.split(",")[0]);
                        longitude = Double.parseDouble(bd09ToGaode1.split(",")[1]);
                        endLatitude = Double.parseDouble(bd09ToGaode2.split(",")[0]);
                        endLongitude = Double.parseDouble(bd09ToGaode2.split(",")[1]);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The place name is URI-encoded and a null name is sent as an empty one;
                        // setPackage limits the intent to activities in the Gaode package.
                        intent.setData(Uri.parse("androidamap://route?sourceApplication=" + getString(R.string.app_name) + "&slat=" + latitude + "&slon=" + longitude + "&sname=我&dlat=" + endLatitude + "&dlon=" + endLongitude + "&dname=" + Uri.encode(locationName == null ? "" : locationName) + "&dev=0&t=3&style=0"));
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } else {
                        AppUtils.showShortToast("坐标转换异常");
                    }
                } else {
                    AppUtils.showShortToast(getString(R.string.share_qxzdt_02));
                }
                break;

            case R.id.aice_tengxun_rv:
                if (DeviceUtils.isPackageInstalled(this, "com.tencent.map")) {
                    String bd09ToGaode1 = convertBd09ToGcj02(latitude, longitude);//我的
                    String bd09ToGaode2 = convertBd09ToGcj02(endLatitude, endLongitude);//终点
                    if (!TextUtils.isEmpty(bd09ToGaode1) && bd09ToGaode1.contains(",") && !TextUtils.isEmpty(bd09ToGaode2) && bd09ToGaode2.contains(",")) {
                        latitude = Double.parseDouble(bd09ToGaode1.split(",")[0]);
                        longitude = Double.parseDouble(bd09ToGaode1.split(",")[1]);
                        endLatitude = Double.parseDouble(bd09ToGaode2.split(",")[0]);
                        endLongitude = Double.parseDouble(bd09ToGaode2.split(",")[1]);

                        // fromcoord and tocoord take latitude then longitude, while the encoded
                        // place name goes in the to parameter.
                        String keyWordAttach = "qqmap://map/routeplan?type=drive&from=我&fromcoord=" + latitude + "," + longitude + "&to=" + Uri.encode(locationName == null ? "" : locationName) + "&tocoord=" + endLatitude + "," + endLongitude;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(keyWordAttach));
                        intent.setPackage("com.tencent.map");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    } else {
                        AppUtils.showShortToast("坐标转换异常");
                    }
                } else {
                    AppUtils.showShortToast(getString(R.string.share_qxzdt_04));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; see initFromIntent.
        initFromIntent();
    }

    /**
     * @param gg_lat 百度经纬度
     * @param gg_lon 百度经纬度
     */
    public static String convertBd09ToGcj02(double gg_lat, double gg_lon) {
        // Shifts the point by 0.0065 in longitude and 0.006 in latitude, takes its radius and
        // angle with small sine and cosine corrections, then turns them back into latitude and
        // longitude joined as "lat,lng". Example: lat 0.006, lon 0.0065 gives x = y = 0, so z = 0
        // and theta = -0.000003, and the result is "-0.0,0.0" because zero times a negative sine
        // is -0.0.
        double x = gg_lon - 0.0065;
        double y = gg_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double gcj_lng = z * Math.cos(theta);
        double gcj_lat = z * Math.sin(theta);
        return gcj_lat + "," + gcj_lng;
    }


}
