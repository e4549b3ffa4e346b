/*
 * Drives a date bar for car statistics that switches between daily and monthly mode and moves or
 * picks the shown date. The holder loads no data itself. Each tab tap, arrow tap or picker choice
 * becomes a MessageCenter message carrying the mode and, for arrows and the picker, the new date
 * string, for whatever handles those message codes. The mode lives in index, and the date lives
 * only in the text of date_current_date, which every step reads back and parses, so that text must
 * stay in the format of the current mode. refreshUI replaces the shown date with any non-empty
 * string passed in.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.views.newpicker.DatePicker;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.Calendar;
import java.util.Date;

public class StaticsDayHolder extends BaseHolder<String> implements View.OnClickListener {

    @Bind(R.id.tongji_rishuju)
    protected TextView tongji_rishuju;
    @Bind(R.id.tongji_yueshuju)
    protected TextView tongji_yueshuju;
    @Bind(R.id.date_current_date)
    protected TextView date_current_date;
    @Bind(R.id.date_del_rl)
    RelativeLayout date_del_rl;
    @Bind(R.id.date_add_rl)
    RelativeLayout date_add_rl;

    /**
     * 1 means daily mode and 2 monthly. showDate sets it, and every date message carries it so the
     * receiver knows whether the date string holds a day or a month.
     */
    private int index = 1;
    /**
     * The year, month and optional day parts of the shown date, filled by showDay.
     */
    String[] details;
    DatePicker picker = null;


    public StaticsDayHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_statics_day, null);
        ButterKnife.bind(this, view);
        // Starts in daily mode with today's date, matching the initial index of 1. Only the day
        // tab's text colour is set here; the tab backgrounds keep whatever the layout gives them
        // until a tab is tapped.
        date_current_date.setText(DateUtils.DateToString(new Date(), DateUtils.DateStyle.YYYY_MM_DD));
        tongji_rishuju.setTextColor(Color.WHITE);
        initEvent();
        return view;
    }

    private void initEvent() {
        date_del_rl.setOnClickListener(this);
        date_add_rl.setOnClickListener(this);
        date_current_date.setOnClickListener(this);
        tongji_rishuju.setOnClickListener(this);
        tongji_yueshuju.setOnClickListener(this);
    }

    @Override
    protected void refreshUI(String data) {
        // An empty or null string keeps the current date text.
        if (!TextUtils.isEmpty(data)) {
            date_current_date.setText(data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tongji_rishuju:
                // Tapping a tab resets the date to today in that tab's format, then requests that
                // period's data.
                showDate(1, date_current_date, DateUtils.DateStyle.YYYY_MM_DD, tongji_rishuju, tongji_yueshuju);
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.GET_STATICS_DAY);
                break;
            case R.id.tongji_yueshuju:
                showDate(2, date_current_date, DateUtils.DateStyle.YYYY_MM, tongji_rishuju, tongji_yueshuju);
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.GET_STATICS_MONTH);
                break;

            case R.id.date_del_rl:
                // Steps one day or one month back from the shown text. The label itself is not
                // changed here: the new date goes out in a DEL_DATE message with index, and
                // appears only if refreshUI is later called with it.
                if (index == 1) {
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.DEL_DATE,
                            DateUtils.addDay(date_current_date.getText().toString(), -1), index);
                } else if (index == 2) {
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.DEL_DATE,
                            DateUtils.addMonth(date_current_date.getText().toString(), -1), index);
                }
                break;
            case R.id.date_current_date:
                showDay();
                break;
            case R.id.date_add_rl:
                // Works like the back step but moves one unit forward and sends ADD_DATE.
                if (index == 1) {
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.ADD_DATE,
                            DateUtils.addDay(date_current_date.getText().toString(), +1), index);
                } else if (index == 2) {
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.ADD_DATE,
                            DateUtils.addMonth(date_current_date.getText().toString(), +1), index);
                }
                break;
        }

    }

    /**
     * Switches the mode and highlights one tab: the active tab gets white text and the other grey.
     * Each mode uses its own pair of background drawables.
     */
    private void showDate(int type, TextView dateView, DateUtils.DateStyle dateStyle, TextView ri, TextView yue) {
        index = type;
        dateView.setText(DateUtils.DateToString(new Date(), dateStyle));
        if (type == 1) {
            ri.setTextColor(Color.WHITE);
            yue.setTextColor(Color.GRAY);
            ri.setBackgroundResource(R.drawable.shape_yellow);
            yue.setBackgroundResource(R.drawable.shape_write_k);
        } else {
            ri.setTextColor(Color.GRAY);
            yue.setTextColor(Color.WHITE);
            ri.setBackgroundResource(R.drawable.shape_write_k_1);
            yue.setBackgroundResource(R.drawable.shape_yellow_1);
        }
    }

    public String getDate() {
        // Trimmed so surrounding spaces do not affect the length check or the split in showDay.
        return date_current_date.getText().toString().trim();
    }

    public void showDay() {
        final String day = getDate();
        if (!TextUtils.isEmpty(day)) {
            details = day.split("-");
            // Length picks the picker. A day string such as yyyy-MM-dd has 10 characters and a
            // month string such as yyyy-MM has 7, so anything over 8 gets the year-month-day
            // picker. The parts are split on hyphens and parsed as integers, so text in neither
            // form throws on parsing or indexing.
            if (day.length() > 8) {
                picker = new DatePicker(mContext);
                // Years run from 2000 up to 2020 or the current year, whichever is later.
                picker.setRange(2000, Math.max(2020, Calendar.getInstance().get(Calendar.YEAR)));//年份范围
                picker.setSelectedItem(Integer.parseInt(details[0]), Integer.parseInt(details[1]), Integer.parseInt(details[2]));//默认日期
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String date) {
                        String day = year + "-" + month + "-" + date;
                        // The picked parts are joined with hyphens and passed through
                        // DateUtils.addDay with 0 before being sent as ADD_DATE. index is read
                        // when the date is picked, not when the picker opens.
                        MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.ADD_DATE,
                                DateUtils.addDay(day, 0), index);
                    }
                });
            } else {
                picker = new DatePicker(mContext, 1);
                picker.setRange(2000, Math.max(2020, Calendar.getInstance().get(Calendar.YEAR)));//年份范围
                picker.setSelectedItem(Integer.parseInt(details[0]), Integer.parseInt(details[1]));//默认日期
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        String day = year + "-" + month;
                        MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.ADD_DATE,
                                DateUtils.addMonth(day, 0), index);
                    }
                });
            }
            // A new picker is built on every tap of the date label, and nothing is shown when the
            // label is empty.
            picker.show();
        }
    }
}
