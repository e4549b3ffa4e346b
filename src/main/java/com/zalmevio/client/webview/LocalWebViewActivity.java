/*
 * Shows a page in a WebView inside the titled base activity, loading the URL passed as the
 * "local_url" intent extra. getContentView inflates and binds the layout, and onCreate, after the
 * base setup, looks the WebView up again and starts loading. When each page finishes, its title
 * replaces the screen title if it is under 20 characters, so longer titles leave the previous one
 * in place. The left title button closes the screen.
 */
package com.zalmevio.client.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;

/**
 * 本地加载样式webview
 */
public class LocalWebViewActivity extends BaseTitleActivity {

    @Bind(R.id.fwtk_wb)
    WebView fwtk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        fwtk = (WebView) findViewById(R.id.fwtk_wb);
        fwtk.loadUrl(getIntent().getExtras().getString("local_url"));
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getTitle() != null && view.getTitle().length() < 20) {
                    setTitle(view.getTitle());
                }
            }
        };
        fwtk.setWebViewClient(webViewClient);
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_service_provision, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }
}
