/*
 * Hosts a service web page in a WebView with pull-to-refresh and lets page scripts call into the
 * app through an object registered as "android". init picks the URL: the "service_url" extra,
 * unless the intent data or that extra starts with tmbj, in which case its "method" query
 * parameter selects a URL built by ApiURL. A WebViewClient keeps navigation inside the view,
 * mirrors page state into the title bar and records each page in currentUrl. Each script callback
 * checks currentUrl against the service host before opening native screens.
 */
package com.zalmevio.client.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.ApiURL;
import com.zalmevio.client.ui.js.Webview4JSActivity;
import com.zalmevio.client.home.activity.JoinBusinessActivity;
import com.zalmevio.client.home.activity.UploadPhotoActivity;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.my.indent.MapNavigationActivity;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 服务页面加载
 */
public class ServiceWebViewActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.wv_service)
    protected WebView wv_service;
    @Bind(R.id.srl_service_wv)
    protected SwipeRefreshLayout srl_service_wv;
    @Bind(R.id.tv_goto_join_business)
    protected TextView tv_goto_join_business;

    /**
     * URL the screen opened with; it is also the host reference for isServicePage and the source
     * of the activityId sent to JoinBusinessActivity.
     */
    String service_url;
    /**
     * Latest URL the WebView began loading, seeded in init and updated in onPageStarted; it is
     * volatile because the JavascriptInterface methods read it, and WebView runs those on a
     * background thread rather than the UI thread.
     */
    private volatile String currentUrl = null;
    /**
     * Reused for each native screen launched from onBack or from the script callbacks.
     */
    private Intent intent;
    private Context mContext;

    public ServiceWebViewActivity() {
    }

    /*判断页面是否属于服务站点*/
    private boolean isServicePage(String url) {
        // Delegates to WebUrlLauncher.isSameHost with service_url as the reference, so every
        // bridge call is judged against the page the screen opened with, not against the page
        // currently shown.
        return WebUrlLauncher.isSameHost(url, service_url);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // addCarOfAndroid sends this same constant through MessageCenter; on receipt the
            // WebView steps back one page and the car brand screen opens with an empty bundle.
            case MessageStates.UIMessage.H5_ADD_CAR_CALLBACK:
                wv_service.goBack();
                Bundle carB = new Bundle();
                goTo(this, CarBrandActivity.class, carB);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_service_webview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initEvent() {
        srl_service_wv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the page unless its title is 完善信息 (complete
                // information), in which case no reload happens.
                if (!"完善信息".equals(wv_service.getTitle())) {
                    wv_service.reload();
                }
                // The spinner is stopped after 500 ms whether or not a reload happened;
                // onPageStarted and onReceivedError also stop it as soon as they fire.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srl_service_wv.setRefreshing(false);
                    }
                }, 500l);
            }
        });
    }

    private void init() {
        mContext = this;
        setWebViewTitle();
        // show_join defaults to false, so the join button stays hidden unless the caller asks for
        // it.
        boolean show_join = getIntent().getBooleanExtra("show_join", false);
        tv_goto_join_business.setVisibility(show_join ? View.VISIBLE : View.GONE);
        tv_goto_join_business.setOnClickListener(this);
        WebSettings settings = wv_service.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //添加android接口权限，用于h5方法调用android方法。
        wv_service.addJavascriptInterface(new TMBJJavaScriptInterface(this), "android");
        //加载原生应用方法
        service_url = getIntent().getStringExtra("service_url");
        // Intent data, when present, takes precedence over the service_url extra for the tmbj
        // check; otherwise the extra is parsed. Uri.parse rejects a null string, so a caller must
        // supply either data or that extra.
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = Uri.parse(service_url);
        }
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            // Only URIs beginning with tmbj are mapped. For example, one carrying method=baoyang
            // yields getH5Method("carservice", "baoyang", ...), while method=xiche yields
            // getH5Method("xiche", "", ...). An unknown or missing method leaves service_url as
            // passed in.
            if (uri.toString().startsWith("tmbj")) {
                String method = uri.getQueryParameter("method");
                if ("insIntro".equals(method)) {
                    // insIntro forwards the carId query parameter, or an empty string when it is
                    // absent.
                    service_url = ApiURL.getH5Method("insIntro", "", mContext, uri.getQueryParameter("carId") == null ? "" : uri.getQueryParameter("carId"));
                } else if ("xiche".equals(method)) {
                    service_url = ApiURL.getH5Method("xiche", "", mContext, "");
                } else if ("meirong".equals(method)) {
                    service_url = ApiURL.getH5Method("carservice", "meirong", mContext, "");
                } else if ("baoyang".equals(method)) {
                    service_url = ApiURL.getH5Method("carservice", "baoyang", mContext, "");
                } else if ("weixiu".equals(method)) {
                    service_url = ApiURL.getH5Method("carservice", "weixiu", mContext, "");
                } else if ("zhuanghuang".equals(method)) {
                    service_url = ApiURL.getH5Method("carservice", "zhuanghuang", mContext, "");
                } else if ("jiuyuan".equals(method)) {
                    service_url = ApiURL.getH5Method("jiuyuan", "", mContext, "");
                } else if ("xczuoye".equals(method)) {
                    service_url = ApiURL.getH5Method("carservice", "xczuoye", mContext, "");
                } else if ("limitAction".equals(method)) {
                    service_url = ApiURL.getH5Method("limitAction", "", mContext, "");
                }
            }
        }
        // Nothing loads when no URL was resolved; currentUrl is seeded here so isServicePage has a
        // value even before the first onPageStarted.
        if (!TextUtils.isEmpty(service_url)) {
            currentUrl = service_url;
            wv_service.loadUrl(service_url);
        }
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and reload the current page; every other URL is
                // loaded into this same WebView, so links never leave the app. Returning true
                // tells the WebView that the app handled the URL itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                } else {
                    wv_service.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only titles under 10 characters replace the bar title; a longer one keeps the
                // previous title.
                if (view.getTitle() != null && view.getTitle().length() < 10) {
                    setTitle(view.getTitle());
                }
                // The help icon shows only on the page titled 选择险种 (choose insurance type);
                // onRightClick then opens WebViewActivity with that title, which maps it to the
                // insurance help page.
                if ("选择险种".equals(view.getTitle())) {
                    setRightIconVisible(View.VISIBLE);
                    setRightIcon(R.mipmap.service_help);
                } else {
                    setRightIconVisible(View.GONE);
                }
                // The close button stays hidden while the URL contains insSelectCar and reappears
                // on any other page.
                if (url.contains("insSelectCar")) {
                    setCloseVisible(View.GONE);
                } else {
                    setCloseVisible(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Tracks every navigation, including those routed through
                // shouldOverrideUrlLoading, so the bridge checks follow the page being shown.
                currentUrl = url;
                // The base class's page status is set to 3 on each page start and to 2 on a load
                // error; in both cases the refresh spinner is stopped.
                setPageStatus(3);
                srl_service_wv.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                setPageStatus(2);
                srl_service_wv.setRefreshing(false);
            }
        };
        wv_service.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_goto_join_business:
                Bundle activityIdBundle = new Bundle();
                // activityId is the second piece after splitting service_url on '='. For example,
                // "...?a=7" gives "7", while "...?a=7&b=8" splits into three pieces and gives
                // "7&b". With no '=' the bundle goes out empty.
                String[] ids = service_url.split("\\=");
                if (ids != null && ids.length > 1) {
                    activityIdBundle.putString("activityId", ids[1]);
                }
                goTo(this, JoinBusinessActivity.class, activityIdBundle);
                break;
        }
    }

    @Override
    protected void onReload() {
        wv_service.reload();
    }

    @Override
    protected void onLeftClick() {
        onBack();
    }

    @Override
    protected void onRightClick() {
        // Opens WebViewActivity with title 选择险种, which that activity turns into the insurance help
        // page.
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择险种");
        WebViewTools.goTo(this, WebViewActivity.class, bundle);
    }

    /**
     * With history to go back to, the bar title decides the outcome: 确认车辆信息 (confirm vehicle info)
     * finishes the screen, 查看订单 (view order) switches to the insurance order list, and any other
     * page goes back one step. Without history the screen finishes.
     */
    private void onBack() {
        if (wv_service.canGoBack()) {
            if ("确认车辆信息".equals(getTitleName())) {
                finish();
            } else if ("查看订单".equals(getTitleName())) {
                intent = new Intent(mContext, Webview4JSActivity.class);
                intent.putExtra("shop", "车险订单");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                wv_service.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both SPUtils keys are set to null on every destroy, including when the activity is
        // recreated after a configuration change.
        SPUtils.setValue("h5_to_app_method", null);
        SPUtils.setValue("h5_to_app_data", null);
    }

    /**
     * 供javascript调用的交互接口类
     */
    final class TMBJJavaScriptInterface {

        /**
         * This activity, passed in from init; it shadows the outer mContext and is used to build
         * the launch intents.
         */
        private Context mContext;

        public TMBJJavaScriptInterface(Context mContxt) {
            this.mContext = mContxt;
        }

        /**
         * JavaScript passes longitude first, then latitude, then the site name. Like every bridge
         * method, this one silently returns unless currentUrl shares service_url's host.
         */
        @JavascriptInterface
        public void navigationByAndroid(String end_lon, String end_lat, String end_site) {
            if (!isServicePage(currentUrl)) {
                return;
            }
            intent = new Intent(mContext, MapNavigationActivity.class);
            intent.putExtra("service", "Navigation");
            intent.putExtra("location_name", end_site);
            // The start point is the car position read from SPUtils keys tmbj_car_latitude and
            // tmbj_car_longtitude. All four coordinates go through Double.parseDouble, which
            // throws on null or non-numeric text.
            intent.putExtra("location_latitude", Double.parseDouble(SPUtils.getString("tmbj_car_latitude")));
            intent.putExtra("location_longitude", Double.parseDouble(SPUtils.getString("tmbj_car_longtitude")));
            intent.putExtra("location_endlatitude", Double.parseDouble(end_lat));
            intent.putExtra("location_endlongitude", Double.parseDouble(end_lon));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @JavascriptInterface
        public void yuyueOfAndroid() {
            if (!isServicePage(currentUrl)) {
                return;
            }
            // Opens the order list with shop 服务订单 (service orders) and closes this screen;
            // cheXianOfAndroid and orderOfInsurance differ only in the shop label.
            intent = new Intent(mContext, Webview4JSActivity.class);
            intent.putExtra("shop", "服务订单");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @JavascriptInterface
        public void cheXianOfAndroid() {
            if (!isServicePage(currentUrl)) {
                return;
            }
            intent = new Intent(mContext, Webview4JSActivity.class);
            intent.putExtra("shop", "车险订单");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @JavascriptInterface
        public void addCarOfAndroid() {
            if (!isServicePage(currentUrl)) {
                return;
            }
            // Starts nothing directly; handleStateMessage above acts on this constant by going
            // back a page and opening CarBrandActivity.
            MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.H5_ADD_CAR_CALLBACK);
        }

        @JavascriptInterface
        public void orderOfInsurance() {
            if (!isServicePage(currentUrl)) {
                return;
            }
            intent = new Intent(mContext, Webview4JSActivity.class);
            intent.putExtra("shop", "商品订单");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @JavascriptInterface
        public void insuranceOrderOfAndroid(String orderNo) {
            if (!isServicePage(currentUrl)) {
                return;
            }
            // Hands the script's orderNo to UploadPhotoActivity, logging it before switching
            // screens and closing this one.
            intent = new Intent(mContext, UploadPhotoActivity.class);
            intent.putExtra("orderNo", orderNo);
            L.e("orderNo:" + orderNo);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
    }

}
