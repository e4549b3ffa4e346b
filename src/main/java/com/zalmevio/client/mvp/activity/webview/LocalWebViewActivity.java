/*
 * Shows a web page in an in-app WebView, taking its address from the intent extras or from the
 * query of the intent's data URI. onCreate sets up the WebView, then loadPage reads the address,
 * shows the bottom menu only for the install page and loads the page with webViewClient. The
 * client hands tmbj links to WebUrlLauncher, loads all other links in place and copies short
 * titles to the title bar. The menu buttons toggle the flashlight or open MainActivity. Back steps
 * through web history first.
 */
package com.zalmevio.client.mvp.activity.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CodeUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.flashlight.FlashLightHelper;
import com.zalmevio.client.view.layout.GenericTitleLayout;

public class LocalWebViewActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.ll_menu)
    LinearLayout ll_menu;
    @Bind(R.id.btn_menu_openLight)
    Button btn_menu_openLight;
    @Bind(R.id.btn_menu_carState)
    Button btn_menu_carState;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.wb_protocol)
    WebView wb_protocol;

    /**
     * Created on the first light-button click and dropped on the next click or in onDestroy, so a
     * non-null value means the next click takes the turn-off branch.
     */
    FlashLightHelper flashHelper = null;//闪光灯管理
    String carId; // 传过来的车辆信息

    /**
     * Filled from the data URI's method query parameter. It stays "" when there is no data URI,
     * and may become null when the parameter is missing, which TextUtils.isEmpty treats as empty.
     */
    String method = "";
    String localUrl = null; // URL地址
    /**
     * Read from the query parameter spelled sourse; a non-empty value stops onBackPressed from
     * calling gotoMainActivity.
     */
    String source = ""; // 跳转来的渠道



    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links starting with tmbj go to WebUrlLauncher with type 1, and all others are loaded
            // into the same WebView. Returning true in both cases keeps the WebView from loading
            // the URL on its own.
            if (url != null && url.startsWith("tmbj")) {
                WebUrlLauncher.openUrlByType(1, url, LocalWebViewActivity.this);
            } else { //其他链接在当前页面中加载
                wb_protocol.loadUrl(url);
            }
            return true; // 返回true，由应用自行处理该链接
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Only titles shorter than 20 characters reach the title bar; a 25-character title
            // leaves the previous one shown.
            if (webView.getTitle() != null && webView.getTitle().length() < 20) {
                setTitleCenter(webView.getTitle());
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_local_webview);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        // The current page title picks the share code: exactly 擎天助 gives QTZJS, any title
        // containing 车友圈 gives QTZCYQ, and any other title does nothing.
        if ("擎天助".equals(wb_protocol.getTitle())) {
            Intent intent = new Intent(LocalWebViewActivity.this, ShareActivity.class);
            intent.putExtra("shareCode", "QTZJS");
            AppUtils.startActivityWithAnim(LocalWebViewActivity.this, intent);
        }
        else if (wb_protocol.getTitle() != null && wb_protocol.getTitle().contains("车友圈")) {
            Intent intent = new Intent(LocalWebViewActivity.this, ShareActivity.class);
            intent.putExtra("shareCode", "QTZCYQ");
            AppUtils.startActivityWithAnim(LocalWebViewActivity.this, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is used up first. Only when none is left does the activity close, calling
        // gotoMainActivity first if the intent carried a method but no source.
        if (wb_protocol.canGoBack()) {
            wb_protocol.goBack();
        } else {
            if(!TextUtils.isEmpty(method) && TextUtils.isEmpty(source)){
                gotoMainActivity();
            }
            finish();
        }
    }

    /**
     * 读取地址，设置菜单并加载页面
     */
    private void loadPage() {
        Bundle bundle = getIntent().getExtras();
        readLocalUrl(bundle);
        // A contains check, so the install page matches with any suffix or query. This branch is
        // reached only with a URL taken from the extras, so bundle is non-null below.
        if (localUrl != null && localUrl.contains("https://wx5.service.example/weixin/app/v2/1/installBox")) { //连接安装盒子的显示   按钮
            ll_menu.setVisibility(View.VISIBLE);
            String deviceModel = bundle.getString("deviceModel");
            carId = bundle.getString("carId");
            String mileage = bundle.getString("mileage");
            // 判斷行車里程是否存在
            boolean hasQ2Prefix = false;

            if (!TextUtils.isEmpty(deviceModel)) {
                hasQ2Prefix=CodeUtils.hasQ2Prefix(deviceModel);
            }

            // Message 10001 is posted on RxBus only when deviceModel is non-empty, CodeUtils finds
            // the Q2 prefix and mileage is empty.
            if (!TextUtils.isEmpty(deviceModel) && hasQ2Prefix && TextUtils.isEmpty(mileage)) {
                Message msg = Message.obtain();
                msg.what = 10001;
                RxBus.getInstance().send(msg);
            }
        } else {
            ll_menu.setVisibility(View.GONE);
        }

        wb_protocol.loadUrl(localUrl);
        wb_protocol.setWebViewClient(webViewClient);
    }

    private void readLocalUrl(Bundle bundle){

        // 获取bundle 信息
        if (null != bundle ) {
            // Extras are read first, so a data URI with method OBDInfo overrides the extras URL;
            // with neither, localUrl stays null.
            localUrl = bundle.getString("local_url");
        }

        // 获取Uri Data Url地址
        Uri data = getIntent().getData();
        if (null != data ) {
            method = data.getQueryParameter("method");
            source = data.getQueryParameter("sourse");
            if("OBDInfo".equals(method)){ // 如果是OBD信息（QTZ详情）
                localUrl = "https://wx5.service.example/weixin/app/v2/0/qtzInstro"; // URL
                setRightIcon(R.mipmap.icon_share); // 设置右侧分享图标
            }
        }
    }

    /**
     * 绑定
     */
    private void bindClickListeners() {
        // Both buttons share this activity as their listener; onClick tells them apart by view id.
        btn_menu_openLight.setOnClickListener(LocalWebViewActivity.this);
        btn_menu_carState.setOnClickListener(LocalWebViewActivity.this);
    }

    /**
     * 配置 WebSettings
     */
    private void configureWebSettings() {

        WebSettings webSettings = wb_protocol.getSettings();
        // DOM storage and JavaScript are turned on, and NARROW_COLUMNS with overview mode fits the
        // page to the screen. LOAD_NO_CACHE makes every load skip cached copies, and built-in zoom
        // controls stay off.
        wb_protocol.getSettings().setDomStorageEnabled(true);
        //启用js
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置控制缩放--缩放控制设置
        webSettings.setBuiltInZoomControls(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu_openLight:                       // 开灯
                toggleFlashLight();
                break;

            case R.id.btn_menu_carState:                        // 车辆状态（主页）
                Intent intent= new Intent(LocalWebViewActivity.this,MainActivity.class);
                // The static flag is set before startActivity, so it is already in place when
                // MainActivity starts.
                MainActivity.switchToCarOnResume = true;
                startActivity(intent);
                break;
        }
    }

    /**
     * 开关闪光灯
     */
    private void toggleFlashLight() {
        // The first click creates and initializes the helper. Result 0 tries turnOn; -1, 1, 2, 3
        // and 4 each show their own toast; other values show nothing. The helper is kept whatever
        // the result, so the next click always goes to turnOff and clears it.
        if (flashHelper == null) {
            flashHelper = new FlashLightHelper();
            int result = flashHelper.init(this);
            switch (result) {
                case 0://设备具备手电筒功能，尝试打开
                    if (!flashHelper.turnOn()) {
                        AppUtils.showShortToast("不好意思，发生错误");
                    }
                    //打开成功这里不需要做任何事情，等下次点击时关闭闪光灯
                    break;
                case -1:
                    AppUtils.showShortToast("不好意思，发生错误");
                    break;
                case 1://设备没有摄像头
                    AppUtils.showShortToast("您的设备上没有摄像头");
                    break;
                case 2: //设备上摄像头没有闪光灯
                    AppUtils.showShortToast( "您的设备上似乎没有检测到闪光灯");
                    break;
                case 3://设备不支持闪光灯手电筒
                    AppUtils.showShortToast("您的设备似乎不支持闪光灯手电筒");
                    break;
                case 4://摄像头正在被其他应用程序使用，导致无法打开
                    AppUtils.showShortToast("主人，摄像头被其他程序占用了\n残忍的关掉它吧!");
                    break;
            }
        } else { //flashlight已经创建说明已经打开了闪光灯，关闭它
            flashHelper.turnOff();
            flashHelper = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are configured before loadPage issues the first loadUrl.
        configureWebSettings(); // 配置WebSettings

        loadPage(); // 读取地址并加载页面
        bindClickListeners(); // 進行監聽
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The light is switched off here so it does not stay on after the screen closes, and then
        // the WebView is destroyed.
        if (flashHelper != null) {
            flashHelper.turnOff();
            flashHelper = null;
        }
        wb_protocol.destroy();
    }
}
