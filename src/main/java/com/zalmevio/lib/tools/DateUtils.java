/*
 * Converts between Date and date strings with SimpleDateFormat in the China locale and the default
 * time zone. Strings are read by trying PARSE_PATTERNS in turn, so one parser accepts full
 * timestamps, dates and months. The day shift, month shift, week and month-end helpers all build
 * on that parser and on Calendar. A new formatter is made for each call, so no formatter is shared
 * between threads.
 */
package com.zalmevio.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具, 日期字符串默认为yyyy-MM-dd
 */
public class DateUtils {

    public enum DateStyle {
        YYYY_MM("yyyy-MM"),
        YYYY_MM_DD("yyyy-MM-dd"),
        MM_DD_CN("MM月dd日"),
        HH_MM("HH:mm");

        private final String value;

        DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 可识别的日期字符串格式, 长的在前
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};

    private static String format(Date date, String pattern) {
        // Each call creates its own formatter, so concurrent callers never share formatter state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String date) {
        // Order matters because SimpleDateFormat.parse(String) accepts a matching prefix. If
        // yyyy-MM came first, it would accept a full date and drop the day. With the longest
        // pattern first, a year-month-day string fails both time patterns and then matches
        // yyyy-MM-dd.
        for (String pattern : PARSE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        // null means that no pattern matched.
        return null;
    }

    public static String DateToString(Date date, DateStyle style) {
        return format(date, style.getValue());
    }

    /**
     * 把日期字符串转为给定格式, 无法识别时返回null
     */
    public static String StringToString(String date, String pattern) {
        // A null input, or one that no pattern can read, returns null instead of throwing.
        Date d = date == null ? null : parse(date);
        return d == null ? null : format(d, pattern);
    }

    public static String StringToString(String date, DateStyle style) {
        return StringToString(date, style.getValue());
    }

    public static String getDate(Date date) {
        return DateToString(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getStringTime() {
        // Index 0 is the full timestamp pattern, so reordering PARSE_PATTERNS changes this output.
        return format(new Date(), PARSE_PATTERNS[0]);
    }

    private static String add(String date, int field, int amount, DateStyle style) {
        Calendar c = Calendar.getInstance();
        // An unrecognised string makes parse return null, and Calendar.setTime then throws a
        // NullPointerException.
        c.setTime(parse(date));
        // Calendar.add carries into larger fields, so adding one day to a month's last day gives
        // the first day of the next month.
        c.add(field, amount);
        return DateToString(c.getTime(), style);
    }

    /**
     * yyyy-MM-dd 加减天数
     */
    public static String addDay(String date, int days) {
        return add(date, Calendar.DATE, days, DateStyle.YYYY_MM_DD);
    }

    /**
     * yyyy-MM 加减月数
     */
    public static String addMonth(String month, int months) {
        // A yyyy-MM string parses as the first day of its month, so shifting by months never runs
        // into a shorter month's end.
        return add(month, Calendar.MONTH, months, DateStyle.YYYY_MM);
    }

    /**
     * 所在周(周一至周日)的第一天/最后一天
     */
    private static String dayOfWeek(Date date, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Adding 5 mod 7 maps Monday (2) to
        // 0 and Sunday (1) to 6, so a Sunday steps back 6 days to its week's Monday.
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, offset - sinceMonday);
        return getDate(c.getTime());
    }

    public static String getFirstDayOfWeek(Date date) {
        return dayOfWeek(date, 0);
    }

    public static String getLastDayOfWeek(Date date) {
        return dayOfWeek(date, 6);
    }

    public static String getFirstDayOfMonth(Date date) {
        // The date is formatted as year-month and day 01 is appended.
        return DateToString(date, DateStyle.YYYY_MM) + "-01";
    }

    public static String getLastDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum gives that month's real length, for example 29 for February in a leap
        // year.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return getDate(c.getTime());
    }

    /**
     * yyyy-MM 所在月的最后一天
     */
    public static String getLastDayOfMonth(String month) {
        // The month string parses as the first day of that month, and getLastDayOfMonth(Date) then
        // moves to its last day.
        return getLastDayOfMonth(parse(month));
    }

    public static String getLastDayOfMonth(String year, String month) {
        // Year and month are joined with a hyphen and read by the same parser as
        // getLastDayOfMonth(String).
        return getLastDayOfMonth(year + "-" + month);
    }
}
