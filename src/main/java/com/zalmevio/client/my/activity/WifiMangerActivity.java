/*
 * Drives a screen that shows a device's data-flow state and lets the user turn its Wi-Fi on or
 * off, pick a flow alarm and set a Wi-Fi sleep time. Flow info is requested each time the screen
 * resumes: the request goes out as a MessageCenter message, and the results come back through
 * handleStateMessage. Sleep time goes through goloWifiSettings, which calls back into
 * onConnectStatus and onSuccess on this activity. Fields shared between a request and its reply
 * carry context across that gap: index for the alarm buttons, type for the Wi-Fi switch, and count
 * with autoSleepSends for sleep-time echoes. init() works on the bound views, so the binding done
 * in getContentView must already have happened when it runs.
 */
package com.zalmevio.client.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.Liuliang;
import com.zalmevio.client.my.bean.WifiBean;
import com.zalmevio.client.my.holder.WifiFlowHolder;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.views.SwitchView;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.bean.Base;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * @ClassName: WifiMangerActivity
 * @Description: wifi管理界面
 */
public class WifiMangerActivity extends BaseTitleActivity implements
        View.OnClickListener, SettingsCallBack {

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

    /**
     * Created in init(); its root view fills rl_wifi_flow, and the flow-success case feeds it the
     * returned model.
     */
    WifiFlowHolder mWifiFlowHolder;

    @Bind(R.id.wifi_switch)
    SwitchView wifi_switch;

    /**
     * Created in init() with this activity as its SettingsCallBack, and released in onDestroy().
     */
    private goloWifiSettings wifiSettings;
    /**
     * Sent as-is to switchWifi(): "on" when the switch is checked, "off" when unchecked.
     */
    private String state = "";
    WifiBean bean;
    Base base = null;
    private ArrayList<UserCarInfo> cars;
    /**
     * Set to 1, 2 or 3 by the alarm buttons in onClick and read when the alarm reply arrives; it
     * stays -1 until the first click.
     */
    private int index = -1;
    private IUserLogic mUserLogic;
    private ICarLogic mCarLogic;
    /**
     * Sleep time in minutes; only 5, 30 and 60 are ever sent by sendSleepTime().
     */
    private int time = -1;
    /**
     * Counts sendSleepTime() calls, whether or not a request went out; onSuccess code 6 reads it to
     * count the sends that its check makes.
     */
    int count = 0;

    /**
     * Number of upcoming code-5 replies whose success toast is suppressed because their sends came
     * from the code-6 restore, not from the user.
     */
    private int autoSleepSends = 0;

    /**
     * @Description: 创建对应逻辑实例
     */
    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
    }

    /**
     * super handles the message first. Every result case dismisses the loading dialog, but the
     * request case does not, because it only starts the flow-info call.
     */
    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.CarMessage.LIULIANG_CODE_SUCCESS:
                dismissLoadingDialog();
                Liuliang liuliang = (Liuliang) msg.obj;
                // A reply with a null model changes nothing on screen; only the dialog is
                // dismissed.
                if (liuliang.getModel() != null) {
                    mWifiFlowHolder.setData(liuliang.getModel());
                    wifi_switch.setHintMessageDisplay(View.GONE);
                    wifi_switch.setCheckDisplay(View.VISIBLE);
                    if (liuliang.getModel().isWifi()) {
                        wifi_switch.setSwitchState(true);
                    } else {
                        wifi_switch.setSwitchState(false);
                    }
                    // Flow over "0" hides the switch and asks for a top-up; any other value
                    // shows it again.
                    if ("0".equals(liuliang.getModel().getFlowOver())) {
                        wifi_switch.setHintMessageDisplay(View.VISIBLE);
                        wifi_switch.setHintMessaage("请充值流量包");
                        wifi_switch.setCheckDisplay(View.GONE);
                    }
                    // Any alarm value other than 100 or 300, including 0, highlights the min
                    // button through selectAlarm's default case.
                    int alarm = liuliang.getModel().getFlowAlarm();
                    selectAlarm(alarm);

                }
                break;
            case MessageStates.CarMessage.LIULIANG_CODE_FAIL:
                dismissLoadingDialog();
                showError(msg);
                break;
            case MessageStates.UserMessage.SET_FLOWALARM_SUCCESS:// 流量设置
                dismissLoadingDialog();
                showSuccess(msg);
                // Highlights the button that started this request, using index from onClick. If
                // index is still -1, the highlight stays as it was.
                if (index == 1) {
                    selectAlarm(50);
                } else if (index == 2) {
                    selectAlarm(100);
                } else if (index == 3) {
                    selectAlarm(300);
                }
                break;
            case MessageStates.UserMessage.SET_FLOWALARM_FAIL:// 流量设置
                dismissLoadingDialog();
                showError(msg);
                break;
            case MessageStates.CarMessage.WIFI_CODE_SUCCESS:
                dismissLoadingDialog();
                // type is 2 only after the switch was turned off, so only an off request shows the
                // closed-Wi-Fi dialog.
                if(type==2){
                    showWifiClosedDialog();
                }
                break;
            case MessageStates.CarMessage.WIFI_CODE_FAIL:
                dismissLoadingDialog();
                // The failure text from msg.obj takes the switch's place, hiding the toggle until
                // a later flow reply shows it again.
                wifi_switch.setHintMessaage((String) msg.obj);
                wifi_switch.setHintMessageDisplay(View.VISIBLE);
                wifi_switch.setCheckDisplay(View.GONE);
                break;
            case MessageStates.UIMessage.WIFIMANGER_LIULIANG_REQUEST:
                // msg.obj is the car id that onResume read from the "default_car_id" preference.
                mCarLogic.getLiuliangInfo((String) msg.obj);
                break;
        }
    }

    /**
     * Exactly one button gets white text on shape_blue and the other two get gray on shape_write.
     * 50 and any unknown value both select the min button.
     */
    private void selectAlarm(int alarm) {
        switch (alarm) {
            case 50:
                showLiuLiang(liuliang_min, Color.WHITE, R.drawable.shape_blue);
                showLiuLiang(liuliang_middle, Color.GRAY, R.drawable.shape_write);
                showLiuLiang(liuliang_max, Color.GRAY, R.drawable.shape_write);
                break;
            case 100:
                showLiuLiang(liuliang_min, Color.GRAY, R.drawable.shape_write);
                showLiuLiang(liuliang_middle, Color.WHITE, R.drawable.shape_blue);
                showLiuLiang(liuliang_max, Color.GRAY, R.drawable.shape_write);
                break;
            case 300:
                showLiuLiang(liuliang_min, Color.GRAY, R.drawable.shape_write);
                showLiuLiang(liuliang_middle, Color.GRAY, R.drawable.shape_write);
                showLiuLiang(liuliang_max, Color.WHITE, R.drawable.shape_blue);
                break;
            default://默认是50
                showLiuLiang(liuliang_min, Color.WHITE, R.drawable.shape_blue);
                showLiuLiang(liuliang_middle, Color.GRAY, R.drawable.shape_write);
                showLiuLiang(liuliang_max, Color.GRAY, R.drawable.shape_write);

                break;
        }
    }

    /**
     * 关闭wifi时弹出提示框
     */
    private void showWifiClosedDialog() {

        // Both callbacks are empty, so the dialog only informs; either button just closes it.
        showOneBtn(getString(R.string.prompt), getString(R.string.wifi_close_content), getString(R.string.qtz_zdl), new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }
        }, false);

    }

    /**
     * msg.obj 成功返回的对象
     *
     * @param msg
     * @Description: 网络请求成功返回的提示信息
     */
    private void showSuccess(Message msg) {
        // A null msg.obj shows no toast, but it still overwrites the base field with null.
        base = (Base) msg.obj;
        if (base != null) {
            showToast(base.getMassage());
        }
    }

    /**
     * @param msg
     * @Description: 获取失败后提示错误信息
     */
    private void showError(Message msg) {
        if (msg.obj != null) { // 如果错误消息为null，则提示获取对应类型信息失败
            showToast((String) msg.obj);
        } else {
            showToast(getString(R.string.data_fail));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the top-up or password screens
        // reloads the flow info.
        MessageCenter.getInstance().sendMessage(
                MessageStates.UIMessage.WIFIMANGER_LIULIANG_REQUEST, SPUtils
                        .getString("default_car_id"));
    }

    private void init() {
        // Replaces whatever rl_wifi_flow held with the holder's root view, at full width and
        // wrapped height.
        mWifiFlowHolder = new WifiFlowHolder(this);
        ViewGroup.LayoutParams params = rl_wifi_flow.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rl_wifi_flow.setLayoutParams(params);
        rl_wifi_flow.removeAllViews();
        rl_wifi_flow.addView(mWifiFlowHolder.getRootView());
        cars = TMBJApplication.getInstance().carlist_xlh;
        // 设置右上角的车牌号
        if (cars != null && cars.size() > 0) {
            // Each selected car sets the same title text from the "current_car_cph" preference, so
            // several selected cars give the same result as one.
            for (UserCarInfo car : cars) {
                if (car.isSelected()) {
                    setRightTitle(SPUtils.getString("current_car_cph"));
                }
            }

        }
        wifi_switch.setCallBack(new SwitchView.CallBack() {

            @Override
            public void checkState(boolean checked) {
                if (checked) {
                    state = "on";
                    // type must be set before sendWifiOnOff() so the result handler knows whether the
                    // switch went off.
                    type = 1;
                } else {
                    type = 2;
                    state = "off";
                }
                sendWifiOnOff(state);

            }
        });
        liuliang_min.setOnClickListener(this);
        liuliang_middle.setOnClickListener(this);
        liuliang_max.setOnClickListener(this);
        modify_wifi_pwd
                .setOnPayViewClickListener(new PayView.OnPayViewClickListener() {

                    @Override
                    public void payItem(View view) {
                        goTo(WifiMangerActivity.this,
                                ModifyWifiPwdActivity.class, new Bundle());
                    }
                });
        modify_wifi_pwd.setTitle(getString(R.string.my_wifi_mofidy_wifinfo));
        modify_wifi_pwd.setTextRightDrawable(getResources().getDrawable(
                R.mipmap.arrow));
        findViewById(R.id.my_liuliangjiayouzhan).setOnClickListener(this);

        // Sleep-time traffic goes through this object; its replies arrive in onConnectStatus and
        // onSuccess.
        wifiSettings = new goloWifiSettings(this);

        // The dialog opened here is closed by whichever of onConnectStatus or onSuccess answers
        // the query first.
        showLoadingDialog();
        wifiSettings.queryWiFiSleepTime(SPUtils.getString("current_obd_xlh"));
        // The time is loaded before the listener below is attached, so nothing is sent here; it
        // only matters if code 8 later asks for a resend.
        time = SPUtils.getInt("sleep_min", 5);
        rg_sleep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three sleep buttons are ignored, and time is not changed.
                switch (checkedId) {
                    case R.id.rb_sleep_5:
                        time = 5;
                        sendSleepTime();
                        break;
                    case R.id.rb_sleep_30:
                        time = 30;
                        sendSleepTime();
                        break;
                    case R.id.rb_sleep_60:
                        time = 60;
                        sendSleepTime();
                        break;
                }

            }
        });


    }

    /**
     * Applies the background before the text colour; selectAlarm uses it to mark one button as
     * chosen.
     */
    private void showLiuLiang(Button btn, int color, int res) {

        btn.setBackgroundResource(res);
        btn.setTextColor(color);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // index is set before setFlow so the success reply can tell which button to highlight.
            case R.id.liuliang_min:
                index = 1;
                setFlow(liuliang_min.getText().toString().trim());
                break;
            case R.id.liuliang_middle:
                index = 2;
                setFlow(liuliang_middle.getText().toString().trim());
                break;
            case R.id.liuliang_max:
                index = 3;
                setFlow(liuliang_max.getText().toString().trim());
                break;
            case R.id.my_liuliangjiayouzhan:// 流量加油站
                goTo(WifiMangerActivity.this, TrafficStationActivity.class,
                        new Bundle());
                break;
        }
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        // Opens the car picker anchored on the title's right view.
        showPopupWindow(getRightView());
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_wifimanger, null);
        // Binding here fills the fields through the generated ViewBinder, which init() then
        // depends on.
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.wifi_manger_ui_wifigl));
        return view;
    }

    /**
     * An empty device serial or null text only shows a toast and sends nothing. Otherwise every
     * "M" is stripped, so "100M" is sent as "100", and the loading dialog waits for the
     * SET_FLOWALARM reply.
     */
    private void setFlow(String flowText) {
        if (TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))
                || flowText == null) {
            showToast("请先绑定智能终端！");
        } else {
            showLoadingDialog();
            mUserLogic.setFlowAlarm(SPUtils.getString("current_obd_xlh"),
                    flowText.replace("M", ""));
        }
    }

    /**
     * @param anchor 锚点（PopupWindow的在哪个控件上弹出）
     * @Description: 显示PopupWindow
     */
    private void showPopupWindow(View anchor) {
        final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(
                this, cars);
        popupWindow.setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
            @Override
            public void onListItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                // Picking a car reloads its flow info by car id and its Wi-Fi info by device id,
                // and shows its plate number as the title.
                setRightTitle(cars.get(position).getPlateNumber());
                showLoadingDialog();
                mCarLogic.getLiuliangInfo(cars.get(position).getId());
                mUserLogic.queryWifiInfo(cars.get(position).getDeviceId());
                popupWindow.dismiss();
            }
        });
        popupWindow.show(anchor);
        popupWindow.showLocation(anchor);
        popupWindow.setHide(View.GONE);
        popupWindow.setAddCarVisiable(View.GONE);
    }

    /**
     * count rises before any check, so it also counts calls that send nothing. With no device
     * serial, or a time other than 5, 30 or 60, nothing reaches setWiFiSleepTime.
     */
    private void sendSleepTime() {
        count++;
        if (!TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))) {
            if (time == 5) {
                wifiSettings.setWiFiSleepTime(
                        SPUtils.getString("current_obd_xlh"), time);
            } else if (time == 30) {
                wifiSettings.setWiFiSleepTime(
                        SPUtils.getString("current_obd_xlh"), time);
            } else if (time == 60) {
                wifiSettings.setWiFiSleepTime(
                        SPUtils.getString("current_obd_xlh"), time);
            }
        }
    }

    /**
     * 1 after switching on, 2 after switching off, 0 before the first toggle; the
     * WIFI_CODE_SUCCESS case reads it.
     */
    int type;

    private void sendWifiOnOff(String state) {
        // Uses the stored device serial and the "on"/"off" string set by the switch callback.
        mUserLogic.switchWifi(SPUtils.getString("current_obd_xlh"), state);
    }

    @Override
    public void onConnectStatus(int code, String msg) {
        dismissLoadingDialog();
        // Code -1 replaces the sleep options with the hint text. Any other code only closes the
        // dialog.
        if (code == -1) {
            wifi_manger_hint.setVisibility(View.VISIBLE);
            rg_sleep.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSuccess(goloWiFiBean result) {
        // Any successful reply reverses the -1 state from onConnectStatus, even when result is
        // null.
        wifi_manger_hint.setVisibility(View.GONE);
        rg_sleep.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
        if (result != null) {
            // Code 5 confirms a sleep-time set, code 6 carries the device's current sleep time in
            // getValue(), and code 8 makes the screen resend its current time.
            switch (result.getCmdCode()) {
                case 5:
                    // The toast is skipped for replies to sends made by the rg_sleep.check calls
                    // under code 6.
                    if (autoSleepSends > 0) {
                        autoSleepSends--;
                    } else {
                        showToast("设置成功！");
                    }
                    break;
                case 6:
                    // Checking a button that differs from the current one fires the sleep
                    // listener, which calls sendSleepTime() again.
                    int sendsBefore = count;
                    if ("5".equals(result.getValue())) {
                        rg_sleep.check(R.id.rb_sleep_5);
                    } else if ("30".equals(result.getValue())) {
                        rg_sleep.check(R.id.rb_sleep_30);
                    } else if ("60".equals(result.getValue())) {
                        rg_sleep.check(R.id.rb_sleep_60);
                    }
                    autoSleepSends += count - sendsBefore;
                    break;
                case 8:
                    // Resends time, which holds the stored preference or the user's last choice.
                    sendSleepTime();
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before init() created wifiSettings.
        if (wifiSettings != null) {
            wifiSettings.destroy();
        }
    }

}
