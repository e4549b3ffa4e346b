/*
 * Shows and edits one car's upkeep data: current mileage, first road date, last maintenance date
 * and mileage, and insurance start and end dates. onCreate resolves the car from a view-action URI
 * or from extras with preference fallbacks, loads the data through KeepCarPresenter and routes
 * every row click to payItem. A click opens a mileage or date dialog, and each accepted value is
 * stored in a field, shown in its row and sent at once with submitMaintainInfo. When the presenter
 * reports the update through onInsureEndTimeUpdated, the data is loaded again, so the rows end up
 * showing the server's values.
 */
package com.zalmevio.client.mvp.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.MaintainInfoResponse;
import com.zalmevio.client.mvp.contract.MaintainInfoContract;
import com.zalmevio.client.mvp.presenter.KeepCarPresenter;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.PayView;
import com.zalmevio.client.view.dialog.DatePickerDialog;
import com.zalmevio.client.view.dialog.ModifyMileDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * 车辆保养信息
 */
public class MaintainInfoActivity extends BaseTitleActivity implements MaintainInfoContract.View2,
        PayView.OnPayViewClickListener {

    @Bind(R.id.pv_mile)
    protected PayView pv_mile;
    @Bind(R.id.pv_first_drive_time)
    protected PayView pv_first_drive_time;
    @Bind(R.id.pv_last_maintain_mile)
    protected PayView pv_last_maintain_mile;
    @Bind(R.id.pv_last_maintain_time)
    protected PayView pv_last_maintain_time;
    @Bind(R.id.pv_buy_insure_time)
    protected PayView pv_buy_insure_time;
    @Bind(R.id.pv_insure_over_time)
    protected PayView pv_insure_over_time;
    @Bind(R.id.psl_maintain_info)
    PageStatusLayout psl_maintain_info;
    @Bind(R.id.tv_maintain_tag)
    TextView tv_maintain_tag;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    String carId = "";
    String plateNumber = "";
    String pathId = "";
    /**
     * These six fields start null and are set only by the dialog callbacks. showMaintainInfo
     * writes loaded values to the rows but not here, so submitMaintainInfo passes null for any
     * value not edited on this screen.
     */
    private String newMileage;//总里程（新的）
    private String firstDriveTime;//第一次上路时间
    private String lastMaintainTime;//上次保养时间
    private String lastMaintainMile;//上次保养里程
    private String buyInsureTime;//购买保险时间
    private String insureOverTime;//保险到期时间

    private void showMileDialog(final int viewId, String content) {
        //弹出对话框，输入里程
        final ModifyMileDialog dialog = new ModifyMileDialog(this);
        switch (viewId) {
            case R.id.pv_mile://当前行驶里程
                dialog.setTitle("当前行驶里程");
                break;
            case R.id.pv_last_maintain_mile://上次保养里程
                dialog.setTitle("上次保养里程");
                break;
        }
        // A row whose text contains 里程 or 未设置 opens an empty input. A row showing a number such as
        // 12000 has that number filled in.
        if (!content.contains("里程") && !content.contains("未设置")) {
            dialog.setContent(content);
        }

        dialog.setOnModifyMileListener(new ModifyMileDialog.OnModifyMileListener() {

            @Override
            public void modify(String mileage) {
                // Empty input closes the dialog without storing or submitting anything.
                if (TextUtils.isEmpty(mileage)) {
                    dialog.dismiss();
                    return;
                }
                switch (viewId) {
                    case R.id.pv_mile://当前行驶里程
                        newMileage = mileage;
                        pv_mile.setContent(mileage, Color.parseColor("#4a4c53"));
                        break;
                    case R.id.pv_last_maintain_mile://上次保养里程
                        lastMaintainMile = mileage;
                        pv_last_maintain_mile.setContent(mileage, Color.parseColor("#4a4c53"));
                        break;
                }

                // Every accepted mileage sends all six values, not just the one that changed.
                submitMaintainInfo();
            }
        });
        dialog.show();
    }

    private void showDateDialog(final int viewId) {
        final DatePickerDialog dialog = new DatePickerDialog(this);
        switch (viewId) {
            case R.id.pv_first_drive_time://第一次上路时间
                // First road, last maintenance and insurance purchase dates may not lie in the
                // future. The expiry date, below, may not lie in the past.
                dialog.setMaxDate(System.currentTimeMillis());
                break;
            case R.id.pv_last_maintain_time://上次保养时间
                dialog.setMaxDate(System.currentTimeMillis());
                break;
            case R.id.pv_buy_insure_time://购买保险时间
                dialog.setMaxDate(System.currentTimeMillis());
                break;
            case R.id.pv_insure_over_time://保险到期时间
                dialog.setMinDate(System.currentTimeMillis());
                break;
        }
        dialog.setOnDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onUpdate(int year, int month, int day) {
                String result = DateUtils.formatYearMonthDay(year, month, day);
                int parseColor = Color.parseColor("#4a4c53");
                switch (viewId) {
                    case R.id.pv_first_drive_time://第一次上路时间
                        firstDriveTime = result;
                        pv_first_drive_time.setContent(result, parseColor);
                        break;
                    case R.id.pv_last_maintain_time://上次保养时间
                        lastMaintainTime = result;
                        pv_last_maintain_time.setContent(result, parseColor);
                        break;
                    case R.id.pv_buy_insure_time://购买保险时间
                        buyInsureTime = result;
                        pv_buy_insure_time.setContent(result, parseColor);
                        // Picking a purchase date also sets the expiry to one year later less one
                        // day. For example, day 15 gives day 14 of the same month in the next
                        // year.
                        insureOverTime = DateUtils.formatYearMonthDay(year + 1, month, day - 1);
                        pv_insure_over_time.setContent(insureOverTime);
                        break;
                    case R.id.pv_insure_over_time://保险到期时间
                        insureOverTime = result;
                        pv_insure_over_time.setContent(result, parseColor);
                        // The reverse rule: a picked expiry sets the purchase date one year
                        // earlier plus one day, so the two dates are always set as a pair.
                        buyInsureTime = DateUtils.formatYearMonthDay(year - 1, month, day + 1);
                        pv_buy_insure_time.setContent(buyInsureTime);
                        break;
                }

                submitMaintainInfo();
            }
        });
        dialog.show();
    }

    /**
     * 加载保养信息
     */
    private void loadMaintainInfo() {
        // The loading view is cleared either by showMaintainInfo or by the hideLoading override,
        // which shows the error view.
        psl_maintain_info.showLoading();
        String userId = PreferenceUtils.getString(this, "user_id");
        //车辆信息
        ((KeepCarPresenter) presenter).getKeepCarInfo(userId, carId);
    }

    private void initCarInfo() {
        // A view-action launch takes carId and plateNumber only from the URI query, with no
        // preference fallback. Any other launch uses extras and falls back to the stored default
        // car.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                pathId = data.getLastPathSegment();
                carId = data.getQueryParameter("carId");
                plateNumber = data.getQueryParameter("plateNumber");
            }
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("carId"))) {
                carId = getIntent().getStringExtra("carId");
            } else {
                carId = PreferenceUtils.getString(this, "default_car_id");
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra("plateNumber"))) {
                plateNumber = getIntent().getStringExtra("plateNumber");
            } else {
                plateNumber = PreferenceUtils.getString(this, "default_car_plate_number");
            }
        }
        setTitleCenter("养车信息");
        // All rows start grey, and each loaded or edited value is then written in the darker
        // color.
        pv_mile.setContentColor(Color.parseColor("#a8a8a8"));
        pv_buy_insure_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_first_drive_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_insure_over_time.setContentColor(Color.parseColor("#a8a8a8"));
        pv_last_maintain_mile.setContentColor(Color.parseColor("#a8a8a8"));
        pv_last_maintain_time.setContentColor(Color.parseColor("#a8a8a8"));
    }

    private void setClickListeners() {
        // All six rows report to payItem, which tells them apart by view id.
        pv_mile.setOnPayViewClickListener(this);
        pv_buy_insure_time.setOnPayViewClickListener(this);
        pv_first_drive_time.setOnPayViewClickListener(this);
        pv_insure_over_time.setOnPayViewClickListener(this);
        pv_last_maintain_mile.setOnPayViewClickListener(this);
        pv_last_maintain_time.setOnPayViewClickListener(this);
    }

    private void submitMaintainInfo() {
        // The argument order must match updateInsureEndTime: end date, start date, current
        // mileage, first road date, last maintenance date, then last maintenance mileage.
        String userId = PreferenceUtils.getString(this, "user_id");
        ((KeepCarPresenter) presenter).updateInsureEndTime(userId, carId, insureOverTime, buyInsureTime, newMileage, firstDriveTime, lastMaintainTime, lastMaintainMile);
    }


    @Override
    public void payItem(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.pv_mile://当前行驶里程
                // The mileage rows pass their current text so the dialog can decide whether to
                // prefill it.
                showMileDialog(viewId, pv_mile.getContent());
                break;
            case R.id.pv_first_drive_time://第一次上路时间
                showDateDialog(viewId);
                break;
            case R.id.pv_last_maintain_mile://上次保养里程
                showMileDialog(viewId, pv_last_maintain_mile.getContent());
                break;
            case R.id.pv_last_maintain_time://上次保养时间
                showDateDialog(viewId);
                break;
            case R.id.pv_buy_insure_time://购买保险时间
                showDateDialog(viewId);
                break;
            case R.id.pv_insure_over_time://保险到期时间
                showDateDialog(viewId);
                break;
        }
    }

    protected KeepCarPresenter newPresenter() {
        return new KeepCarPresenter();
    }

    @Override
    public void showMaintainInfo(MaintainInfoResponse.MaintainInfo responseInfo) {
        // Content is shown even when responseInfo is null; in that case the rows keep their grey
        // initial state.
        psl_maintain_info.showContent();//展示普通的View

        if (responseInfo != null) {
            // The local newMileage hides the field of the same name, so the loaded mileage reaches
            // only the row.
            String fristRoadTime, insureEndTime, insureStartTime, lastKeepMileage, lastKeepTime, newMileage;
            fristRoadTime = responseInfo.fristRoadTime;
            insureEndTime = responseInfo.insureEndTime;
            insureStartTime = responseInfo.insureStartTime;
            lastKeepMileage = responseInfo.lastKeepMileage;
            lastKeepTime = responseInfo.lastKeepTime;
            newMileage = responseInfo.newMileage;
            // The tag appears only when all six values are empty, and any single value hides it.
            if (TextUtils.isEmpty(fristRoadTime)
                    && TextUtils.isEmpty(insureEndTime)
                    && TextUtils.isEmpty(insureStartTime)
                    && TextUtils.isEmpty(lastKeepMileage)
                    && TextUtils.isEmpty(lastKeepTime)
                    && TextUtils.isEmpty(newMileage)) {
                tv_maintain_tag.setVisibility(View.VISIBLE);
            } else {
                tv_maintain_tag.setVisibility(View.GONE);
            }
            // Empty values leave their row unchanged, so a reload never clears a row already
            // shown.
            if (!TextUtils.isEmpty(fristRoadTime)) {
                pv_first_drive_time.setContent(fristRoadTime, Color.parseColor("#4a4c53"));
            }
            if (!TextUtils.isEmpty(insureEndTime)) {
                pv_insure_over_time.setContent(insureEndTime, Color.parseColor("#4a4c53"));
            }
            if (!TextUtils.isEmpty(insureStartTime)) {
                pv_buy_insure_time.setContent(insureStartTime, Color.parseColor("#4a4c53"));
            }
            if (!TextUtils.isEmpty(lastKeepMileage)) {
                pv_last_maintain_mile.setContent(lastKeepMileage, Color.parseColor("#4a4c53"));
            }
            if (!TextUtils.isEmpty(lastKeepTime)) {
                pv_last_maintain_time.setContent(lastKeepTime, Color.parseColor("#4a4c53"));
            }
            if (!TextUtils.isEmpty(newMileage)) {
                pv_mile.setContent(newMileage, Color.parseColor("#4a4c53"));
            }
            //是否允许修改。1：允许
            boolean isChange = "1".equals(responseInfo.isChange);
            // Only the two insurance rows depend on isChange. Any value but "1", including null,
            // turns editing off for them, while the other four rows stay unaffected.
            pv_buy_insure_time.setCanChange(isChange);
            pv_insure_over_time.setCanChange(isChange);
        }
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_maintain_info);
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
    public void onInsureEndTimeUpdated() {
        // After a successful submit the screen reloads, showing the loading view again and then
        // the server's copy of the values.
        loadMaintainInfo();
    }

    @Override
    public void hideLoading() {
        // Here hideLoading puts up the error view, and its click reloads the data.
        psl_maintain_info.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMaintainInfo();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCarInfo must precede loadMaintainInfo, because the load sends carId. The click
        // listeners are attached last.
        initCarInfo();
        loadMaintainInfo();
        setClickListeners();
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Reports RESULT_OK to the caller after the base handling.
        setResult(RESULT_OK);
    }
}
