/*
 * Opens web URLs by link type: types 1 and 3 use an external browser, type 2 the in-app web view
 * screen, and any other type does nothing. Before opening, query parameters are appended from
 * stored preferences: user, car, location and city through appendUserParams, and platform, token,
 * version and device flag through appendDeviceParams. isSameHost compares two URLs' hosts
 * case-insensitively.
 */
package com.zalmevio.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalmevio.client.mvp.activity.webview.GenericWebViewActivity;

public class WebUrlLauncher {

    /**
     * 拼接用户参数后的URL
     */
    public static String appendUserParams(String url, Context context) {
        String selectCity = PreferenceUtils.getString(context, "select_city");
        if (TextUtils.isEmpty(selectCity)){
            // Falls back to the current city when no city was selected.
            selectCity = PreferenceUtils.getString(context, "current_city");
        }
        // With no '?' one is added and the first parameter still starts with '&', so a URL ending
        // in /p becomes /p?&carId=…; carId is skipped when the URL already contains "carId"
        // anywhere, and only the city and address values are URL-encoded.
        return url +
                (url.contains("?") ? "" : "?") +
                (url.contains("carId") ? "" : ("&carId=" + PreferenceUtils.getString(context, "default_car_id"))) +
                "&userId=" + PreferenceUtils.getString(context, "user_id") +
                "&lng=" + PreferenceUtils.getString(context, "longitude") +
                "&lat=" + PreferenceUtils.getString(context, "latitude") +
                "&cityName=" + Uri.encode(selectCity) +
                "&addr=" + Uri.encode(PreferenceUtils.getString(context, "user_detail_address"));
    }

    /**
     * 两个地址是否属于同一站点（主机相同，不分大小写）；任一为空时为否
     */
    public static boolean isSameHost(String url, String otherUrl) {
        if (url == null || otherUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as a relative path, gives false.
        return host != null && host.equalsIgnoreCase(Uri.parse(otherUrl).getHost());
    }

    /**
     * 不同类型Url的跳转，包括：内部webView、第三方浏览器界面
     */
    public static void openUrlByType(int urlType, String url, Activity activity) {
        switch (urlType) {
            case 1: // 通过第三方浏览器打开
            case 3: // 通过第三方浏览器打开
                // 重定向到第三方浏览器
                if (url.startsWith("http") && !url.contains("tmbj_token")) {
                    String encodedUrl = appendUserParams(url, activity);
                    url = appendDeviceParams(encodedUrl, activity);
                }
                openInBrowser(url , activity);
                break;
            case 2: // 通过内部webView打开
                // Only in-app URLs containing insIntro get the user parameters; device parameters
                // and the token are not added on this path.
                if (url.contains("insIntro")) {
                    url = appendUserParams(url, activity);
                }
                openWebView(url, activity);
                break;
            default:
                break;
        }
    }

    /**
     * 用内部webView打开页面
     */
    private static void openWebView(String url, Activity activity) {
        Intent webView = new Intent(activity, GenericWebViewActivity.class);
        webView.putExtra("web_url", url);
        // Goes through the shared launch helper so the web page opens with the same slide
        // animation as other screens.
        AppUtils.startActivityWithAnim(activity, webView);
    }

    public static String appendDeviceParams(String url, Context context) {
        // The '?' is added only when missing; after appendUserParams it is already there, so these
        // parameters continue with '&'. Location is sent as latitude and longitude joined by a
        // comma.
        return url + (url.contains("?") ? "" : "?") +
                "&type=android" +
                "&token=" + PreferenceUtils.getString(context, "token") +
                "&versionCode=" + DeviceUtils.getVersionCode(context) +
                "&tmbj-mobile-code=" + PreferenceUtils.getString(context, "phone_flag") +
                "&use_latAndlng=" + PreferenceUtils.getString(context, "latitude") + "," + PreferenceUtils.getString(context, "longitude") +
                "&tmbj_city_id=" + PreferenceUtils.getString(context, "user_city_id");
    }

    /**
     * 通过第三方浏览器打开URL
     */
    private static void openInBrowser(String url, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
