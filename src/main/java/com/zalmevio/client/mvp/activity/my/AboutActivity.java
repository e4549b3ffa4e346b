/*
 * Shows the about screen: the app name and version label, a feature introduction link, the terms
 * page from the app's assets, and an update check row. onCreate fills in the texts, sends the
 * update-check message once and then binds the row click listeners. Tapping the update row sends
 * the same message again. The first showUpdate result only writes the row text, and any later one
 * is passed to the base class.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.Version;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * 关于
 */
public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.about_gnjs_rl)
    public CarItemView about_gnjs_rl;
    @Bind(R.id.about_tv)
    public TextView version;
    @Bind(R.id.about_update_app)
    public CarItemView about_update_app;
    @Bind(R.id.about_fwtk)
    public CarItemView about_fwtk;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    private Activity activity;

    /**
     * True until the first showUpdate result is handled, so the automatic check from onCreate only
     * changes the row text.
     */
    private boolean firstLoad = true;

    Intent intent = null;
    Bundle bundle = null;

    /**
     * 关于
     */
    private void initTitles() {
        setTitleCenter(getString(R.string.my_about));
        version.setText(getString(R.string.app_name) + "V" + DeviceUtils.getVersionName(this));
        about_fwtk.setTitle(getString(R.string.my_about_fwxy));
        about_gnjs_rl.setTitle(getString(R.string.my_about_gnjs));
        about_update_app.setTitle(getString(R.string.my_about_dqbb));
    }

    private void bindListeners() {
        about_gnjs_rl.setOnClickListener(this);
        about_fwtk.setOnClickListener(this);
        about_update_app.setOnClickListener(this);
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // Sends only a message with this what code on the RxBus singleton; this screen's row text
        // is changed later in showUpdate and onNoAppUpdate, not here.
        Message msg = Message.obtain();
        msg.what = 10006;
        RxBus.getInstance().send(msg);
    }

    @Override
    public void showUpdate(Version version) {
        if (firstLoad) {
            // Both version codes are parsed as integers and compared. Installed 12 against offered
            // 13 shows the update text with the new version name in the qtz_blue_bg colour, while
            // 13 against 13 shows the up-to-date text.
            if (Integer.valueOf(DeviceUtils.getVersionCode(this)).intValue() < Integer.valueOf(version.versionCode).intValue()) {
                about_update_app.setContent("更新到" + version.versionName, R.color.qtz_blue_bg);
            } else {
                about_update_app.setContent("已是最新版本", R.color.gray_normal);
            }
            firstLoad = false;
        } else {
            super.showUpdate(version);
        }
    }

    @Override
    protected void onNoAppUpdate() {
        super.onNoAppUpdate();
        // The update check found no newer version (AppService posts 10009): the up-to-date text.
        about_update_app.setContent("已是最新版本", R.color.gray_normal);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about);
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.about_gnjs_rl://功能介绍
                // activity is set to this screen in onCreate before any click listener is bound,
                // so it is non-null here.
                WebUrlLauncher.openUrlByType(2,"https://wx5.service.example/weixin/app/v2/0/qtzInstro",activity);
                break;
            case R.id.about_fwtk://服务条款
                // A new bundle is created on each tap and handed to LocalWebViewActivity under the
                // local_url key.
                bundle=new Bundle();
                bundle.putString("local_url", "file:///android_asset/fwtk.html");
                AppUtils.startActivityWithBundle(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.about_update_app://更新APP
                checkUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity=this;
        initTitles();
        checkUpdate();
        bindListeners();
    }


}
