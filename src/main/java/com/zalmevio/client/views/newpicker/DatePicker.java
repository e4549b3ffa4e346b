package com.zalmevio.client.views.newpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.view.newpicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with year, month and day wheels (mode 1: year and month only). Month and day are
 * written with two digits; the day wheel follows the length of the chosen month. Confirm reports
 * the chosen values.
 */
public class DatePicker extends Dialog {

    private final boolean yearMonthOnly;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private OnYearMonthDayPickListener dayListener;
    private OnYearMonthPickListener monthListener;

    public DatePicker(Activity activity) {
        this(activity, 0);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity, R.style.BottomDialog);
        yearMonthOnly = mode == 1;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        layout.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = new WheelView(activity);
        monthWheel = new WheelView(activity);
        dayWheel = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setOffset(2);
            wheel.setTextSize(14);
            if (wheel != dayWheel || !yearMonthOnly) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        layout.addView(wheels);
        setContentView(layout);

        monthWheel.setItems(numbers(1, 12), 0);
        WheelView.OnWheelViewListener refillDays = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                fillDays(dayWheel.getSelectedItem());
            }
        };
        yearWheel.setOnWheelViewListener(refillDays);
        monthWheel.setOnWheelViewListener(refillDays);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (yearMonthOnly && monthListener != null) {
                    monthListener.onDatePicked(yearWheel.getSelectedItem(), monthWheel.getSelectedItem());
                } else if (!yearMonthOnly && dayListener != null) {
                    dayListener.onDatePicked(yearWheel.getSelectedItem(), monthWheel.getSelectedItem(),
                            dayWheel.getSelectedItem());
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setRange(int startYear, int endYear) {
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setItems(years, 0);
    }

    public void setSelectedItem(int year, int month) {
        yearWheel.setSelectedItem(String.valueOf(year));
        monthWheel.setSelectedItem(String.format("%02d", month));
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        fillDays(String.format("%02d", day));
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        dayListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        monthListener = listener;
    }

    private void fillDays(String selected) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(yearWheel.getSelectedItem()), Integer.parseInt(monthWheel.getSelectedItem()) - 1, 1);
        dayWheel.setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)), 0);
        dayWheel.setSelectedItem(selected);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#0288ce"));
        view.setText(text);
        return view;
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String date);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
