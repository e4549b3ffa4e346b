/*
 * Lets the user change the Wi-Fi name and password of the terminal stored under device_id, keeping
 * the server record and the terminal in agreement. The presenter answers through showWifiInfo,
 * onActionResult, showWarning and onRequestFailed, and the DeviceClient answers through onReply
 * and onError. For models whose deviceModel lacks "QTZ-Q2", a save click queries the terminal, and
 * a command 4 reply starts the server save. onActionResult then writes to the terminal in step 2,
 * and command 10 confirms the write. For "QTZ-Q2", only the server is saved. The field step is
 * shared by all these callbacks, and wifiAccount and wifiPassword hold the values captured on
 * click.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dravelix.wifi.device.DeviceListener;
import com.dravelix.wifi.device.DeviceClient;
import com.dravelix.wifi.device.DeviceReply;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.WifiInfoResponse;
import com.zalmevio.client.mvp.contract.WifiInfoContract;
import com.zalmevio.client.mvp.presenter.WifiPresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class ModifyWifiPwdActivity extends BaseTitleActivity<WifiInfoContract.View2, WifiPresenter> implements View.OnClickListener, DeviceListener, WifiInfoContract.View2 {
    @Bind(R.id.btn_wifi_save)
    Button btn_wifi_save;
    @Bind(R.id.new_wifi_zh)
    EditText new_wifi_zh;
    @Bind(R.id.new_wifi_pwd)
    EditText new_wifi_pwd;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    @Bind(R.id.psl_modify_wifi)
    PageStatusLayout psl_modify_wifi;
    /**
     * Created in initData with this activity, which implements DeviceListener and handles terminal
     * answers in onReply and onError; released in onDestroy.
     */
    private DeviceClient wifiHelper;
    /**
     * Assigned only in onClick, before validation, so a rejected click still overwrites them; they
     * stay null until the first click.
     */
    String wifiAccount;
    String wifiPassword;
    /**
     * Server values set by showWifiInfo; the text watchers compare the fields against them, and
     * while they are null or empty the save button is left as it is.
     */
    private String savedWifiName;
    private String savedWifiPassword;
    // 2 表示服务器已保存新账号密码，正在写入终端
    int step = 1;
    /**
     * Last server answer; null until showWifiInfo runs, and null is handled like a non-"QTZ-Q2"
     * model in onClick and onActionResult.
     */
    WifiInfoResponse.WifiInfo wifiInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first, because it creates wifiHelper, which showWifiInfo and
        // onActionResult call.
        initData();
        requestWifiInfo();
        bindListeners();
    }

    private void initData() {
        setTitleCenter(getString(R.string.wifi_manger_ui_xgwifimm));
        wifiHelper = new DeviceClient(this);
        // Values cached after the last write confirmed by command 10; they are shown until the
        // server answer replaces them.
        String wifiName = PreferenceUtils.getString(this, "obd_wifi_account");
        String wifiPwd = PreferenceUtils.getString(this, "obd_wifi_pwd");
        if (!TextUtils.isEmpty(wifiName)) {
            new_wifi_zh.setText(wifiName);
        }
        if (!TextUtils.isEmpty(wifiPwd)) {
            new_wifi_pwd.setText(wifiPwd);
        }
    }

    private void bindListeners() {
        btn_wifi_save.setOnClickListener(this);
        new_wifi_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the password is compared here, and the name watcher does the same for the
                // name, so the button follows whichever field changed last; e.g. with server
                // password abcdefgh, typing abcdefgh again disables save even if the name differs.
                if (!TextUtils.isEmpty(savedWifiPassword)) {
                    String pwd = new_wifi_pwd.getText().toString();
                    if (savedWifiPassword.equals(pwd)) {
                        btn_wifi_save.setEnabled(false);
                    } else {
                        btn_wifi_save.setEnabled(true);
                    }
                }
            }
        });
        new_wifi_zh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the name: equal to the server name disables save, anything else
                // enables it.
                if (!TextUtils.isEmpty(savedWifiName)) {
                    String name = new_wifi_zh.getText().toString();
                    if (savedWifiName.equals(name)) {
                        btn_wifi_save.setEnabled(false);
                    } else {
                        btn_wifi_save.setEnabled(true);
                    }
                }
            }
        });

    }

    private void requestWifiInfo() {
        // Loading ends in showWifiInfo, showWarning, onRequestFailed or hideLoading.
        psl_modify_wifi.showLoading();
        presenter.getWifiInfo(PreferenceUtils.getString(this, "device_id"));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_modify_wifi_pwd);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected WifiPresenter createPresenter() {
        // Goes through newPresenter so a subclass can override it to supply another presenter.
        return newPresenter();
    }

    protected WifiPresenter newPresenter() {
        return new WifiPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the client ends its terminal connection work when the screen closes.
        if (wifiHelper != null) {
            wifiHelper.release();
        }
    }

    /**
     * For error -1 in step 2, the server already holds the new values but the terminal write
     * failed or was refused. The server is set back to the old values from wifiInfo. In any other step, the phone
     * is taken as not joined to the terminal's Wi-Fi.
     */
    @Override
    public void onError(int errorCode, String msg) {
        if (errorCode == -1) {
            if (step == 2) {
                // step drops to 1 first, so without wifiInfo nothing is reverted and the flow
                // returns to idle; with wifiInfo, step 3 makes onActionResult skip the terminal
                // write after the revert save.
                step = 1;
                if (wifiInfo != null) {
                    step = 3;
                    presenter.saveWifi(PreferenceUtils.getString(this, "device_id"), wifiInfo.wifiName, wifiInfo.wifiPassWord);
                }
            } else {
                // Any -1 outside step 2, including step 1 after a save click, shows this prompt;
                // other error codes are ignored.
                AppUtils.showShortToast("请连接云驰智能终端的wifi");
                TMBJDialog tmbjDialog = new TMBJDialog(this);
                tmbjDialog.setTitle("连接智能终端");
                tmbjDialog.setContent("修改WiFi需要连接智能终端，请打开手机网络请连接云驰智能终端WiFi");
                tmbjDialog.setLeftRight("取消", "确定", R.color.v2_text_color, R.color.qtz_blue_bg);
                tmbjDialog.setCallback(new TMBJDialog.Callback() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // Opens the system Wi-Fi settings so the user can join the terminal's
                        // network; cancelling does nothing.
                        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(wifiSettingsIntent);
                    }
                });
                tmbjDialog.show();
            }
        }
    }

    @Override
    public void onReply(DeviceReply reply) {
        // A null reply is dropped without changing step or the fields.
        if (reply == null) return;
        // Command 8 carries the name read from the terminal. Command 4 answers querySsid and
        // starts the server save while step is 1 after a save click. Command 10 with status 20 confirms the terminal
        // write, so only then are the new values cached locally; a write the terminal refused is handled as error -1.
        switch (reply.getCommand()) {
            case 8:
                new_wifi_zh.setText(reply.getPayload());
                // Reading the name is followed by a password query to the terminal for the same
                // device_id.
                wifiHelper.queryWiFiPassword(PreferenceUtils.getString(this, "device_id"));
                break;

            case 4:
                // wifiAccount is null until the first save click, so a command 4 arriving before
                // any click saves nothing.
                if (step == 1 && wifiAccount != null) {
                    // Uses the wifiAccount and wifiPassword captured on click, not the field text
                    // at reply time.
                    presenter.saveWifi(PreferenceUtils.getString(this, "device_id"), wifiAccount, wifiPassword);
                }
                break;
            case 10:
                // Any status other than 20 is routed through onError(-1), which in step 2 reverts
                // the server.
                if (reply.getStatus() != 20) {
                    onError(-1, null);
                    break;
                }
                // The terminal holds the new values now, so a later drop of its connection reverts nothing.
                step = 1;
                // initData shows these cached values the next time the screen opens.
                PreferenceUtils.saveString(this, "obd_wifi_account", wifiAccount);
                PreferenceUtils.saveString(this, "obd_wifi_pwd", wifiPassword);
                showModifySuccessDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWifiInfo(WifiInfoResponse.WifiInfo wifiInfo) {
        psl_modify_wifi.showContent();
        this.wifiInfo = wifiInfo;
        // With no info, both saved values become null, which leaves the text watchers inert.
        savedWifiName = this.wifiInfo == null ? null : this.wifiInfo.wifiName;
        savedWifiPassword = this.wifiInfo == null ? null : this.wifiInfo.wifiPassWord;
        // For "QTZ-Q1" (or no info) with no name or password on the server, the name is read from the terminal
        // and arrives as reply 8. In step 2 the new values are written to the terminal instead.
        if (this.wifiInfo == null || this.wifiInfo.deviceModel.contains("QTZ-Q1")) {
            // E.g. model "QTZ-Q1" with a name but an empty password on the server: the terminal is
            // queried and the fields are not filled from the server.
            if (this.wifiInfo == null || TextUtils.isEmpty(savedWifiName) || TextUtils.isEmpty(savedWifiPassword)) {
                wifiHelper.querySsid(PreferenceUtils.getString(this, "device_id"));
            } else {
                // Step 1 and step 3 fill the same server values; only step 2 writes the clicked
                // values to the terminal.
                if (step == 2) {
                    wifiHelper.setWiFiSSID(PreferenceUtils.getString(this, "device_id"), wifiAccount, wifiPassword);
                } else if (step == 1) {
                    new_wifi_zh.setText(savedWifiName);
                    new_wifi_pwd.setText(savedWifiPassword);
                } else {
                    new_wifi_zh.setText(savedWifiName);
                    new_wifi_pwd.setText(savedWifiPassword);
                }
            }
        } else {
            // Other models show the server values directly, even when they are empty.
            new_wifi_zh.setText(this.wifiInfo.wifiName);
            new_wifi_pwd.setText(this.wifiInfo.wifiPassWord);
        }
    }

    private void showModifySuccessDialog() {
        TMBJDialog tmbjDialog = new TMBJDialog(this);
        tmbjDialog.setTitle("温馨提示");
        tmbjDialog.setContent("WiFi账号密码已修改成功，需要跳至系统设置界面重新链接智能终端并输入WiFi密码");
        tmbjDialog.setLeftRight("知道了", "去设置", R.color.v2_text_color, R.color.qtz_blue_bg);
        tmbjDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                // Leaving closes the screen; "go to settings" opens Wi-Fi settings and keeps this
                // screen open.
                finish();
            }

            @Override
            public void onRight() {
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiSettingsIntent);
            }
        });
        tmbjDialog.show();
    }

    @Override
    public void showWarning(String msg) {
        // A warning only ends the loading state; step and the captured values are unchanged.
        psl_modify_wifi.showContent();
    }

    /**
     * Called after the server save. Models other than "QTZ-Q2" move to step 2 and push the new
     * values to the terminal, which is followed by reply 10 or error -1. After the revert (step 3)
     * nothing is written to the terminal.
     */
    @Override
    public void onActionResult(String msg) {
        psl_modify_wifi.showContent();
        // Returning here means the revert save never triggers another terminal write, and the next
        // click starts from idle.
        if (step == 3) {
            step = 1;
            return;
        }
        // Same model test as onClick: null wifiInfo, an empty model or a model without "QTZ-Q2"
        // all need the terminal write.
        if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.deviceModel) || !wifiInfo.deviceModel.contains("QTZ-Q2")) {
            step = 2;
            wifiHelper.setWiFiSSID(PreferenceUtils.getString(this, "device_id"), wifiAccount, wifiPassword);
        } else {
            // For "QTZ-Q2", the server save alone completes the change, so the screen closes.
            AppUtils.showShortToast("修改成功！");
            finish();
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        // The base handling runs first, then the loading state is cleared.
        super.onRequestFailed(msg);
        psl_modify_wifi.showContent();
    }

    @Override
    public void hideLoading() {
        psl_modify_wifi.showContent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wifi_save:
                // Both values are captured here and used by later callbacks, not the field text at
                // reply time.
                wifiAccount = new_wifi_zh.getText().toString();
                wifiPassword = new_wifi_pwd.getText().toString();
                if (TextUtils.isEmpty(wifiAccount) || "".equals(wifiAccount)) {
                    AppUtils.showShortToast(getString(R.string.phone_hint_01));
                    break;
                } else if (TextUtils.isEmpty(wifiPassword) || "".equals(wifiPassword)) {
                    AppUtils.showShortToast(getString(R.string.phone_hint_02));
                    break;
                } else if (wifiAccount.length() > 16 || wifiAccount.length() < 3) {
                    AppUtils.showShortToast("您输入的账号不符合规则，请重新输入");
                    break;
                } else if (wifiPassword.length() > 16 || wifiPassword.length() < 8) {
                    AppUtils.showShortToast(getString(R.string.modify_wifi_mima_hint));
                    break;
                }
                // Loading stays on until a presenter callback clears it.
                psl_modify_wifi.showLoading();
                if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.deviceModel) || !wifiInfo.deviceModel.contains("QTZ-Q2")) {
                    // Resetting step to 1 lets case 4 in onReply start the server save for this
                    // click.
                    step = 1;
                    wifiHelper.queryWiFiPassword(PreferenceUtils.getString(this, "device_id"));
                } else {
                    // "QTZ-Q2" skips the terminal and saves straight to the server.
                    presenter.saveWifi(PreferenceUtils.getString(this, "device_id"), wifiAccount, wifiPassword);
                }
                break;
            default:
                break;
        }
    }
}
