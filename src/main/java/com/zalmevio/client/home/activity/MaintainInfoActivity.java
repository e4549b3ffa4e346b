/*
 * Shows and edits one car's mileage, maintenance and compulsory-insurance details. getContentView
 * binds the views and works out carId and plateNumber from the intent extras or saved preferences;
 * onCreate then colours the rows, asks the user logic for the stored info and attaches the click
 * listener. handleStateMessage turns a successful load into row contents and failures into toasts.
 * A tapped row goes through payItem to a mileage or date dialog, whose result updates the row and
 * its matching field and then sends all six fields through updateMaintainInfo, keeping the
 * insurance buy and end dates one year apart.
 */
package com.zalmevio.client.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.home.bean.MaintainInfoResponse;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.views.dialog.DatePickerDialog;
import com.zalmevio.client.views.dialog.ModifyMileDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class MaintainInfoActivity extends BaseTitleActivity implements PayView.OnPayViewClickListener {

    @Bind(R.id.pv_mile)
    protected PayView pv_mile;//当前车辆行驶总里程（w）
    @Bind(R.id.pv_first_drive_time)
    protected PayView pv_first_drive_time;//首次上路行驶时间
    @Bind(R.id.pv_last_maintain_mile)
    protected PayView pv_last_maintain_mile;//最近一次维修/保养里程数(w)
    @Bind(R.id.pv_last_maintain_time)
    protected PayView pv_last_maintain_time;//最近一次维修/保养时间
    @Bind(R.id.pv_buy_insure_time)
    protected PayView pv_buy_insure_time;//交强险购买时间
    @Bind(R.id.pv_insure_over_time)
    protected PayView pv_insure_over_time;//交强险结束时间

    /**
     * Taken from the "carId" extra in getContentView, falling back to the saved default car id
     * when the extra is missing or empty; initData sends it with the user id.
     */
    String carId = "";

    String plateNumber = "";

    /**
     * These six values are what updateMaintainInfo sends; the loaded server data is written only
     * to the views, so each field stays null until the user sets it in a dialog and goes out as
     * null until then.
     */
    private String nowMileage;
    private String fristRoadTime;
    private String lastKeepTime;
    private String lastKeepMileage;
    private String insureEndTime;
    private String insureStartTime;

    private IInsureLogic mInsureLogic;
    private IUserLogic mUserLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mInsureLogic = LogicFactory.getLogicByClass(IInsureLogic.class);
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.GET_KEEP_CAR_INFO_SUCCESS:
                MaintainInfoResponse res = (MaintainInfoResponse) msg.obj;
                MaintainInfoResponse.MaintainInfo data = res.data;
                if (data != null) {
                    String tmp_fristRoadTime = data.fristRoadTime;
                    String tmp_insureEndTime = data.insureEndTime;
                    String tmp_insureStartTime = data.insureStartTime;
                    String tmp_lastKeepMileage = data.lastKeepMileage;
                    String tmp_lastKeepTime = data.lastKeepTime;
                    String tmp_nowMileage = data.newMileage;

                    //设置已经保存的信息内容
                    if (!TextUtils.isEmpty(tmp_fristRoadTime)) {
                        pv_first_drive_time.setContent(tmp_fristRoadTime, Color.parseColor("#4a4c53"));
                    }
                    if (!TextUtils.isEmpty(tmp_insureEndTime)) {
                        pv_insure_over_time.setContent(tmp_insureEndTime, Color.parseColor("#4a4c53"));
                    }
                    if (!TextUtils.isEmpty(tmp_insureStartTime)) {
                        pv_buy_insure_time.setContent(tmp_insureStartTime, Color.parseColor("#4a4c53"));
                    }
                    if (!TextUtils.isEmpty(tmp_lastKeepMileage)) {
                        pv_last_maintain_mile.setContent(tmp_lastKeepMileage, Color.parseColor("#4a4c53"));
                    }
                    if (!TextUtils.isEmpty(tmp_lastKeepTime)) {
                        pv_last_maintain_time.setContent(tmp_lastKeepTime, Color.parseColor("#4a4c53"));
                    }
                    if (!TextUtils.isEmpty(tmp_nowMileage)) {
                        pv_mile.setContent(tmp_nowMileage, Color.parseColor("#4a4c53"));
                    }
                    // Only an isChange of exactly "1" makes the two insurance rows changeable; any
                    // other value, null included, turns them off.
                    boolean canChange = "1".equals(data.isChange);
                    pv_buy_insure_time.setCanChange(canChange);
                    pv_insure_over_time.setCanChange(canChange);
                }
                break;
            case MessageStates.InsureMsg.UPDATE_MAINTAIN_INFO_FAIL:
                showToast(String.valueOf(msg.obj));
                break;
            case MessageStates.UserMessage.GET_KEEP_CAR_INFO_FAIL:
                showToast(String.valueOf(msg.obj));
                break;

        }

    }


    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_maintain_info, null);
        ButterKnife.bind(this, view);
        if (getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getString("carId");
            plateNumber = getIntent().getExtras().getString("plateNumber");
        }

        if (TextUtils.isEmpty(carId)) {
            carId = SPUtils.getString("default_car_id");
        }
        if (TextUtils.isEmpty(plateNumber)) {
            plateNumber = SPUtils.getString("current_car_cph");
        }

        setTitle(plateNumber);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives all six rows the initial content colour; rows the server fills later switch to the
        // darker colour through setContent.
        pv_mile.setContentColor(Color.parseColor("#a8a8a8"));
        pv_buy_insure_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_first_drive_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_insure_over_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_last_maintain_mile.setContentColor(Color.parseColor("#a8a8a8"));
        pv_last_maintain_time.setContentColor(Color.parseColor("#a8a8a8"));

        initData();
        initEvent();
    }

    private void initData() {
        String userId = SPUtils.getString("tmbj_login_save_userid");
        mUserLogic.getKeepCarInfo(userId, carId);
    }

    private void initEvent() {
        pv_mile.setOnPayViewClickListener(this);
        pv_buy_insure_time.setOnPayViewClickListener(this);
        pv_first_drive_time.setOnPayViewClickListener(this);
        pv_insure_over_time.setOnPayViewClickListener(this);
        pv_last_maintain_mile.setOnPayViewClickListener(this);
        pv_last_maintain_time.setOnPayViewClickListener(this);
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        // Sets RESULT_OK without finishing the activity.
        setResult(RESULT_OK);
    }

    /**
     * The id decides which mileage row and field receive the entered value; an empty entry only
     * dismisses the dialog and sends nothing.
     */
    private void showModifyMileDialog(final int id) {
        final ModifyMileDialog modifyMileDialog = new ModifyMileDialog(this);
        modifyMileDialog.setOnModifyMileListener(new ModifyMileDialog.OnModifyMileListener() {
            @Override
            public void modify(String mile) {
                if (TextUtils.isEmpty(mile)) {
                    modifyMileDialog.dismiss();
                } else {
                    switch (id) {
                        case R.id.pv_mile:
                            nowMileage = mile;
                            pv_mile.setContent(mile, Color.parseColor("#4a4c53"));
                            break;
                        case R.id.pv_last_maintain_mile:
                            lastKeepMileage = mile;
                            pv_last_maintain_mile.setContent(mile, Color.parseColor("#4a4c53"));
                            break;
                    }
                    // Runs for any non-empty entry and sends all six fields, not just the one
                    // edited.
                    updateMaintainInfo();
                }
            }
        });
        modifyMileDialog.show();
    }

    private void updateMaintainInfo() {
        mInsureLogic.updateMaintainInfo(insureEndTime, insureStartTime, nowMileage, fristRoadTime, lastKeepTime, lastKeepMileage);
    }

    private void showModifyTimeDialog(final int id) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        // First-drive, last-maintenance and insurance-buy dates fall through to one cap at the
        // current time, so none can be picked in the future; the insurance end date instead gets
        // the current time as its minimum.
        switch (id) {
            case R.id.pv_first_drive_time://首次上路时间
            case R.id.pv_last_maintain_time://最近一次维修/保养时间

            case R.id.pv_buy_insure_time://交强险购买时间
                datePickerDialog.setMaxDate(System.currentTimeMillis());
                break;
            case R.id.pv_insure_over_time://交强险结束时间
                datePickerDialog.setMinDate(System.currentTimeMillis());
                break;
        }
        datePickerDialog.setOnDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onUpdate(int year, int month, int day) {
                int yearing = year;
                // The +1 treats month as zero-based, and month and day are padded to two digits,
                // so month index 2 with day 5 gives "-03-05" and month index 11 with day 9 gives
                // "-12-09".
                int monthing = month+1;
                String mm="";
                String dd="";
                if(monthing<10){
                    mm = "0"+monthing;
                }else{
                    mm = ""+monthing;
                }
                if(day<10){
                    dd = "0"+day;
                }else{
                    dd = ""+day;
                }
                String res = yearing + "-" + mm + "-" + dd;
                int color = Color.parseColor("#4a4c53");
                switch (id) {
                    case R.id.pv_first_drive_time:
                        fristRoadTime = res;
                        pv_first_drive_time.setContent(res, color);
                        break;
                    case R.id.pv_last_maintain_time:
                        lastKeepTime = res;
                        pv_last_maintain_time.setContent(res, color);
                        break;
                    case R.id.pv_buy_insure_time:
                        insureStartTime = res;
                        pv_buy_insure_time.setContent(res, color);
                        // The end date is derived as the same month and day one year later and set
                        // without the colour argument; for a buy date Y-03-05 the end becomes
                        // (Y+1)-03-05, and both fields are then sent.
                        insureEndTime =(yearing+1) + "-" + mm + "-"+dd;
                        pv_insure_over_time.setContent(insureEndTime);
                        break;
                    case R.id.pv_insure_over_time:
                        insureEndTime = res;
                        pv_insure_over_time.setContent(res, color);
                        // Mirrors the buy case: picking end date Y-03-05 makes the start
                        // (Y-1)-03-05.
                        insureStartTime = (yearing-1)+ "-" + mm + "-"+dd;
                        pv_buy_insure_time.setContent(insureStartTime);
                        break;
                }
                // Sent for every picked date, carrying all six fields as they stand.
                updateMaintainInfo();
            }
        });
        datePickerDialog.show();
    }

    @Override
    public void payItem(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.pv_mile:
                showModifyMileDialog(id);
                break;
            case R.id.pv_last_maintain_mile:
                showModifyMileDialog(id);
                break;
            case R.id.pv_first_drive_time://首次上路时间
            case R.id.pv_last_maintain_time://最近一次维修/保养时间
            case R.id.pv_buy_insure_time://交强险购买时间
            case R.id.pv_insure_over_time://交强险结束时间
                showModifyTimeDialog(id);
                break;
        }
    }
}
