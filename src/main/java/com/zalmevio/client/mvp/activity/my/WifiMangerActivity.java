/*
 * Screen for a paired device's WiFi settings: traffic usage, a flow-alarm level, a WiFi on/off
 * switch and a screen-sleep time. On each resume the presenter loads flow data for the default car
 * id, and showFlow redraws the switch, the alarm buttons and the section visibility from it. The
 * activity passes itself, a DeviceListener, to a DeviceClient that queries and sets the sleep
 * time; onReply turns a query answer into a radio check, and that check fires the listener that
 * sends the time back. The counters sleepIndex and autoSleepSends track those echoed sends so that
 * their replies raise no toast, and flowIndex remembers which alarm button showTip should
 * highlight.
 */
package com.zalmevio.client.mvp.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dravelix.wifi.device.DeviceClient;
import com.dravelix.wifi.device.DeviceListener;
import com.dravelix.wifi.device.DeviceReply;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.FlowResponse;
import com.zalmevio.client.mvp.contract.FlowContract;
import com.zalmevio.client.mvp.holder.my.WifiFlowHolder;
import com.zalmevio.client.mvp.presenter.FlowPresenter;
import com.zalmevio.client.utils.CodeUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.view.SwitchView;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;

/**
 * Wifi管理界面
 */
public class WifiMangerActivity extends BaseTitleActivity implements View.OnClickListener,DeviceListener, FlowContract.View2 {


    @Bind(R.id.wifi_manger_hint)
    TextView wifi_manger_hint;
    @Bind(R.id.modify_wifi_pwd)
    protected PayView modify_wifi_pwd;
    @Bind(R.id.rg_sleep)
    protected RadioGroup rg_sleep;
    @Bind(R.id.liuliang_min)
    protected Button liuliang_min;
    @Bind(R.id.liuliang_middle)
    protected Button liuliang_middle;
    @Bind(R.id.liuliang_max)
    protected Button liuliang_max;

    @Bind(R.id.rl_wifi_flow)
    RelativeLayout rl_wifi_flow;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Bind(R.id.xhhzdxm_rl)
    LinearLayout xhhzdxm_rl;
    @Bind(R.id.wifi_switch)
    SwitchView wifi_switch;

    /**
     * Last model passed to showFlow; it is kept even when null.
     */
    FlowResponse.FlowModel flowModel = null;
    WifiFlowHolder flowHolder ;
    private DeviceClient sleepClient;

    /**
     * Stays -1 until initView reads the stored "sleep_min" value (default 5); after that, only the
     * radio listener changes it.
     */
    private int screenSleepTime = -1;

    /**
     * Counts calls to sendSleepTime, including calls that send nothing because no device id is
     * stored; command 6 uses it to measure how many calls its radio check caused.
     */
    int sleepIndex = 0;

    /**
     * Number of upcoming command-5 replies to pass over without a toast; command 6 raises it and
     * each command-5 reply lowers it until it reaches 0.
     */
    private int autoSleepSends = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_wifi_manger);
    }


    private void initView() {
        setTitleCenter(getString(R.string.wifi_manger_ui_wifigl));
        // The holder's view replaces whatever rl_wifi_flow contained, and the container is set to
        // full width and content height first so that the holder fills the row.
        flowHolder = new WifiFlowHolder(this,null);
        ViewGroup.LayoutParams layoutParams = rl_wifi_flow.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rl_wifi_flow.setLayoutParams(layoutParams);
        rl_wifi_flow.removeAllViews();
        rl_wifi_flow.addView(flowHolder.getView());
        modify_wifi_pwd.setTitle(getString(R.string.my_wifi_mofidy_wifinfo));
        modify_wifi_pwd.setTextRightDrawable(getResources()
                .getDrawable(R.mipmap.arrow));
        // The sleep-time query is sent right away with the stored device id; its answer arrives as
        // command 6 in onReply.
        sleepClient = new DeviceClient(this);
        sleepClient.queryWiFiSleepTime(PreferenceUtils
                .getString(this, "device_id"));
        screenSleepTime = PreferenceUtils.getInt(this, "sleep_min",
                5);
    }

    /**
     * Last value chosen on the WiFi switch, "on" or "off"; the same string goes to the presenter.
     */
    private String open = "";

    private void setListener() {
        wifi_switch.setCallBack(new SwitchView.CallBack() {
            @Override
            public void checkState(boolean isCheck) {
                if (isCheck) {
                    open = "on";
                    sendInfoOnOff(open);
                } else {
                    open = "off";
                    sendInfoOnOff(open);
                }
            }
        });

        liuliang_min.setOnClickListener(this);
        liuliang_middle.setOnClickListener(this);
        liuliang_max.setOnClickListener(this);
        findViewById(R.id.my_liuliangjiayouzhan).setOnClickListener(this);

        modify_wifi_pwd.setOnPayViewClickListener(new PayView.OnPayViewClickListener() {
            @Override
            public void payItem(View view) {
                AppUtils.startActivity(WifiMangerActivity.this,
                        ModifyWifiPwdActivity.class);
            }
        });

        // Only the 5, 30 and 60 buttons set a time. Programmatic checks made in onReply also land
        // here, which is why those sends are counted there.
        rg_sleep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sleep_5:
                        screenSleepTime = 5;
                        sendSleepTime();
                        break;
                    case R.id.rb_sleep_30:
                        screenSleepTime = 30;
                        sendSleepTime();
                        break;
                    case R.id.rb_sleep_60:
                        screenSleepTime = 60;
                        sendSleepTime();
                        break;

                }
            }
        });
    }

    /**
     * sleepIndex goes up before the device-id check, so every call counts even when nothing is
     * sent. Only 5, 30 and 60 are passed to the client; any other screenSleepTime, such as a
     * different stored "sleep_min", sends nothing.
     */
    private void sendSleepTime() {
        sleepIndex++;
        String deviceId = PreferenceUtils
                .getString(this, "device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            if (screenSleepTime == 5) {
                sleepClient.setWiFiSleepTime(deviceId, screenSleepTime);
            } else if (screenSleepTime == 30) {
                sleepClient.setWiFiSleepTime(deviceId, screenSleepTime);
            } else if (screenSleepTime == 60) {
                sleepClient.setWiFiSleepTime(deviceId, screenSleepTime);

            }
        }
    }

    /**
     * The casts to FlowPresenter elsewhere in this class depend on this returning a FlowPresenter
     * through createPresenter.
     */
    protected FlowPresenter newPresenter() {
        return new FlowPresenter();
    }

    @Override
    public void onError(int commandId, String errorMsg) {
        // Only command id -1 hides the sleep options and shows the hint; any other error leaves
        // the screen as it is.
        if (commandId == -1) {
            wifi_manger_hint.setVisibility(View.VISIBLE);
            rg_sleep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReply(DeviceReply reply) {
        // Any reply, even a null one, restores the sleep options that onError hid.
        wifi_manger_hint.setVisibility(View.GONE);
        rg_sleep.setVisibility(View.VISIBLE);
        if (reply != null) {
            switch (reply.getCommand()) {
                case 5:
                    // The toast is skipped for replies to sends made by the rg_sleep.check
                    // calls under command 6, which fire the checked-change listener, and for a
                    // time the box refused (status other than 20).
                    if (autoSleepSends > 0)
                        autoSleepSends--;
                    else if (reply.getStatus() == 20)
                        AppUtils.showShortToast("设置成功！");
                    break;
                // Example: rb_sleep_5 is checked, sleepIndex is 2, and the payload is "30". The
                // check fires the listener, which sets screenSleepTime to 30 and calls
                // sendSleepTime, so sleepIndex becomes 3 and autoSleepSends rises by 1. If the
                // matching button is already checked, RadioGroup reports no change and the
                // difference is 0. An unknown payload checks nothing.
                case 6:
                    int sendsBefore = sleepIndex;
                    if ("5".equals(reply.getPayload())) {
                        rg_sleep.check(R.id.rb_sleep_5);
                    } else if ("30".equals(reply.getPayload())) {
                        rg_sleep.check(R.id.rb_sleep_30);
                    } else if ("60".equals(reply.getPayload())) {
                        rg_sleep.check(R.id.rb_sleep_60);
                    }
                    autoSleepSends += sleepIndex - sendsBefore;
                    break;
                // Re-sends the current screenSleepTime; a value other than 5, 30 or 60 still bumps
                // sleepIndex but sends nothing.
                case 8:
                    sendSleepTime();
                    break;
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and setListener dereference the @Bind fields, so they run after super.onCreate and
        // in this order: setListener relies on sleepClient, which initView creates.
        initView();
        setListener();
    }


    @Override
    public void showFlow(FlowResponse.FlowModel model) {
        this.flowModel = model;
        // A null model changes nothing on screen.
        if (flowModel != null) {
            flowHolder.bind(flowModel);
            // Online shows the switch set from isWifi; offline swaps it for a hint.
            if (flowModel.online) {
                wifi_switch.setHintMessageDisplay(View.GONE);
                wifi_switch.setCheckDisplay(View.VISIBLE);
                if(flowModel.isWifi){
                    wifi_switch.setSwitchState(true);
                }else {
                    wifi_switch.setSwitchState(false);
                }
            } else {
                //未绑定或者不在线，设置Wi-Fi连接开关状态
                wifi_switch.setHintMessaage("智能终端不在线");
                wifi_switch.setHintMessageDisplay(View.VISIBLE);
                wifi_switch.setCheckDisplay(View.GONE);
            }

            // Checked after the online branch, so a flowOver of "0" replaces the switch with the
            // recharge hint even when the device is online.
            if ("0".equals(flowModel.flowOver)) {
                wifi_switch.setHintMessageDisplay(View.VISIBLE);
                wifi_switch.setHintMessaage("请充值流量包");
                wifi_switch.setCheckDisplay(View.GONE);
            }

            // A device model starting with the Q2 prefix hides this row; an empty or other model
            // shows it.
            if (!TextUtils.isEmpty(flowModel.deviceModel) &&
                    CodeUtils.hasQ2Prefix(flowModel.deviceModel)) {
                xhhzdxm_rl.setVisibility(View.GONE);
            } else {
                xhhzdxm_rl.setVisibility(View.VISIBLE);
            }

            // 50, 100 and 300 highlight the min, middle and max button; any other value falls back
            // to the same look as 50.
            switch (flowModel.flowAlarm) {
                case 50:
                    liuliang_min.setBackgroundResource(R.drawable.shape_blue);
                    liuliang_min.setTextColor(Color.WHITE);
                    liuliang_middle.setBackgroundResource(R.drawable
                            .shape_write);
                    liuliang_middle.setTextColor(Color.GRAY);
                    liuliang_max.setBackgroundResource(R.drawable.shape_write);
                    liuliang_max.setTextColor(Color.GRAY);
                    break;
                case 100:
                    liuliang_min.setBackgroundResource(R.drawable.shape_write);
                    liuliang_min.setTextColor(Color.GRAY);
                    liuliang_middle.setBackgroundResource(R.drawable.shape_blue);
                    liuliang_middle.setTextColor(Color.WHITE);
                    liuliang_max.setBackgroundResource(R.drawable.shape_write);
                    liuliang_max.setTextColor(Color.GRAY);
                    break;
                case 300:
                    liuliang_min.setBackgroundResource(R.drawable.shape_write);
                    liuliang_min.setTextColor(Color.GRAY);
                    liuliang_middle.setBackgroundResource(R.drawable.shape_write);
                    liuliang_middle.setTextColor(Color.GRAY);
                    liuliang_max.setBackgroundResource(R.drawable.shape_blue);
                    liuliang_max.setTextColor(Color.WHITE);
                    break;
                default:
                    liuliang_min.setBackgroundResource(R.drawable.shape_blue);
                    liuliang_min.setTextColor(Color.WHITE);
                    liuliang_middle.setBackgroundResource(R.drawable
                            .shape_write);
                    liuliang_middle.setTextColor(Color.GRAY);
                    liuliang_max.setBackgroundResource(R.drawable.shape_write);
                    liuliang_max.setTextColor(Color.GRAY);
                    break;
            }
        }
    }

    @Override
    public void showWarning(String hint) {
        wifi_switch.setHintMessaage(hint);
        wifi_switch.setHintMessageDisplay(View.VISIBLE);
        wifi_switch.setCheckDisplay(View.GONE);
    }

    @Override
    public void showTip(String tip) {
        AppUtils.showShortToast(tip);
        // Highlights the button recorded by the last onClick; while flowIndex is still -1 only the
        // toast is shown.
        if (flowIndex == 1) {
            liuliang_min.setBackgroundResource(R.drawable.shape_blue);
            liuliang_min.setTextColor(Color.WHITE);
            liuliang_middle.setBackgroundResource(R.drawable
                    .shape_write);
            liuliang_middle.setTextColor(Color.GRAY);
            liuliang_max.setBackgroundResource(R.drawable.shape_write);
            liuliang_max.setTextColor(Color.GRAY);
        } else if (flowIndex == 2) {
            liuliang_min.setBackgroundResource(R.drawable.shape_write);
            liuliang_min.setTextColor(Color.GRAY);
            liuliang_middle.setBackgroundResource(R.drawable.shape_blue);
            liuliang_middle.setTextColor(Color.WHITE);
            liuliang_max.setBackgroundResource(R.drawable.shape_write);
            liuliang_max.setTextColor(Color.GRAY);
        } else if (flowIndex == 3) {
            liuliang_min.setBackgroundResource(R.drawable.shape_write);
            liuliang_min.setTextColor(Color.GRAY);
            liuliang_middle.setBackgroundResource(R.drawable.shape_write);
            liuliang_middle.setTextColor(Color.GRAY);
            liuliang_max.setBackgroundResource(R.drawable.shape_blue);
            liuliang_max.setTextColor(Color.WHITE);
        }

    }

    private int flowIndex = -1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released only if initView created it.
        if (sleepClient != null)
            sleepClient.release();
    }

    @Override
    public void onClick(View v) {
        // The alarm buttons record their position for showTip before sending their own trimmed
        // label as the value.
        switch (v.getId()) {
            case R.id.liuliang_min:
                flowIndex = 1;
                sendInfo(liuliang_min.getText().toString().trim());
                break;
            case R.id.liuliang_middle:
                flowIndex = 2;
                sendInfo(liuliang_middle.getText().toString().trim());
                break;
            case R.id.liuliang_max:
                flowIndex = 3;
                sendInfo(liuliang_max.getText().toString().trim());
                break;
            case R.id.my_liuliangjiayouzhan:
                AppUtils.startActivity(this,
                        TrafficStationActivity.class);
                break;
        }
    }

    private void sendInfo(String info) {
        String deviceId = PreferenceUtils
                .getString(this, "device_id");
        // A label such as "100M" would be sent as "100", since every "M" is removed. With no
        // stored device id, the user is asked to bind a device instead.
        if (!TextUtils.isEmpty(deviceId) && info != null) {
            ((FlowPresenter) presenter).setFlowAlarm(PreferenceUtils
                    .getString(this, "device_id"), info.replace("M", ""));
        } else {
            AppUtils.showShortToast("请先绑定智能终端！");
        }
    }

    /**
     * Unlike sendInfo, this does not check the stored device id before calling the presenter.
     */
    private void sendInfoOnOff(String info) {
        ((FlowPresenter) presenter).switchWifi(PreferenceUtils
                .getString(this, "device_id"), info);
    }

    @Override
    public void onActionResult(String info) {
        // Only "off" opens the warning dialog; any other result is ignored.
        if ("off".equals(info)) {
            showAlertDialog();
        }

    }

    /**
     * 警告是否关闭Wi-Fi
     */
    private void showAlertDialog() {
        TMBJDialog tmbjDialog = new TMBJDialog(this);
        tmbjDialog.setTitle(getString(R.string.prompt));
        tmbjDialog.setContent(getString(R.string.wifi_close_content));
        tmbjDialog.setSingle(getString(R.string.qtz_zdl));
        // Both callbacks are empty, so the dialog only informs and changes no state.
        tmbjDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }
        });
        tmbjDialog.show();
    }


    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the screen after returning from the password or
        // traffic-station screens started from here.
        super.onResume();
        String defaultCarId = PreferenceUtils.getString(WifiMangerActivity.this,
                "default_car_id");
        ((FlowPresenter) presenter).loadFlowInfo(defaultCarId);
    }
}
