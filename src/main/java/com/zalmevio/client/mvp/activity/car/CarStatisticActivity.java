/*
 * Shows driving statistics for the car whose ID is stored in preferences under "default_car_id",
 * for either a single day or a whole month. onCreate sets the plate number as the title, asks
 * StatisticsPresenter for the current period and installs listeners. The date view, the picker
 * dialog and the radio group all end in presenter.loadStatistics with a start and an end date
 * string. The presenter answers through showStatistics, which fills the views, or through
 * onRequestFailed and hideLoading, which reset them to placeholders. dateMode is read by every
 * handler: a value of 2 makes the start and end the same day, and 1 makes them the first and last
 * day of a month.
 */
package com.zalmevio.client.mvp.activity.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.StatisticResponse;
import com.zalmevio.client.mvp.contract.StatisticsDetailContract;
import com.zalmevio.client.mvp.presenter.StatisticsPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.ChangeDateView;
import com.zalmevio.client.view.dialog.MyDatePickerDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.Date;

/**
 * Description : 车辆统计页面
 */
public class CarStatisticActivity extends BaseTitleActivity implements StatisticsDetailContract.View2 {
    /**
     * These field names and IDs must match the ViewBinder, which assigns them by name.
     */
    @Bind(R.id.cdv_car_statistic)
    protected ChangeDateView cdv_car_statistic;
    @Bind(R.id.rg_car_statistic)
    protected RadioGroup rg_car_statistic;
    @Bind(R.id.tv_oil_num)
    protected TextView tv_oil_num;
    @Bind(R.id.tv_time)
    protected TextView tv_time;
    @Bind(R.id.tv_avg_oil)
    protected TextView tv_avg_oil;
    @Bind(R.id.tv_avg_speed)
    protected TextView tv_avg_speed;
    @Bind(R.id.tv_use_count)
    protected TextView tv_use_count;
    @Bind(R.id.tv_idle_time)
    protected TextView tv_idle_time;
    @Bind(R.id.tv_idle_ratio)
    protected TextView tv_idle_ratio;
    @Bind(R.id.tv_over_speed)
    protected TextView tv_over_speed;
    @Bind(R.id.tv_sharp_turn)
    protected TextView tv_sharp_turn;
    @Bind(R.id.tv_deceleration)
    protected TextView tv_deceleration;
    @Bind(R.id.tv_acceleration)
    protected TextView tv_acceleration;
    @Bind(R.id.tv_mile)
    protected TextView tv_mile;
    @Bind(R.id.ll_sharp_turn)
    protected LinearLayout ll_sharp_turn;
    @Bind(R.id.ll_bottom)
    protected LinearLayout ll_bottom;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;
    //日期选择的类型(月为1，天为2)
    private int dateMode = 2;
    /**
     * Replaced on every showDatePicker call and kept in a field so the pick listener can dismiss
     * the instance it belongs to.
     */
    private MyDatePickerDialog datePickerDialog;

    /**
     * Every handler casts the presenter field to StatisticsPresenter, which holds because this
     * method builds it.
     */
    protected StatisticsPresenter createPresenter() {
        return new StatisticsPresenter();
    }

    /**
     * Supplies the activity_statistics layout, whose IDs the bound fields are looked up in.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_statistics);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * The calls after super.onCreate read bound views and the presenter field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示车牌
        showPlateNumber();
        // dateMode still has its default of 2 here, so the first request covers only today.
        loadStatistics();
        setListeners();
    }

    /**
     * 选择日期
     */
    private void showDatePicker(long date) {
        // Month mode hides the day column so that only a year and month can be picked.
        datePickerDialog = new MyDatePickerDialog(this);
        if (dateMode == 1)
            datePickerDialog.hideDay();
        else
            datePickerDialog.showDay();
        datePickerDialog.changeStyle(1);
        // The dialog opens on the date the ChangeDateView currently shows, passed in by
        // onDateClick.
        datePickerDialog.setDate(date);
        datePickerDialog.setOnDatePickerListener(new MyDatePickerDialog.OnDatePickerListener() {
            @Override
            public void onSinglePick(int year, int month, int day) {
                // Day mode: the view is updated first, and its formatted date is read back so that
                // start and end are both that one day in the view's own format.
                if (dateMode == 2) {
                    cdv_car_statistic.setDate(year, month, day);
                    String date = cdv_car_statistic.getDate();
                    ((StatisticsPresenter) presenter).loadStatistics(
                            PreferenceUtils.getString(CarStatisticActivity.this, "default_car_id"), date, date);
                } else {
                    // Month mode: the view shows yyyy-MM, so appending "-01" gives the first day,
                    // while the last day comes from DateUtils for that year and month.
                    cdv_car_statistic.setDate(year, month);
                    String start = cdv_car_statistic.getDate() + "-01";
                    String end = DateUtils.getLastDateOfMonth(year, month);
                    ((StatisticsPresenter) presenter).loadStatistics(
                            PreferenceUtils.getString(CarStatisticActivity.this, "default_car_id"), start, end);
                }
                // Dismissed only after the request has started.
                datePickerDialog.dismiss();
            }

            @Override
            public void onDoublePick(int year1, int month1, int day1, int year2, int month2, int day2) {

            }
        });
        datePickerDialog.show();
    }

    /**
     * 设置数量
     */
    private void setBadgeCount(String num, TextView tv_num) {
        // Turns a count string into a badge. For example, "5" shows "5" and "150" shows "99+",
        // both on the yellow circle. "0" or a negative value shows no text on the green check. The
        // string must be a decimal integer.
        int count = Integer.parseInt(num);
        if (count > 0 && count <= 99) {
            tv_num.setText(num);
            tv_num.setBackgroundResource(R.mipmap.circle_yellow);
        } else if (count > 99) {
            tv_num.setText("99+");
            tv_num.setBackgroundResource(R.mipmap.circle_yellow);
        } else {
            tv_num.setText("");
            tv_num.setBackgroundResource(R.mipmap.circle_green_check);
        }
    }

    /**
     * 设置数字和单位
     */
    private void setValueWithUnit(String value, String unit, TextView textView) {
        // Passes the value, unit and size 29 to AppUtils, which sets the text on the view.
        AppUtils.setPrefixSizeText(value, unit, textView, 29);
    }

    /**
     * 设置时间
     */
    private void setValue(String value, TextView textView) {
        // Passes the duration string and size 29 to AppUtils for display.
        AppUtils.setDurationText(value, textView, 29);
    }

    /**
     * 加载统计信息
     */
    private void loadStatistics() {
        // Always measured from today's date: in day mode today is both ends; otherwise the range
        // runs from the first day of the current month to the last date DateUtils gives for that
        // month.
        if (dateMode == 2)
            ((StatisticsPresenter) presenter).loadStatistics(
                    PreferenceUtils.getString(this, "default_car_id"),
                    DateUtils.formatYmd(new Date()), DateUtils.formatYmd(new Date()));
        else
            ((StatisticsPresenter) presenter).loadStatistics(
                    PreferenceUtils.getString(this, "default_car_id"),
                    DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM) + "-01",
                    DateUtils.lastDateOfMonth(DateUtils.formatDate(new Date(), DateUtils.DatePattern.YYYY_MM)));
    }

    /**
     * 显示车牌
     */
    private void showPlateNumber() {
        // The plate number comes from the same preferences that hold the car ID used in every
        // request.
        setTitleCenter(PreferenceUtils.getString(this, "default_car_plate_number"));
    }


    /**
     * 设置事件监听
     */
    private void setListeners() {
        // The long passed to add and minus is not used; reloadStatistics reads the date back from
        // the view instead.
        cdv_car_statistic.setOnChangeDateListener(new ChangeDateView.OnChangeDateListener() {
            @Override
            public void onDateClick(long date) {
                showDatePicker(date);
            }

            @Override
            public void onAddClick(long date) {
                reloadStatistics();
            }

            @Override
            public void onMinusClick(long date) {
                reloadStatistics();
            }
        });

        rg_car_statistic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode switch sets the view's pattern and style, then requests data for today
                // or the current month, because loadStatistics builds its range from new Date().
                switch (checkedId) {
                    case R.id.rb_month_data:
                        dateMode = 1;
                        cdv_car_statistic.setDate("yyyy-MM");
                        cdv_car_statistic.changeStyle(2);
                        break;
                    case R.id.rb_day_data:
                        dateMode = 2;
                        cdv_car_statistic.setDate("yyyy-MM-dd");
                        cdv_car_statistic.changeStyle(1);
                        break;
                }
                loadStatistics();
            }
        });
    }

    /**
     * 日期发生变化，需要刷新数据
     */
    private void reloadStatistics() {
        // The range is built from the date the view currently shows; in month mode that text is
        // yyyy-MM, so start is its first day and end is its last.
        String date = cdv_car_statistic.getDate();
        if (dateMode == 2) {
            ((StatisticsPresenter) presenter).loadStatistics(
                    PreferenceUtils.getString(CarStatisticActivity.this, "default_car_id"), date, date);
        } else {
            String start = date + "-01";
            String end = DateUtils.lastDateOfMonth(date);
            ((StatisticsPresenter) presenter).loadStatistics(
                    PreferenceUtils.getString(CarStatisticActivity.this, "default_car_id"), start, end);
        }
    }

    /**
     * Resets the summary figures to "--" and hides ll_bottom; the badge views keep their previous
     * state.
     */
    private void clearStatistics() {
        tv_mile.setText("--");
        tv_oil_num.setText("--");
        tv_time.setText("--");
        tv_avg_oil.setText("--");
        tv_avg_speed.setText("--");
        tv_use_count.setText("--");
        tv_idle_time.setText("--");
        tv_idle_ratio.setText("--");
        ll_bottom.setVisibility(View.GONE);
    }

    @Override
    public void showStatistics(StatisticResponse.Statistics statistics) {
        // A null result leaves the views as they were.
        if (statistics != null) {
            ll_bottom.setVisibility(View.VISIBLE);
            String mileage = statistics.mileage;
            // Only the text before "km" is shown, so "12.5km" displays as "12.5".
            int kmIndex = mileage.indexOf("km");
            String km = mileage.substring(0, kmIndex);
            tv_mile.setText(km);
            setValueWithUnit(statistics.fuelConsumption, "L", tv_oil_num);
            setValue(statistics.time, tv_time);
            setValueWithUnit(statistics.avgFuelConsumption, "L", tv_avg_oil);
            setValueWithUnit(statistics.avgSpeed, "km/h", tv_avg_speed);
            setValueWithUnit(statistics.useCarCount, "次", tv_use_count);
            setValue(statistics.idle, tv_idle_time);
            setValueWithUnit(statistics.idleRatio, "%", tv_idle_ratio);
            setBadgeCount(statistics.overSpeed, tv_over_speed);
            // An empty or null sharpTurn hides the whole sharp-turn row; otherwise the row is
            // shown with its badge.
            final String sharpTurn = statistics.sharpTurn;
            if (TextUtils.isEmpty(sharpTurn)) {
                ll_sharp_turn.setVisibility(View.GONE);
            } else {
                ll_sharp_turn.setVisibility(View.VISIBLE);
                setBadgeCount(sharpTurn, tv_sharp_turn);
            }

            setBadgeCount(statistics.acceleration, tv_acceleration);
            setBadgeCount(statistics.deceleration, tv_deceleration);
        }
    }

    /**
     * Runs the base failure handling first, then replaces any stale figures with placeholders.
     */
    @Override
    public void onRequestFailed(String message) {
        super.onRequestFailed(message);
        clearStatistics();
    }

    /**
     * Builds its presenter through createPresenter, so both methods yield a StatisticsPresenter.
     */
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    /**
     * Ending the loading state also clears the figures, so values from showStatistics remain only
     * if it runs after hideLoading.
     */
    @Override
    public void hideLoading() {
        clearStatistics();
    }
}
