/*
 * Hosts a WebView that loads a per-user service page and passes it the device's location. A Baidu
 * LocationClient, started in onCreateView, writes shared address and coordinate fields; each time
 * a page on the service host finishes loading, those values go to the page's
 * getLocationBackByAndroid JavaScript function. The page can call back through the "android"
 * JavaScript interface to open navigation or another web activity, but only while currentUrl is on
 * the service host. Back and reload requests arrive as numeric messages in handleStateMessage,
 * where back walks WebView history and, once history is empty, needs a second press within two
 * seconds.
 */
package com.zalmevio.client.ui.car_service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.ui.home.MapNavigationActivity;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.config.MessageStates;

import java.util.Timer;
import java.util.TimerTask;

public class ServiceFragment extends BaseFragment {

    private WebView service_wv;
    /**
     * True only during the two seconds after a back press that found no WebView history.
     */
    private boolean flagInExit;
    private Timer tExit = null;

    /**
     * Stays empty until onCreateView builds it, and isServicePage compares hosts against it.
     */
    String service_url = "";
    /*当前页面的地址*/
    private volatile String currentUrl = null;
    //    定位
    public LocationClient client = null;
    public MyLocationListener mListener = new MyLocationListener();

    /**
     * "TMBJ-NULL" and -1 mean no fix has arrived yet, and the page and navigation receive these
     * values until the listener overwrites them.
     */
    String address = "TMBJ-NULL";//地址
    double Latitude = -1;//本地纬度
    double Longitude = -1;//本地经度
    Intent intent=null;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // Back request: step back in WebView history if possible, otherwise run the
            // double-press exit check.
            case 536870934:
                if (service_wv.canGoBack()) {
                    service_wv.goBack();
                } else {
                    onBackPress();
                }
                break;
            case 536870935:
                // Reload builds the URL again with the current user id but leaves service_url as
                // it was set in onCreateView.
                service_wv.loadUrl("http://wx.carservice.example/weixin/service/app?userId=" + ClientConfig.getString("user_id") + "&type=Android");
                break;
        }
    }

    private void onBackPress() {
        // Example: a press at 0 s shows the toast and arms the flag, so a press at 1.5 s sends the
        // message, while a press at 2.5 s finds the flag cleared and shows the toast again.
        if (flagInExit) {
            MessageCenter.getInstance().sendEmptyMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS);
        } else {
            showToast(getString(R.string.exit_tip));
            flagInExit = true;
            // A new Timer is created for every first press, and its task clears the flag after
            // 2000 ms.
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    flagInExit = false;
                }
            }, 2000);
        }
    }

    /*判断页面是否属于服务站点*/
    private boolean isServicePage(String url) {
        return WebUrlLauncher.isSameHost(url, service_url);
    }

    /*转义后放入JS单引号字符串*/
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first. Done later, they would also double the backslashes just
        // added before quotes, so a'b would become a\\'b and end the JS string early instead of
        // giving a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_service, null);

        service_wv = (WebView) rootView.findViewById(R.id.service_wv);

        // Location starts before the page loads so a fix may already exist by onPageFinished, but
        // the sentinel values can still be what the page receives.
        initGetLocation();

        WebSettings settings = service_wv.getSettings();
//        设置支持javascript
        settings.setJavaScriptEnabled(true);
//        启用DOM存储
        settings.setDomStorageEnabled(true);
        //设置application catch 的大小
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        //设置缓存路径
        String appCachePath = getActivity().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        //通过addJavascriptInterface()将Java对象映射到JS对象
        //参数1：Java对象
        //参数2：Javascript对象名
        service_wv.addJavascriptInterface(new TMBJJavaScriptInterface(getActivity()), "android");
//加载地址
        service_url = "http://wx.carservice.example/weixin/service/app?userId=" + ClientConfig.getString("user_id") + "&type=Android";
        // Set before loading so the JavaScript interface checks pass for the first page.
        currentUrl = service_url;
        service_wv.loadUrl(service_url);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Sent on every intercepted navigation, before the URL is looked at.
                MessageCenter.getInstance().sendEmptyMessage(536870932);
                // tel: links open the dialer and then reload the current page. Any other URL loads
                // in this WebView, and returning true stops the WebView from handling the link
                // itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                } else {
                    service_wv.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isServicePage(url)) {
                    // Values are joined into a javascript: URL as text. With no fix yet the call
                    // is getLocationBackByAndroid('-1.0','-1.0','TMBJ-NULL'), and a null address
                    // gives the text null.
                    view.loadUrl("javascript:getLocationBackByAndroid('" + Longitude+ "','" + Latitude + "','" + escapeJs(address) + "')");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Read from the JavaScript interface methods, which the WebView calls off the main
                // thread, so the field is volatile.
                currentUrl = url;
                // Exact string match, so only the original service URL sends this message, not
                // other pages on the same host.
                if (service_url.equals(url)) {
                    MessageCenter.getInstance().sendEmptyMessage(536870933);
                }
            }
        };
        service_wv.setWebViewClient(webViewClient);

        return rootView;
    }

    /*初始化定位信息*/
    private void initGetLocation() {
//        新建实例
        client = new LocationClient(getActivity());
//        定位请求回调函数.这里注册定位请求回调监听.
        client.registerLocationListener(mListener);
        // Options must be set before start(), which begins requests every 5000 ms.
        setLocationOption();
//        开始定位
        client.start();
    }

    //    封装定位结果实体类实例化然后设置参数
    private void setLocationOption() {
        LocationClientOption locOption = new LocationClientOption();
        LocationClientOption.LocationMode mode = LocationClientOption.LocationMode.Hight_Accuracy;//高精度模式
        locOption.setLocationMode(mode);
//    bd09ll：百度经纬度坐标
        locOption.setCoorType("bd09ll");

        int span = 5000;//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        locOption.setScanSpan(span);
        locOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        locOption.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        locOption.setOpenGps(false);//可选，默认false,设置是否使用gps

        client.setLocOption(locOption);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreateView never ran, and stop() is the only place the repeating requests end.
        if (client != null) {
            //注销定位监听
            client.unRegisterLocationListener(mListener);
            client.stop();
        }
    }

    //    定位请求回调函数
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
             /* 获取当前位置的地址 */
            address = location.getAddrStr();
            /* 获取经纬度 */
            Latitude = location.getLatitude();
            Longitude = location.getLongitude();
            // Every result overwrites the fields. The listener is removed after the first result
            // with a non-empty address and both coordinates not -1, although the client keeps
            // running until onDestroy.
            if (!TextUtils.isEmpty(address) && Latitude != -1 && Longitude != -1) {
                client.unRegisterLocationListener(mListener);//注销掉监听
            }
        }
    }

    final class TMBJJavaScriptInterface {

        /** Instantiate the interface and set the context */
        public TMBJJavaScriptInterface(Context mContxt) {
            mContext = mContxt;
        }

        /** Start navigation from the current location to the given point */
        @JavascriptInterface
        public void navigationByAndroid(String lng, String lat) {
            // Calls from pages off the service host return with no effect.
            if (!isServicePage(currentUrl)) {
                return;
            }
            // Each call replaces the intent field.
            intent=new Intent(getActivity(), MapNavigationActivity.class);
            intent.putExtra("service","Navigation");
            intent.putExtra("location_name",address);
            intent.putExtra("location_latitude",Latitude);
            intent.putExtra("location_longitude",Longitude);
            // Double.parseDouble throws on null or non-numeric text, and then no activity starts.
            intent.putExtra("location_endlatitude", Double.parseDouble(lat));
            intent.putExtra("location_endlongitude",Double.parseDouble(lng));
            startActivity(intent);

        }

        @JavascriptInterface
        public void yuyueOfAndroid() {
            if (!isServicePage(currentUrl)) {
                return;
            }
            // Opens Webview4JSActivity with no extras.
            intent=new Intent(getActivity(),Webview4JSActivity.class);
            startActivity(intent);
        }

        private Context mContext;
    }
}
