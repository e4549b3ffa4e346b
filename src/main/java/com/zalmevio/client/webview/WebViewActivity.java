/*
 * Shows a web page chosen by the "title" intent extra: a few known titles map to fixed addresses
 * or a bundled asset page, and anything else falls back to the "byjy_url" extra. Pages stay inside
 * the WebView, tel: links open the dialer, and a load error hides the view and sets the base page
 * status. On the install page the right title icon toggles the camera flash as a torch, opening
 * the Camera on each tap and releasing it on leaving or on destroy. The buy_obd image, shown only
 * for the purchase page, opens OrderOBDActivity.
 */
package com.zalmevio.client.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.activity.OrderOBDActivity;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;

/**
 * webview加载页面
 */
public class WebViewActivity extends BaseTitleActivity implements View.OnClickListener {

    private String url = "", title = "";
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.buy_obd)
    ImageView buy_obd;
    /**
     * Set together by openCamera and cleared in releaseCamera; parameters is the copy that is
     * edited for flash mode and written back with setParameters.
     */
    private Camera camera; //摄像操作对象
    private Camera.Parameters parameters;

    /**
     * 0 means the torch is off and 1 means on; it is flipped on the UI thread before the flash
     * change is applied, and the worker thread re-reads it to drop a stale request.
     */
    int torchState = 0;

    void initView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // getExtras is used unchecked, so callers must always send a bundle.
        Bundle b = getIntent().getExtras();
        if (b.containsKey("title")) {
            title = b.getString("title");
            // Only the install page shows the torch icon, starting in its off state; no other
            // branch touches the right icon.
            if ("安装智能终端".equals(title)) {
                url = "http://api.vendor.example/api/publicUrl/installBox";
                buy_obd.setVisibility(View.GONE);
                setRightIcon(R.mipmap.icon_light_close);
                setRightIconVisible(View.VISIBLE);
            } else if ("购买智能终端".equals(title)) {
                // The purchase page comes from the app's assets and is the only one that shows the
                // buy_obd image.
                url = "file:///android_asset/buy_obd.html";
                buy_obd.setVisibility(View.VISIBLE);
            } else if ("优惠券使用说明".equals(title)) {
                buy_obd.setVisibility(View.GONE);
                url = "http://wx.vendor.example/weixin/app/youHuiQuanDesc";
            } else if ("常见问题".equals(title)) {
                buy_obd.setVisibility(View.GONE);
                // The FAQ URL carries the stored tmbj_token and the app version code as query
                // parameters.
                url = "https://wx.vendor.example/weixin/app/appfaq?type=android&token=" + SPUtils.getString("tmbj_token") + "&versionCode=" + DeviceUtils.getVersionCode(this);
            } else if ("选择险种".equals(title)) {
                url = "http://wx.vendor.example/weixin/app/insuranceHelp";
                buy_obd.setVisibility(View.GONE);
            } else {
                buy_obd.setVisibility(View.GONE);
                // Unknown titles, like intents with no title, use byjy_url; a missing or empty
                // value means nothing is loaded.
                url = b.getString("byjy_url");
            }
        } else {
            buy_obd.setVisibility(View.GONE);
            url = b.getString("byjy_url");
        }
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                } else {
                    webview.loadUrl(url);

                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view is shown again at every page start, which undoes the hiding done in
                // onReceivedError, for example after onReload succeeds.
                webview.setVisibility(View.VISIBLE);
                setPageStatus(3);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webview.setVisibility(View.GONE);
                setPageStatus(2);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only titles under 20 characters replace the bar title.
                if (view.getTitle() != null && view.getTitle().length() < 20) {
                    setTitle(view.getTitle());
                }
            }
        };
        webview.setWebViewClient(webViewClient);
    }

    @Override
    protected void onRightClick() {
        // The camera is opened again on every tap. If Camera.open fails, openCamera swallows the
        // exception and leaves camera as it was, so camera is null only when no camera was ever
        // obtained, and that case shows the permission toast.
        openCamera();
        if (camera != null) {
            if (torchState == 0) {
                L.e("手电筒打开");
                torchState = 1;
                setRightIcon(R.mipmap.icon_light_open);
                // Turning the torch on applies the flash on a separate thread, which rechecks
                // torchState and camera under the activity lock so that a release or an off tap in
                // between takes effect instead. A RuntimeException from setParameters shows the
                // permission toast.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (WebViewActivity.this) {
                            if (torchState != 1 || camera == null) {
                                return;
                            }
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            try {
                                camera.setParameters(parameters);
                            } catch (RuntimeException e) {
                                showToast("请打开摄像头权限！");
                            }
                        }
                    }
                }).start();
            } else {
                torchState = 0;
                L.e("手电筒关闭");
                setRightIcon(R.mipmap.icon_light_close);
                // Turning the torch off applies FLASH_MODE_OFF on the UI thread under the same
                // lock as the on-thread.
                synchronized (WebViewActivity.this) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                }
            }
        } else {
            showToast("请打开摄像头权限！");
        }
    }

    void initEvent() {
        buy_obd.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.webview_activity, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Any failure is only printed, so callers detect it by checking whether camera is null.
     */
    private void openCamera() {
        try {
            camera = Camera.open();
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onReload() {
        webview.reload();
    }

    @Override
    protected void onLeftClick() {
        // The camera is released before close so the device is freed at once; the later call from
        // onDestroy then finds camera null and does nothing.
        releaseCamera();
        close();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    /**
     * Synchronized on the activity like the torch thread, so a release cannot interleave with
     * setParameters; nulling camera makes repeated calls no-ops.
     */
    private synchronized void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buy_obd:
                goTo(this, OrderOBDActivity.class, new Bundle());
                break;
        }
    }
}
