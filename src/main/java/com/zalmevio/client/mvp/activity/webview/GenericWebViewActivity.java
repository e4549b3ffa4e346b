/*
 * Shows web pages in a WebView inside a titled screen and connects them to native screens, shares
 * and stored values. onCreate calls initWebView, which configures the view, registers JsBridge as
 * the page object "android", picks the start URL and installs a client that tracks currentUrl,
 * page status and title-bar state; registerListeners then wires pull-to-refresh and RxBus
 * messages. Bridge methods act only while the current page is on the same host as startUrl. The
 * intent and shareListener fields are reused by title-bar clicks, bridge calls and activity
 * results.
 */
package com.zalmevio.client.mvp.activity.webview;

import android.app.Activity;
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

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.d.a.b_2;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.home.MapNavigationActivity;
import com.zalmevio.client.mvp.activity.home.UploadPhotoActivity;
import com.zalmevio.client.mvp.activity.indent.SimplePayActivity;
import com.zalmevio.client.mvp.activity.my.CarBrandActivity;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CarPayHelper;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.vino.tencent.QQ;
import com.vino.tencent.WX;

import java.util.ArrayList;
import java.util.List;

public class GenericWebViewActivity extends BaseTitleActivity{

    @Bind(R.id.wv_generic)
    protected WebView wv_service;

    @Bind(R.id.srl_generic_wv)
    protected SwipeRefreshLayout srl_service_wv;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.psl_generic_wv)
    PageStatusLayout psl_generic_wv;

    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished, which still runs
     * after a failed load, leaves the error view in place instead of showing content.
     */
    private boolean pageError;
    /*首个页面的地址与当前页面的地址*/
    private String startUrl;
    /**
     * Updated in onPageStarted for every navigation and read by the JsBridge methods, which page
     * scripts may call off the UI thread; volatile makes the latest value visible there.
     */
    private volatile String currentUrl = null;

    /*判断页面是否与首个页面属于同一站点*/
    private boolean isStartSite(String url) {
        // Every JsBridge method passes currentUrl here before acting; startUrl is only assigned
        // when initWebView finds a non-empty URL.
        return WebUrlLauncher.isSameHost(url, startUrl);
    }

    private Activity activity;

    /**
     * Shared scratch field: initWebView sets it to the launching intent, then title-bar clicks and
     * addCarOfAndroid overwrite it with intents for the screens they open, so code that needs the
     * launch extras calls getIntent() instead.
     */
    Intent intent;

    /**
     * Created anew for each shareToolByAndroid call and also handed to
     * Tencent.onActivityResultData, so a QQ result arriving through onActivityResult reaches the
     * listener of the latest share.
     */
    private ShareListener shareListener;

    // Restores the page content once a QQ share finishes, whatever its outcome (a WeChat share restores it once handed on)
    private class ShareListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            psl_generic_wv.showContent();
        }

        @Override
        public void onError(UiError uiError) {
            psl_generic_wv.showContent();
        }

        @Override
        public void onCancel() {
            psl_generic_wv.showContent();
        }
    }

    /**
     * Builds a new list on each call holding the same five strings in a fixed order;
     * onPageFinished, the 10004 message handler and statisticSignOfAndroid pass it to b_2.a with
     * 20 and "action_sign".
     */
    public static List<String> getSignTexts(){
        List<String> mStringList = new ArrayList<>();
        mStringList.add("进入签到活动页");
        mStringList.add("点击签到");
        mStringList.add("领券成功");
        mStringList.add("点击分享");
        mStringList.add("分享成功");
        return mStringList;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_generic_webview);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * Picks the action from the current page title, checked in order: the two exact titles and any
     * title containing the third string each open ShareActivity with their own shareCode. Every
     * other page, including a null title and the page given the help icon in onPageFinished, opens
     * LocalWebViewActivity with a fixed help page.
     */
    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        if("签到活动".equals(wv_service.getTitle())){
            intent = new Intent(activity, ShareActivity.class);
            intent.putExtra("shareCode", "QDHD");
            AppUtils.startActivityWithAnim(this, intent);
        } else if("擎天助".equals(wv_service.getTitle())){
            intent = new Intent(activity,ShareActivity.class);
            intent.putExtra("shareCode", "QTZJS");
            AppUtils.startActivityWithAnim(this, intent);
            b_2.a(this, "qtzInstro");
        } else if(wv_service.getTitle() != null && wv_service.getTitle().contains("车友圈")){
            intent = new Intent(activity,ShareActivity.class);
            intent.putExtra("shareCode", "QTZCYQ");
            AppUtils.startActivityWithAnim(this, intent);
            b_2.a(this, "carFriend");
        } else{
            Bundle mBundle = new Bundle();
            mBundle.putString("local_url", "https://wx5.autoapp.example/weixin/app/insuranceHelp");
            AppUtils.startActivityWithBundle(this, LocalWebViewActivity.class, mBundle);
        }
    }

    /**
     * The left second text, labelled in initWebView, finishes the screen at once, whatever the
     * WebView history.
     */
    @Override
    protected void onLeftSecondTextClick() {
        super.onLeftSecondTextClick();
        finish();
    }

    /**
     * Loads the icon as a bitmap with Glide and shares only from onResourceReady, so the share
     * happens after this method returns and only once the image is available. shareType goes
     * straight to WX.INSTANCE.share: 0 from the friend and pay paths, 1 from "pyq".
     */
    private void shareWeChat(final String icon, final String title, final String desc, final String url, final int shareType, final boolean isWxPay){
        LogUtils.logError("lihua", "icon:" + icon);
        // An empty or null icon falls back to a fixed logo image.
        String mUrl = TextUtils.isEmpty(icon)?"http://oss.autoapp.example/app-logo/cz.png":icon;
        Glide.with(activity).load(mUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                LogUtils.logError("lihua", "loadsuccess=======================");
                // Without an installed, API-supported WeChat client a toast is shown instead of
                // sharing.
                if(WX.api.isWXAppInstalled() && WX.api.isWXAppSupportAPI()){
                    String chatUrl = url;
                    // For pay requests the link gets device parameters and the launching intent's
                    // orderNo appended, e.g. url + device params + "&orderNo=A1" when launched
                    // with orderNo A1.
                    if(isWxPay){
                        chatUrl = WebUrlLauncher.appendDeviceParams(url,activity) + "&orderNo=" + getIntent().getStringExtra("orderNo");
                    }
                    WX.INSTANCE.share(title, desc, chatUrl, bitmap, shareType);
                }else{
                    AppUtils.showShortToast("请先安装最新版微信客户端");
                }
            }
        });

    }

    /**
     * Called by onPageFinished to show or hide the title bar's close control.
     */
    protected void setCloseVisible(int visibility){
        gtl_base.setCloseVisible(visibility);
    }

    /**
     * Runs after initWebView; the RxBus subscription is kept in loadSubscription.
     */
    private void registerListeners(){
        srl_service_wv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads every page except the one with this exact title.
                // initWebView disables the refresh layout when it loads a start URL, so this fires
                // only while the layout is enabled.
                if(!"完善信息".equals(wv_service.getTitle())){
                    wv_service.reload();
                }
            }
        });
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object event) {
                // Only Message events with two codes are handled: 10014 reloads the page, and
                // 10004 calls the page's shareTicketCallBack script with 'Android' and then b_2.a
                // with the sign texts; anything else is ignored.
                if (event instanceof Message) {
                    switch (((Message) event).what) {
                        case 10014:
                            wv_service.reload();
                            break;
                        case 10004:
                            wv_service.loadUrl("javascript:shareTicketCallBack('Android')");
                            b_2.a(GenericWebViewActivity.this, GenericWebViewActivity.getSignTexts(), 20, "action_sign");
                            break;
                    }
                }
            }
        });
    }

    private void initWebView(){
        // Set first because shareWeChat, the title-bar click and the client callbacks all use it.
        activity = this;
        setLeftText("返回");
        setLeftSecondText("关闭");
        WebSettings settings = wv_service.getSettings();
        // JavaScript must stay enabled for the "android" bridge to be reachable; LOAD_NO_CACHE
        // makes each load go to the network.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_service.addJavascriptInterface(new JsBridge(this), "android");
        intent = getIntent();
        String url = intent.getStringExtra("web_url");
        // A VIEW intent whose data has method=buyInsurance overrides the web_url extra: its carId
        // builds the insurance intro URL, which then gets user and then device parameters
        // appended, e.g. carId=7 gives an insIntro?carId=7 URL plus those parameters.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && "buyInsurance".equals(uri.getQueryParameter("method"))) {
                String insuranceUrl = "https://wx5.autoapp.example/weixin/app/insIntro?carId=" + uri.getQueryParameter("carId");
                url = WebUrlLauncher.appendDeviceParams(WebUrlLauncher.appendUserParams(insuranceUrl,activity),activity);
            }
        }
        LogUtils.logError("lihua", "web_url:" + url);
        // With no URL nothing is loaded, startUrl stays null and the refresh layout stays enabled.
        if(!TextUtils.isEmpty(url)){
            srl_service_wv.setEnabled(false);
            startUrl = url;
            currentUrl = url;
            wv_service.loadUrl(url);
        }
        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if(!pageError){
                    psl_generic_wv.showContent();
                }
                // Titles of 10 characters or more leave the previous centre title in place, e.g. a
                // 12-character title is not shown.
                if(webView.getTitle() != null && webView.getTitle().length()<10){
                    setTitleCenter(webView.getTitle());
                }
                // Right icon by title: a help icon for the first title, a share icon plus a b_2.a
                // call for the sign page, a share icon without changing visibility for the other
                // two share pages, and hidden for everything else.
                if("选择险种".equals(webView.getTitle())){
                    setRightIconVisible(View.VISIBLE);
                    setRightIcon(R.mipmap.icon_help_black);
                } else if ("签到活动".equals(webView.getTitle())){
                    setRightIconVisible(View.VISIBLE);
                    setRightIcon(R.mipmap.icon_share);
                    b_2.a(GenericWebViewActivity.this, GenericWebViewActivity.getSignTexts(), 20, "action_sign");
                } else if ("擎天助".equals(webView.getTitle()) || webView.getTitle() != null && webView.getTitle().contains("车友圈")){
                    setRightIcon(R.mipmap.icon_share);
                } else {
                    setRightIconVisible(View.GONE);
                }
                // The close button shows only when there is history to go back to and the URL does
                // not contain insSelectCar.
                if(!s.contains("insSelectCar") && webView.canGoBack()){
                    setCloseVisible(View.VISIBLE);
                } else {
                    setCloseVisible(View.GONE);
                }
                srl_service_wv.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // currentUrl follows each page start, so bridge checks use the page being loaded
                // rather than startUrl.
                currentUrl = s;
                pageError = false;
                psl_generic_wv.showLoading();
                srl_service_wv.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                pageError = true;
                // The retry handler reloads the failed page.
                psl_generic_wv.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wv_service.reload();
                    }
                });
                srl_service_wv.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.logError("lihua", "url:" + s);
                // Any URL starting with http, https included, stays in this view; other schemes go
                // to WebUrlLauncher.openUrlByType with type 1.
                if(s.startsWith("http")){
                    wv_service.loadUrl(s);
                } else{
                    WebUrlLauncher.openUrlByType(1, s, activity);
                }
                // Returning true tells the WebView the load was handled here, so it never
                // navigates on its own.
                return true;
            }
        };
        wv_service.setWebViewClient(webViewClient);
    }

    // Methods exposed to page scripts as the "android" object
    final class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getCityId(){
            if(!isStartSite(currentUrl)){
                return null;
            }
            return PreferenceUtils.getString(context, "user_city_id");
        }

        @JavascriptInterface
        public String getMobileCode(){
            if(!isStartSite(currentUrl)){
                return null;
            }
            String imei = null;
            // Any exception from DeviceUtils.getDeviceUniqueId is caught and printed, and the page
            // then gets null.
            try{
                imei = DeviceUtils.getDeviceUniqueId(context);
            }catch (Exception e){
                e.printStackTrace();
            }
            return imei;
        }

        @JavascriptInterface
        public String getAccessToken(){
            if(!isStartSite(currentUrl)){
                return null;
            }
            return PreferenceUtils.getString(context, "token");
        }

        @JavascriptInterface
        public String getVersionCode(){
            if(!isStartSite(currentUrl)){
                return null;
            }
            return DeviceUtils.getVersionCode(context);
        }

        @JavascriptInterface
        public void carNJOrderByAndroid(String carNJSeriesId, String carId, String carNJEngineId, double carNJVolume, double carNJPrice){
            if(!isStartSite(currentUrl)){
                return;
            }
            CarPayHelper.getInstance().pay(GenericWebViewActivity.this, carNJSeriesId, carNJPrice, carNJEngineId, carId, null,true);
        }

        @JavascriptInterface
        public void addCarOfAndroid(){
            if(!isStartSite(currentUrl)){
                return;
            }
            AppUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    // Steps the WebView back one page before opening CarBrandActivity with is_add
                    // set to true.
                    wv_service.goBack();
                    intent = new Intent(GenericWebViewActivity.this, CarBrandActivity.class);
                    intent.putExtra("is_add",true);
                    AppUtils.startActivityWithAnim(GenericWebViewActivity.this, intent);
                }
            });
        }

        @JavascriptInterface
        public void navigationByAndroid(String longitude, String latitude,String address){
            if(!isStartSite(currentUrl)){
                return;
            }
            Intent intent = new Intent(context, MapNavigationActivity.class);
            intent.putExtra("service","Navigation");
            intent.putExtra("location_name",address);
            // Start coordinates come from stored preferences and are added only when a latitude
            // has been saved; the destination always comes from the page's arguments, where the
            // first is longitude and the second latitude.
            if(!TextUtils.isEmpty(PreferenceUtils.getString(context, "latitude"))){
                intent.putExtra("location_latitude",Double.parseDouble(PreferenceUtils.getString(context, "latitude")));
                intent.putExtra("location_longitude",Double.parseDouble(PreferenceUtils.getString(context, "longitude")));
            }
            intent.putExtra("location_endlatitude",Double.parseDouble(latitude));
            intent.putExtra("location_endlongitude",Double.parseDouble(longitude));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @JavascriptInterface
        public void statisticSignOfAndroid(String statisticId){
            if(!isStartSite(currentUrl)){
                return;
            }
            // Only ids "1" and "3" call b_2.a with the sign texts; null, empty or other ids do
            // nothing.
            if(!TextUtils.isEmpty(statisticId)){
                if("1".equals(statisticId)){
                    b_2.a(GenericWebViewActivity.this, GenericWebViewActivity.getSignTexts(), 20, "action_sign");
                }else if("3".equals(statisticId)){
                    b_2.a(GenericWebViewActivity.this, GenericWebViewActivity.getSignTexts(), 20, "action_sign");
                }
            }
        }

        @JavascriptInterface
        public void wxPayForFriendByAndroid(final String icon,final String url,final String title, final String desc){
            if(!isStartSite(currentUrl)){
                return;
            }
            AppUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    // Share type 0 with isWxPay set, so the shared link carries the launching
                    // intent's orderNo.
                    shareWeChat(icon,title,desc,url,0,true);
                    b_2.a(context, "wxPayForFriend");
                }
            });
        }

        @JavascriptInterface
        public void shareToolByAndroid(final String type, final String icon, final String url, final String title, final String desc){
            if(!isStartSite(currentUrl)){
                return;
            }
            b_2.a(context, "shareGift");
            AppUtils.postTask(new Runnable() {
                @Override
                public void run() {
                    // Shows loading for the share. WeChat cases switch back to content right after
                    // shareWeChat returns, while its image may still be loading, whereas QQ cases
                    // keep loading until ShareListener gets a callback; a type matching none of
                    // the four cases shares nothing.
                    psl_generic_wv.showLoading();
                    String mIcon = icon;
                    if(TextUtils.isEmpty(icon)){
                        mIcon = "http://oss.autoapp.example/app-logo/cz.png";
                    }
                    shareListener = new ShareListener();
                    switch (type){
                        case "wxhy":
                            shareWeChat(mIcon,title,desc,url,0,false);
                            psl_generic_wv.showContent();
                            break;
                        case "pyq":
                            shareWeChat(mIcon,title,desc,url,1,false);
                            psl_generic_wv.showContent();
                            break;
                        case "qqhy":
                            QQ.INSTANCE.shareToQFriend(GenericWebViewActivity.this, title, desc, mIcon, url, shareListener);
                            break;
                        case "qqkj":
                            QQ.INSTANCE.shareToQZone(GenericWebViewActivity.this, title, desc, mIcon, url, shareListener);

                            break;
                    }
                }
            });
        }

        @JavascriptInterface
        public void signActivityByAndroid(String title, String content, String type, String url){
            if(!isStartSite(currentUrl)){
                return;
            }
            // Opens the same ShareActivity with shareCode QDHD that the title-bar icon opens on
            // the sign page.
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra("shareCode", "QDHD");
            AppUtils.startActivityWithAnim(GenericWebViewActivity.this, intent);
        }

        @JavascriptInterface
        public void insuranceOrderOfAndroid(String orderNo){
            if(!isStartSite(currentUrl)){
                return;
            }
            // Opens UploadPhotoActivity for the order with toDetail set, then finishes this screen
            // so back does not return to the web page.
            Intent intent = new Intent(context, UploadPhotoActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("toDetail",true);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            GenericWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public String getLngAndLat(){
            if(!isStartSite(currentUrl)){
                return null;
            }
            // Joins the stored values as "longitude,latitude", e.g. "120.1,30.2".
            return PreferenceUtils.getString(context, "longitude") + "," + PreferenceUtils.getString(context, "latitude");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the QQ SDK can report the share outcome to shareListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
    }

    @Override
    public void onBackPressed() {
        // With an orderNo extra, back opens SimplePayActivity for that order and then closes this
        // screen; otherwise back steps through the WebView history, and the screen closes only
        // when there is none.
        String orderNo = getIntent().getStringExtra("orderNo");
        if(!TextUtils.isEmpty(orderNo)){
            Intent detailIntent = new Intent(this, SimplePayActivity.class);
            detailIntent.putExtra("orderNo", orderNo);
            AppUtils.startActivityWithAnim(this, detailIntent);
            super.onBackPressed();
        } else if (wv_service.canGoBack()){
            wv_service.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initWebView runs before registerListeners, so the refresh and bus handlers attach to a
        // configured view that may already be loading.
        initWebView();
        registerListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity has been torn down.
        wv_service.destroy();
    }
}
