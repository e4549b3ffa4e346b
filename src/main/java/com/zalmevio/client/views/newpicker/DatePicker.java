/*
 * Wires the wheels from WheelSheet into a date picker. The year wheel is filled by setRange and
 * the month wheel with "01" to "12". The day wheel is rebuilt by fillDays whenever the year or
 * month changes, so it matches the chosen month's length. onConfirm hands the selected strings to
 * the listener that matches the mode; the other listener is not called.
 */
package com.zalmevio.client.views.newpicker;

import android.app.Activity;

import com.zalmevio.client.view.newpicker.WheelSheet;
import com.zalmevio.client.view.newpicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with year, month and day wheels (mode 1: year and month only). Month and day are
 * written with two digits; the day wheel follows the length of the chosen month. Confirm reports
 * the chosen values.
 */
public class DatePicker extends WheelSheet {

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
        super(activity, 3, mode == 1 ? 2 : 3);
        yearMonthOnly = mode == 1;
        yearWheel = wheels[0];
        monthWheel = wheels[1];
        dayWheel = wheels[2];

        monthWheel.setItems(numbers(1, 12), 0);
        // Both wheels share this listener. It passes the current day string on, so the rebuilt day
        // wheel is asked to select the same day again.
        WheelView.OnWheelViewListener refillDays = new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                fillDays(dayWheel.getSelectedItem());
            }
        };
        yearWheel.setOnWheelViewListener(refillDays);
        monthWheel.setOnWheelViewListener(refillDays);
    }

    @Override
    protected void onConfirm() {
        // Values arrive as shown on the wheels, e.g. "2024" and "03"; years are not padded.
        if (yearMonthOnly && monthListener != null) {
            monthListener.onDatePicked(yearWheel.getSelectedItem(), monthWheel.getSelectedItem());
        } else if (!yearMonthOnly && dayListener != null) {
            dayListener.onDatePicked(yearWheel.getSelectedItem(), monthWheel.getSelectedItem(),
                    dayWheel.getSelectedItem());
        }
    }

    public void setRange(int startYear, int endYear) {
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        // Years are plain numbers: 1990 to 1992 gives "1990", "1991", "1992".
        yearWheel.setItems(years, 0);
    }

    public void setSelectedItem(int year, int month) {
        yearWheel.setSelectedItem(String.valueOf(year));
        monthWheel.setSelectedItem(String.format("%02d", month));
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        // The day goes through fillDays, so the day list is sized for the new year and month
        // before the day is selected.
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
        // Calendar months count from 0, hence the -1; clear() drops the current time so only the
        // year, the month and day 1 are set. Both wheels must hold numbers, so setRange has to
        // fill the year wheel first.
        calendar.set(Integer.parseInt(yearWheel.getSelectedItem()), Integer.parseInt(monthWheel.getSelectedItem()) - 1, 1);
        // getActualMaximum gives the month's length: 2024 and "02" give 29, so the wheel holds
        // "01" to "29".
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

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String date);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
