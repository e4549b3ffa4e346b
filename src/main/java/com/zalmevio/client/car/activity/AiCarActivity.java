/*
 * Runs a car check screen. The user picks a quick or full test package, which must already be
 * unpacked on disk or else is downloaded. The screen then checks the adapter's WiFi and confirms
 * the car is idling with the engine on. Finally it starts a diagnosis, saves the result to the
 * server and opens the report screen. Steps hand over through MessageCenter messages and the
 * goloWifiSettings callbacks onConnectStatus and onSuccess. The fields test_type, path and type
 * carry state between steps, while SPUtils supplies the serial number, package signs and paths,
 * and whether a full check is allowed.
 */
package com.zalmevio.client.car.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;
import com.cnlaunch.golo.inspection.interfaces.DiagCallBack;
import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.bean.CurrentTrajectory;
import com.zalmevio.client.car.bean.TJRespone;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.utils.NetStatusUtils;
import com.zalmevio.client.view.CirCleProgressView;
import com.zalmevio.client.views.TripleCircleView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Locale;

/**
 * Flow: package check, then WiFi password query, then current trajectory (speed and engine speed),
 * then diagnosis, then saving the report. Each step continues by sending a MessageCenter message
 * handled in handleStateMessage. Every abort path calls tcv.reset() and refreshTestButtons().
 */
public class AiCarActivity extends BaseTitleActivity implements View.OnClickListener, SettingsCallBack{
    /**
     * Built with this activity, which implements SettingsCallBack, so query results come back to
     * onConnectStatus and onSuccess.
     */
    private goloWifiSettings wifiSettings;
    private IObdLogic mObdLogic;

    /**
     * Set in onDestroy so that connectWifi no longer shows its dialog.
     */
    private boolean isDestory = false;

    /**
     * Read once in initData, then used both to fetch the trajectory and to save the report.
     */
    private String defaultCarId;

    /**
     * 1: first WiFi query, 2: query repeated from the connect dialog
     */
    int type = -1;

    /**
     * Holds whichever dialog connectWifi or fireTipsDialog built last; their callbacks dismiss it
     * through this field.
     */
    TMBJDialog dialog;

    private ICarLogic mCarLogic;

    @Bind(R.id.all_test_state)
    protected TextView all_test_state;

    @Bind(R.id.cpv_score)
    protected CirCleProgressView cpv_score;

    @Bind(R.id.iv_test_all)
    protected ImageView iv_test_all;

    @Bind(R.id.tcv)
    protected TripleCircleView tcv;

    @Bind(R.id.ll_fast_test)
    protected LinearLayout ll_fast_test;

    @Bind(R.id.ll_total_test)
    protected LinearLayout ll_total_test;

    /**
     * Last trajectory received, replaced on each GET_CURRENT_CAR_SUCCESS.
     */
    private CurrentTrajectory mbean;

    /**
     * Package directory chosen in onClick and read later by the delayed runnable.
     */
    String path;


    @Override
    protected void initLogics() {
        super.initLogics();
        mCarLogic = LogicFactory.getLogicByClass(ICarLogic.class);
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before checkWifi runs, which happens only after a test is started.
        wifiSettings = new goloWifiSettings(this);
        initData();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_car_test, null);
        ButterKnife.bind(this, view);
        setTitle("爱车检测");
        return view;
    }

    private void checkWifi() {
        // Uses the stored adapter serial number; the answer arrives asynchronously in
        // onConnectStatus or onSuccess.
        wifiSettings.queryWiFiPassword(SPUtils.getString("current_obd_xlh"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The score is stored as a string. An empty value or "-1" means no check has been done
        // yet, so the score is cleared and the info text is shown instead; "85" is shown as-is.
        String score = SPUtils.getString("car_last_score");
        if (TextUtils.isEmpty(score) || Integer.parseInt(score) == -1) {
            cpv_score.setScore("");
            cpv_score.setInfo("未体检");
        } else {
            cpv_score.setScore(score);
        }
    }



    private void refreshTestButtons() {
        // all_test_show alone decides whether the full check is available, and the quick entry is
        // re-enabled in both cases.
        boolean show = SPUtils.getBoolean("all_test_show");
        if (show) {
            all_test_state.setVisibility(View.GONE);
            iv_test_all.setImageResource(R.mipmap.icon_test_blue);
            ll_total_test.setEnabled(true);
        } else {
            all_test_state.setVisibility(View.VISIBLE);
            iv_test_all.setImageResource(R.mipmap.icon_test_gray);
            ll_total_test.setEnabled(false);
        }
        ll_fast_test.setEnabled(true);
    }

    void initData(){
        defaultCarId = SPUtils.getString("default_car_id");
        // When a full check is allowed, car info is downloaded first behind a loading dialog. The
        // buttons are refreshed only when TMBJ_DOWNLOADCARINFO_SUCCESS or FAIL arrives.
        if(SPUtils.getBoolean("all_test_show")){
            showLoadingDialog();
            mObdLogic.downLoadCarInfo(SPUtils.getString("default_car_id"),SPUtils.getString("current_obd_xlh"),SPUtils.getString("current_obd_pwd"),"2013120200000002");
        }else{
            refreshTestButtons();
        }
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    void initEvent(){
        ll_fast_test.setOnClickListener(this);
        ll_total_test.setOnClickListener(this);

    }

    /**
     * 1 means quick and 2 means full. startTest uses it to pick the package path, and the report
     * save uses it to choose the flag: 1 for quick, 0 for full.
     */
    int test_type = -1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.ll_fast_test:

                // The delayed runnable reads the path and test_type fields when it runs, not when
                // it is posted. Both entries are disabled first, so a second click within 500 ms
                // posts no second run.
                path = Constants.QTZ_DIR + SPUtils.getString("current_obd_xlh") + Constants.LOAD_EOBD_ZIP + SPUtils.getString("jiehe_obd_eobd_sign") + "cn/";
                test_type = 1;
                ll_total_test.setEnabled(false);
                ll_fast_test.setEnabled(false);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        test_file(path, test_type);
                    }
                }, 500);
                break;
            case R.id.ll_total_test:

                // When the flag is off, only a toast appears, and path and test_type keep their
                // previous values.
                if (SPUtils.getBoolean("all_test_show")) {

                    // Same layout as the quick path, but built with the car zip part and the
                    // stored car sign.
                    path = Constants.QTZ_DIR + SPUtils.getString("current_obd_xlh") + Constants.LOAD_CAR_ZIP + SPUtils.getString("jiehe_obd_car_sign") + "cn/";

                    test_type = 2;
                    ll_total_test.setEnabled(false);
                    ll_fast_test.setEnabled(false);
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            test_file(path, test_type);
                        }
                    }, 500);
                } else {
                    showToast("您的车型，暂时不支持全车体检");
                }

                break;
        }
    }

    private void test_file(String path, int type) {

        // Both entries stay disabled for the whole run. Every exit path must call
        // refreshTestButtons, or they stay disabled.
        ll_total_test.setEnabled(false);
        ll_fast_test.setEnabled(false);

        // The first progress point animates until TEST_CONFIG_FRIST stops it.
        tcv.doFirstPointAnimation();

        // The stored key depends on type, so startTest later reads the matching path for quick or
        // full.
        if (FileUtils.exists(path)) {

                if (type == 1) {
                    SPUtils.setValue("jiehe_obd_eobd_jieya_path", FileUtils.getFileNamePath(path));
                } else if (type == 2) {
                    SPUtils.setValue("jiehe_obd_car_jieya_path", FileUtils.getFileNamePath(path));
                }
                // Continues in handleStateMessage at TEST_CONFIG_FRIST, which starts the WiFi
                // query.
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.TEST_CONFIG_FRIST);
        } else {
            int netStatus = NetStatusUtils.getNetStatus(this);
            // 如果当前网络状态下 不是WIFI 则就不让直接下
            if (netStatus == 1) {
                goToDownload(type);
                // Returning here skips the dialog; goToDownload has already reset the screen.
                return;
            }
            showNotifyDialog(type);
        }
    }

    private void showNotifyDialog(final int type) {
        // Left downloads anyway. Right abandons the check and opens the system WiFi settings.
        showWiFiNotifyDialog(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                goToDownload(type);
            }

            @Override
            public void onRight() {
                tcv.reset();
                refreshTestButtons();

                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);

            }
        });

    }

    private void goToDownload(int type) {
        // The screen is reset before leaving, so it is idle when the user returns. The type is
        // passed on as test_type to DownLoadZIPActivity.
        tcv.reset();
        refreshTestButtons();

        Bundle bundle = new Bundle();
        bundle.putInt("test_type", type);
        goTo(this, DownLoadZIPActivity.class, bundle);
    }

    @Override
    public void onConnectStatus(int statusCode, String connectedSsid) {
        // Only status -1 is handled. On the first query (type 1) the connect dialog is offered. On
        // a retry (type 2) the run ends with a toast, so a user gets at most one retry prompt per
        // run.
        if (statusCode == -1) {
            if (type == 1) {
                connectWifi();
            } else {
                showToast(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
                tcv.reset();
                refreshTestButtons();
            }
        }
    }

    private void connectWifi() {
        dialog = new TMBJDialog(this);

        dialog.setTitle(getString(R.string.diag_alert_title_info));
        dialog.setContent(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
        dialog.setLeftRight(getString(R.string.aicaractivity_sz),getString(R.string.aicaractivity_ljdwifi),Color.BLACK,Color.BLUE);

        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onRight() {
                // Marks the query as a retry before sending it, so a second -1 ends the run
                // instead of reopening this dialog.
                type = 2;
                checkWifi();
                dialog.dismiss();
            }

            @Override
            public void onLeft() {
                tcv.reset();
                refreshTestButtons();
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        if(!isDestory){
            dialog.show();
        }
        // Back or outside-touch cancels the check the same way as the left button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                tcv.reset();
                refreshTestButtons();
                dialog.dismiss();
            }
        });


    }

    @Override
    public void onSuccess(goloWiFiBean result) {
        if (result != null) {
            // Only command code 4 moves on: it ends the second point and requests the current
            // trajectory; other codes do nothing here.
            switch (result.getCmdCode()) {
                case 4:
                    tcv.stopSecondPointAnim();
                    mCarLogic.getCurrentTrajectory(defaultCarId);
                    break;
            }
        }
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        TJRespone bean;
        switch (message.what){
            case MessageStates.UIMessage.TEST_CONFIG_FRIST:
                tcv.stopFirstPointAnim();
                // Marks the coming WiFi query as the first attempt for onConnectStatus.
                type = 1;
                checkWifi();
                break;
            case MessageStates.UIMessage.CAR_TESTING:
                startTest();
                break;
            case MessageStates.UIMessage.SEND_TJ_DATA_SERVER:
                // Any test_type other than 1 or 2 sends nothing to the server.
                if(test_type == 1){
                    mObdLogic.saveExaminationInfo(defaultCarId,(String) message.obj,1);
                }else if(test_type == 2){
                    mObdLogic.saveExaminationInfo(defaultCarId,(String) message.obj,0);
                }
                break;

            case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_SUCCESS:
                bean = (TJRespone) message.obj;

                // The report id is turned into a string by concatenation, and the trouble codes
                // travel as a Serializable in a bundle.
                Intent intent1 = new Intent(this,TestDetailsActivity.class);
                intent1.putExtra("icon",bean.getData().getIcon());
                intent1.putExtra("score",bean.getData().getScore());
                intent1.putExtra("cph",bean.getData().getPlateNumber());
                intent1.putExtra("yijianqingma",bean.getData().isClearCode());
                Bundle bundle = new Bundle();
                bundle.putSerializable("gzCode",bean.getData().getTroubleCodeInfo());
                intent1.putExtras(bundle);
                intent1.putExtra("reportId", bean.getData().getCarInspectionReportId()+"");
                startActivity(intent1);
                break;

            // Failure and success are handled alike, since refreshTestButtons reads the stored
            // flag rather than the result.
            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL:
                dismissLoadingDialog();
                refreshTestButtons();
                break;
            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS:
                dismissLoadingDialog();
                refreshTestButtons();
                break;
            case MessageStates.CarMessage.GET_CURRENT_CAR_SUCCESS:
                mbean = (CurrentTrajectory) message.obj;

                // The trajectory is checked only when it has a non-empty speed; otherwise nothing
                // happens for this message.
                if (mbean != null && mbean.getData() != null && !TextUtils.isEmpty(mbean.getData().getSpeed())) {
                    int speed;
                    int engineSpeed;
                    try {
                        // A non-numeric or null value makes parseInt throw NumberFormatException,
                        // which is treated as an ignition problem, and the break leaves the
                        // switch.
                        speed = Integer.parseInt(mbean.getData().getSpeed());
                        engineSpeed = Integer.parseInt(mbean.getData().getEngineSpeed());
                    } catch (NumberFormatException e) {
                        abnormalFire();
                        break;
                    }

                    // The car counts as ready only when stopped with the engine running. Speed 0
                    // with engine speed 800 continues; speed 0 with engine speed 0, or speed 30,
                    // shows the ignition tips dialog.
                    if (speed == 0 && engineSpeed > 0) {
                        tcv.stopThirdPointAnim();
                        MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.CAR_TESTING);
                    } else {
                        fireTipsDialog();
                    }
                }

                break;
            case MessageStates.CarMessage.GET_CURRENT_CAR_FAIL:
                abnormalFire();
                break;

            // Sent by diagFailed for every diagnosis failure.
            case MessageStates.UIMessage.AICHE_JIANCE_FAIL:
                showToast("检测失败，请重试!");
                tcv.reset();
                refreshTestButtons();
                break;

            case 9999:
                dismissLoadingDialog();
                onNetWorkError();
                // Both entries stop taking focus; their enabled state is left as it was.
                ll_fast_test.setFocusable(false);
                ll_total_test.setFocusable(false);
                break;
        }
    }

    private void abnormalFire() {
        tcv.reset();
        showToast("点火异常，请检查是否点火！");
        refreshTestButtons();
    }


    /**
     * Builds a one-button dialog that cannot be cancelled, so its right callback is the only way
     * to close it, and that resets the screen.
     */
    private void fireTipsDialog() {
        dialog = new TMBJDialog(this);
        dialog.setTitle(getString(R.string.diag_alert_title_info));
        dialog.setContent(getString(R.string.qtz_model_home_dianhuo));
        dialog.setSingle(getString(R.string.qtz_zdl));

        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onRight() {
                tcv.reset();
                dialog.dismiss();
                refreshTestButtons();
            }

            @Override
            public void onLeft() {

            }
        });

        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


    }

    private void startTest() {


        // A false result means the previous diagnosis is still ending, so this run is abandoned.
        if (!InspectionManager.getInstance().isCanStartDiag()) {
            showToast("正在结束上次体检，请稍后再尝试");
            tcv.reset();
            refreshTestButtons();
            return;
        }
        if (test_type == 1) {

            // The quick test passes the application context and arguments 1 and 0, while the full
            // test passes the activity and 0 and 7. Each reads the package path that test_file
            // stored for its type.
            InspectionManager.getInstance().startDiag(SPUtils.getString("current_obd_xlh"), SPUtils.getString("jiehe_obd_eobd_jieya_path"), callback, getApplicationContext(), 1, 0);
        } else if (test_type == 2) {
            Locale.getDefault();
            // Locale.setDefault changes the default for the whole process, and it stays set after
            // the diagnosis.
            Locale.setDefault(Locale.CHINA);

            InspectionManager.getInstance().startDiag(SPUtils.getString("current_obd_xlh"), SPUtils.getString("jiehe_obd_car_jieya_path"), callback, this, 0, 7);
        }
        // Progress is shown in AnimTestActivity. This screen is reset right away, and results come
        // back later through callback.
        startActivity(new Intent(this, AnimTestActivity.class));
        tcv.reset();
        refreshTestButtons();
    }

    /**
     * Forwards diagnosis events into MessageCenter, so the result and failure paths are handled in
     * handleStateMessage.
     */
    private DiagCallBack callback = new DiagCallBack() {

        @Override
        public void diagDialogShow(String errorMsg, int flag) {
        }

        @Override
        public void diagSuccess(int flag, String jsonStr) {
            // The activity unregisters from InspectionManager before passing the result JSON on to
            // be saved.
            InspectionManager.getInstance().unregister();
            MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.SEND_TJ_DATA_SERVER, jsonStr);
        }

        @Override
        public void diagDialogDismiss() {

        }

        @Override
        public void diagBackPressed() {
        }

        @Override
        public void diagProgress(int prgType, String status, String diagName, int flag) {
            // Progress goes out as two messages whose handling is not in this class's switch.
            MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.CAR_TEST_PROGRESS, prgType);
            MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.CAR_TEST_PROGRESS_CONTENT, diagName);

        }

        @Override
        public void diagFailed(String msg, int flag) {

            // diagnosis data download failures: ask the server to update the car info
            if (flag == 15 || flag == 16) {

                mObdLogic.serverUpdateLoadCarInfo(SPUtils.getString("current_obd_xlh"));

            }

            // Every failure, including flags 15 and 16, ends the run through AICHE_JIANCE_FAIL.
            MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.AICHE_JIANCE_FAIL);

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
        // Asks InspectionManager to cancel diagnosis once the screen is gone; isDestory now blocks
        // the connect dialog.
        InspectionManager.getInstance().diagCancel();

    }
}
