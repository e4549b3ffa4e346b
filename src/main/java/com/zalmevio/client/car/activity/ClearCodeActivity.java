/*
 * Runs one diagnostic session on the stored device and shows its progress as a ring that fills
 * over 360 steps. The DiagCallBack and a timer post messages through MessageCenter, and
 * handleStateMessage applies them: progress text, failure, ring ticks and server results. A tick
 * loop started by clearGZ creeps toward the end but stalls at 95% until diagSuccess posts 360. On
 * success, and only when the caller passed carIds, the result string is uploaded once, and the
 * server's answer opens ClearCodeReportActivity; onDestroy cancels and unregisters the session on
 * a background thread.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;
import com.cnlaunch.golo.inspection.interfaces.DiagCallBack;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.bean.CleanCode;
import com.zalmevio.client.car.bean.YJQMModel;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.views.ProgressWheel;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

/**
 * 一键清码
 */
public class ClearCodeActivity extends BaseTitleActivity {

    @Bind(R.id.yijianqingma_ui_btn)
    ProgressWheel yijianqingma_ui_btn;          //清码

    @Bind(R.id.yijianqingma_ui_progress)
    TextView yijianqingma_ui_progress;         //结果描述


    /**
     * A value of -1 means no id was passed; any other value enables the loading dialog and the
     * one-time upload on success.
     */
    private int carIds = -1;//跳转传过来的参数

    private IObdLogic mlogic;
    /**
     * Starting tick for clearGZ; it stays 0 here, so the ring starts empty.
     */
    private int count = 0;
    /**
     * Written by the callback and read by the tick handler; once it is true, every CAR_YJQM
     * message takes the completion branch.
     */
    boolean isSuccess = false;
    /**
     * Stops a second completion tick from uploading the result again.
     */
    private boolean reportSent = false;



    /**
     * Result string from diagSuccess, later passed to clearTJBG2Server.
     */
    private String codeString = "";


    /**
     * The diagnostic engine reports through these methods; each one forwards its data as a
     * MessageCenter message so that handleStateMessage does the view work.
     */
    private DiagCallBack callback = new DiagCallBack() {
        @Override
        public void diagSuccess(int i, String s) {
            ClearCodeActivity.this.isSuccess = true;
            codeString = s;
            // The loading dialog waits for the report, which follows only when carIds was passed.
            if (carIds != -1) {
                showLoadingDialog();
            }
            // Posting 360 makes the next CAR_YJQM message take the completion branch, because
            // isSuccess is already true.
            MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.CAR_YJQM, 360);
        }

        @Override
        public void diagProgress(int i, String s, final String s2, int i4) {
            MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.YJQM_CODE_PROGRESS, s2);
        }

        @Override
        public void diagDialogShow(String s, int i) {
        }

        @Override
        public void diagFailed(String s, int i) {
            ClearCodeActivity.this.isSuccess = false;
            // For failure codes 15 and 16 only, the car info for the stored serial is also
            // refreshed through the logic layer before the failure message goes out.
            if (i == 15 || i == 16) {
                mlogic.serverUpdateLoadCarInfo(SPUtils.getString("current_obd_xlh"));
            }
            MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.YJQM_CODE_FAIL, s);
        }

        @Override
        public void diagDialogDismiss() {
        }

        @Override
        public void diagBackPressed() {
        }
    };

    @Override
    protected void initLogics() {
        super.initLogics();
        mlogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.OtherMessage.YJQM_CODE_PROGRESS:
                if (null != msg.obj) {
                    yijianqingma_ui_progress.setText((String) msg.obj);
                }
                break;
            case MessageStates.OtherMessage.YJQM_CODE_FAIL:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    showToast((String) msg.obj);
                }
                // Resets the ring and its label before the screen closes.
                yijianqingma_ui_btn.setProgress(0);
                yijianqingma_ui_btn.setText("");
                finish();
                break;
            case MessageStates.OtherMessage.CAR_YJQM:  // 增加进度
                if (!isSuccess) {
                    // Worked tick: an obj of 179 becomes 180, which is shown as (int)(180 / 3.6) =
                    // 50%.
                    int progress = (int) msg.obj;
                    progress++;
                    yijianqingma_ui_btn.resetCount();
                    yijianqingma_ui_btn.setProgress(progress);
                    yijianqingma_ui_btn.setText((int)(progress / 3.6) + "%");

                    if (progress < 360) {
                        // Holds near the end: from an obj of 342 the tick is 343, shown as 95%,
                        // and the next value is forced back to 342, so the ring repeats 343 every
                        // 200 ms until success arrives.
                        if (progress > 342 && !isSuccess) {
                            progress = 342;
                        }
                        final int next = progress;
                        // Each tick schedules the next one 200 ms later through MessageCenter, so
                        // the loop keeps running until progress reaches 360 or success flips the
                        // branch.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.CAR_YJQM, next);
                            }
                        }, 200);
                    }
                } else {
                    yijianqingma_ui_btn.setProgress(360);
                    yijianqingma_ui_btn.setText(getString(R.string.aicaractivity_qlwc));
                    // The upload happens only when carIds was passed, and only once. isSuccess
                    // stays true, so a tick still queued ends here too.
                    if (carIds != -1 && !reportSent) {
                        MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.CLEAR_ALL_CODE);
                        mlogic.clearTJBG2Server(codeString);
                        reportSent = true;
                    }
                }
                break;
            case MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_SUCCESS:
                // skipType is static and is read by the report screen, so it is set before that
                // screen starts.
                ClearCodeReportActivity.skipType = ClearCodeReportActivity.YJQM;
                YJQMModel yjqmModel = (YJQMModel) msg.obj;
                CleanCode data = yjqmModel.getData();
                Intent intent = new Intent(this, ClearCodeReportActivity.class);
                // A missing data payload passes a null reportId.
                intent.putExtra("reportId", data != null ? data.getReportId() : null);
                startActivity(intent);
                dismissLoadingDialog();
                finish();
                break;


            // A failed upload just closes the screen, and no report is shown.
            case MessageStates.OBDMessage.YJQM_SEND_TO_SERVER_FAIL:
                finish();
                break;
        }
    }

    private void init() {
        setTitle(getString(R.string.qtz_model_home_yjqm));
        // Diagnosis starts only when both stored preferences are non-empty and the engine says a
        // new session can begin; otherwise a toast explains and the screen finishes.
        if (!TextUtils.isEmpty(SPUtils.getString("current_obd_xlh")) && !TextUtils.isEmpty(SPUtils.getString("jiehe_obd_eobd_jieya_path"))) {
            if (InspectionManager.getInstance().isCanStartDiag()) {
                InspectionManager.getInstance()
                        .startDiag(SPUtils.getString("current_obd_xlh"), FileUtils.getFileNamePath(SPUtils.getString("jiehe_obd_eobd_jieya_path")), callback, this, 0x02, 0);

                // The tick loop starts right after the session begins and runs independently of
                // the callback's progress reports.
                clearGZ();
            } else {
                showToast("正在结束上次体检，请稍后再尝试");
                finish();
            }
        } else {
            showToast("传入参数有误！");
            finish();
        }

        // carIds is read after the session has started; the callback consults it only at success
        // time.
        Intent intent = getIntent();
        carIds = intent.getIntExtra("carIds", -1);//跳转传过来的参数
    }

    private void clearGZ() {
        yijianqingma_ui_btn.resetCount();
        yijianqingma_ui_btn.setProgress(count);
        yijianqingma_ui_btn.setText((int)(count / 3.6) + "%");
        MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.CAR_YJQM, count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected View getContentView() {
        // ButterKnife binds the annotated fields to this inflated layout before it is returned.
        View view = View.inflate(this, R.layout.activity_clear_code, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyActivity();
    }

    /**
     * The cancel and unregister calls run on a new thread, not inside onDestroy itself.
     */
    private void onDestroyActivity() {
        new Thread() {
            @Override
            public void run() {
                InspectionManager.getInstance().diagCancel();
                InspectionManager.getInstance().unregister();
            }
        }.start();
    }
}
