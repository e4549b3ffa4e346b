/*
 * Hosts a remote service web page in a WebView and lets that page start in-app map navigation from
 * the device's current position. init wires the toolbar buttons and starts Baidu location updates,
 * which fill the shared Latitude, Longitude and address fields. It then enables JavaScript,
 * exposes a bridge object to pages under the name android, and loads the start URL, whose host
 * becomes homeHost. The WebViewClient records each page's host in currentPageHost as loading
 * starts. The bridge acts only while that host equals homeHost, and onDestroy stops the location
 * client.
 */
package com.zalmevio.client.ui.js;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.ui.home.MapNavigationActivity;

public class Webview4JSActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.iv_webview_js_back)
	private ImageView iv_webview_js_back;
	@ViewInject(R.id.tv_webview_js_back)
	private TextView tv_webview_js_back;
	@ViewInject(R.id.tv_webview_js_close)
	private TextView tv_webview_js_close;
	@ViewInject(R.id.webview_js)
	private WebView webview_js;
	@ViewInject(R.id.tv_webview_js_title)
	private TextView tv_webview_js_title;

	/**
	 * Created in initGetLocation and null before it, which is why onDestroy checks it before
	 * stopping.
	 */
	public LocationClient client = null;
	public MyLocationListener mListener = new MyLocationListener();
	/**
	 * Overwritten by every navigationByAndroid call and holds only the last navigation request.
	 */
	Intent intent = null;
	/*** 位置纬度 */
	double Latitude = -1;
	/*** 位置经度 */
	double Longitude = -1;
	/**
	 * Placeholder until the first fix; onReceiveLocation overwrites address, Latitude and
	 * Longitude on every fix, and -1 for a coordinate means no fix yet.
	 */
	String address = "TMBJ-NULL";
	/*** 服务页面所在的主机 */
	private String homeHost = null;
	/*** 当前加载页面所在的主机 */
	private volatile String currentPageHost = null;

	/**
	 * Case-insensitive host match; false whenever either host is null, for example before the
	 * first onPageStarted.
	 */
	private boolean isOnHomeHost() {
		// Reads the volatile field once: bridge calls run on the WebView's JavaScript thread while
		// onPageStarted writes the field on the UI thread.
		String host = currentPageHost;
		return homeHost != null && host != null
				&& homeHost.equalsIgnoreCase(host);
	}

	/**
	 * The listener is registered and the options set before start(), so the first fix is already
	 * delivered to mListener with these options.
	 */
	private void initGetLocation() {
		client = new LocationClient(this);
		client.registerLocationListener(mListener);
		setLocationOption();
		client.start();
	}

	private void setLocationOption() {
		LocationClientOption locOption = new LocationClientOption();
		// 设置定位模式
		locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置坐标类型
		locOption.setCoorType("bd09ll");
		// 默认高精度，设置定位间隔,单位毫秒,默认为0，即只定位1次,需设置3000以上是实时定位
		locOption.setScanSpan(5000);
		// 设置返回地址信息，默认为false
		locOption.setIsNeedAddress(true);
		// 返回设备方向
		locOption.setNeedDeviceDirect(true);
		// 不打开GPS
		locOption.setOpenGps(false);
		// Applied before client.start() in initGetLocation.
		client.setLocOption(locOption);
	}

	/** 定位回调监听 */
	public class MyLocationListener implements BDLocationListener {
		/**
		 * Once a fix has a non-empty address and neither coordinate is -1, the listener is removed
		 * and the fields freeze. A fix with an empty address keeps listening every 5000 ms. The
		 * client keeps running until onDestroy.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			address = location.getAddrStr();
			Latitude = location.getLatitude();
			Longitude = location.getLongitude();
			if (!TextUtils.isEmpty(address) && Latitude != -1
					&& Longitude != -1) {
				client.unRegisterLocationListener(mListener);
			}
		}
	}

	private void init() {
		iv_webview_js_back.setOnClickListener(this);
		tv_webview_js_back.setOnClickListener(this);
		tv_webview_js_close.setOnClickListener(this);
		/** ======获取当前位置============= */
		initGetLocation();
		WebSettings settings = webview_js.getSettings();
		settings.setJavaScriptEnabled(true);// 让我们的webview支持js
		settings.setDomStorageEnabled(true);// 响应js的内存缓存
		settings.setSupportZoom(true);// 支持手势缩放
		settings.setBuiltInZoomControls(true);// 开启手势缩放控件
		// 单列显示
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);// 加载完成以后 会以最适合的比例显示
		// Every page loaded here can see this bridge, so the host check inside navigationByAndroid
		// is what limits its use.
		webview_js.addJavascriptInterface(new TMBJJavaScriptInterface(this),
				"android");// 在这个webview做一个TMBJJavaScriptInterface的映射 (1类的对象 2js中的名称)
		// 用webview 显示响应的界面
		String startUrl = "http://wx.service.example/weixin/service/orderApp?userId="
				+ ClientConfig.getString("user_id")+"&type="+"Android";
		// For the start URL this is wx.service.example; only pages on that host may trigger
		// navigation.
		homeHost = Uri.parse(startUrl).getHost();
		webview_js.loadUrl(startUrl);
		webview_js.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Set before the new page's scripts run, so a bridge call always sees the host of
				// the page that is loading.
				currentPageHost = url == null ? null : Uri.parse(url).getHost();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// tel links open the dialer rather than calling directly, and the WebView reloads
				// its page. Every other URL loads in this same WebView. Returning true tells the
				// WebView the app has already handled the URL.
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse(url));
					startActivity(intent);
					view.reload();
				} else {
					webview_js.loadUrl(url);
				}
				return true; // 由当前webView自己加载url
			}
		});
		webview_js.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Mirrors each page's title into the toolbar.
				tv_webview_js_title.setText(title);
			}
		});
	}

	final class TMBJJavaScriptInterface {
		private Context mContext;

		public TMBJJavaScriptInterface(Context mContxt) {
			mContext = mContxt;
		}

		@JavascriptInterface
		public void navigationByAndroid(String lng, String lat) {
			if (!isOnHomeHost()) {
				return;
			}
			intent = new Intent(Webview4JSActivity.this, MapNavigationActivity.class);
			intent.putExtra("location_name", address);
			intent.putExtra("location_latitude", Latitude);
			intent.putExtra("location_longitude", Longitude);
			intent.putExtra("location_endlatitude", Double.parseDouble(lat));
			intent.putExtra("location_endlongitude",Double.parseDouble(lng));
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_js);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		// Both back controls share webviewBack; close always leaves the screen, skipping WebView
		// history.
		switch (v.getId()) {
		// 上一页
		case R.id.iv_webview_js_back:
			webviewBack();
			break;
		// 上一页
		case R.id.tv_webview_js_back:
			webviewBack();
			break;
		// 退出webview界面
		case R.id.tv_webview_js_close:
			finish();
			// 发送界面关闭消息
			MessageCenter.getInstance().sendEmptyMessage(536870935);
			overridePendingTransition(R.anim.pull_left_in, R.anim.pull_left_out);
			break;
		}
	}

	/**
	 * Steps back one page in WebView history; only when none is left does it finish and post the
	 * close message, so system back and the toolbar back behave alike.
	 */
	private void webviewBack() {
		// 会判断当前 webview是否又能上一页
		if (webview_js.canGoBack()) {
			webview_js.goBack();
		} else {
			// 关闭当前界面
			finish();
			MessageCenter.getInstance().sendEmptyMessage(536870935);
			overridePendingTransition(R.anim.pull_left_in, R.anim.pull_left_out);
		}
	}

	@Override
	public void onBackPressed() {
		// 当返回按钮被点击是 重写WEBVIEW按钮的返回上一页 是否能返回上一页 下面代码就能实现
		webviewBack();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		/*** 注销定位监听 */
		if (client != null) {
			// Removes the listener again in case no complete fix ever arrived, then stops location
			// updates.
			client.unRegisterLocationListener(mListener);
			client.stop();
		}
	}
}
