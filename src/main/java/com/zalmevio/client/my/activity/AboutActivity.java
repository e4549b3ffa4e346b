/*
 * Shows the app name and version, links to two bundled HTML pages, and runs an in-app update. On
 * create it asks ISystemLogic for update info. A success message stores the response and rewrites
 * the update row to start with "更新到" plus the new version name, and both the row click and its
 * right-hand callback test for that prefix before opening the update dialog. Starting the update
 * begins the APK download through IOtherLogic right away on WiFi, or after a confirm dialog on
 * other networks. Its progress, failure and success messages then drive the dialog and finally the
 * install.
 */
package com.zalmevio.client.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.net.ConnectivityManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.utils.NetStatusUtils;
import com.zalmevio.client.utils.DeviceUtils;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.views.dialog.UpdateDialog;
import com.zalmevio.client.webview.LocalWebViewActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;

public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.about_tv)
    public TextView version;
    @Bind(R.id.about_gnjs_rl)
    public CarItemView about_gnjs_rl;
    @Bind(R.id.about_update_app)
    public CarItemView about_update_app;
    @Bind(R.id.about_fwtk)
    public CarItemView about_fwtk;
    private Context mContext;
    private IOtherLogic mOtherLogic;
    private ISystemLogic mSystemLogic;
    /**
     * Created anew on each showUpdateDialog call and null until then, which is why the download
     * messages check it.
     */
    private UpdateDialog updateDialog;
    /**
     * Set only by the update-info success message. showUpdateDialog and startUpdate read it, and
     * they are reached only after that same message has written the "更新到" text.
     */
    private UpdateResponse response;
    /**
     * Scratch fields that each navigation overwrites.
     */
    Intent intent = null;
    Bundle bundle = null;
    @Override
    protected void initLogics() {
        super.initLogics();
        //获取界面逻辑
        mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
        mOtherLogic = LogicFactory.getLogicByClass(IOtherLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS:
                response = (UpdateResponse) msg.obj;
                // A version name X produces the blue content "更新到X", and that text is what unlocks
                // showUpdateDialog.
                about_update_app.setContent("更新到" + response.getData().getVersionName(), R.color.qtz_blue_bg);
                break;
            case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL:
                showToast("更新失败");
                break;
            case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS:
                // The activity finishes and the dialog is dismissed before the installer is
                // launched on the file at the fixed path under Constants.TMBJ_DOWNFILE_ROOT.
                finish();
                if (updateDialog != null)
                    updateDialog.dismiss();
                AppUtils.installApk(this, Constants.TMBJ_DOWNFILE_ROOT + File.separator + "tmbj.apk");
                break;
            case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_PROGRESS:
                if (updateDialog != null)
                    updateDialog.setProgress((Integer) msg.obj);
                break;
        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        // Only an open update dialog makes the screen close; other network errors are left to the
        // base class.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            finish();
        }

    }

    private void initView() {
        version.setText(getString(R.string.app_name) + "V" + DeviceUtils.getVersionName(this));
        about_fwtk.setTitle(getString(R.string.my_about_fwxy));
        about_gnjs_rl.setTitle(getString(R.string.my_about_gnjs));
        about_update_app.setTitle(getString(R.string.my_about_dqbb));
        // This is the default text until an update-info success replaces it. If no success ever
        // arrives, the row keeps saying there is no update.
        about_update_app.setContent("已是最新版本", R.color.gray_normal);
        initEvent();
        updateAppInfo();
    }

    private void updateAppInfo() {
        mSystemLogic.updateApp(this);
    }

    private void initEvent() {
        about_gnjs_rl.setOnClickListener(this);
        about_fwtk.setOnClickListener(this);
        about_update_app.setCallback(new CarItemView.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                // Same prefix test as the about_update_app case in onClick, so either path opens
                // the dialog only after update info has arrived.
                if (about_update_app.getContent().contains("更新到")) {
                    showUpdateDialog();
                } else {
                    showToast("暂无更新！");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        initView();
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected View getContentView() {
        View rootView = View.inflate(this, R.layout.activity_about, null);
        ButterKnife.bind(this, rootView);
        setTitle(getString(R.string.my_about));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.about_gnjs_rl:
                bundle = new Bundle();
                // Both rows open LocalWebViewActivity with a "local_url" pointing into the app's
                // assets.
                bundle.putString("local_url", "file:///android_asset/buy_obd.html");
                goTo(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.about_fwtk:
                bundle = new Bundle();
                bundle.putString("local_url", "file:///android_asset/fwtk.html");
                goTo(this, LocalWebViewActivity.class, bundle);
                break;
            case R.id.about_update_app:
                if (about_update_app.getContent().contains("更新到"))
                    showUpdateDialog();
                else
                    showToast("暂无更新！");
                break;
        }
    }

    /**
     * Builds the dialog from the stored response and makes it non-cancelable, so back presses and
     * outside touches do nothing. Only its cancel, close or update callbacks dismiss it or go on
     * to the download.
     */
    public void showUpdateDialog() {
        updateDialog = new UpdateDialog(this);
        updateDialog.setDouble("下次更新", "升级");
        updateDialog.setTitle("发现新版本" + response.getData().getVersionName());
        updateDialog.setUpdateMsg(response.getData().getVersionMsg());
        updateDialog.setCallBack(new UpdateDialog.UpdateCallBack() {
            @Override
            public void onUpdate() {
                // 1 = WiFi connection
                if (NetStatusUtils.getNetStatus(AboutActivity.this) == ConnectivityManager.TYPE_WIFI)
                    startUpdate();
                else
                    showNotifyDialog();
            }

            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }

            @Override
            public void onClose() {
                updateDialog.dismiss();
            }
        });
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    private void startUpdate() {
        // Puts the open dialog into its progress state before the download starts, so that later
        // progress messages have somewhere to show.
        updateDialog.refreshUi();
        updateDialog.setDialogContent("正在更新" + response.getData().getVersionName() + "版本...");
        download(response.getData().getUrl());
    }

    /**
     * 展示WiFi提示框
     */
    private void showNotifyDialog() {
        // Choosing the settings action starts no download and leaves the update dialog as it was.
        showWiFiNotifyDialog(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                //继续流量更新
                startUpdate();
            }

            @Override
            public void onRight() {
                //跳转到WiFi设置
                intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
            }
        });
    }

    private void download(String url) {
        // Nothing is returned here; the activity reacts only to the TMBJ_MEASSAGE_DOWNLOAD
        // messages in handleStateMessage.
        mOtherLogic.downloadApk(this, url);
    }
}
