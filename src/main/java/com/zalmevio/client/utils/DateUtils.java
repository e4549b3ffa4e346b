/*
 * Formats and parses dates, converts date strings between patterns, and computes month lengths.
 * Conversions go through convertDateStringWithPatterns. With a known source pattern it parses and
 * then formats. Without one, detectDateFormat tries every DatePattern, collects the times that
 * parse, and lets estimateDate pick one; the pattern that produced that time is then used.
 * parseDate and formatDate return null instead of throwing, so any failed step shows up as a null
 * result. Month lengths come from Calendar in getLastDateOfMonth and from hand-written rules in
 * getDaysInMonth and daysInMonth.
 */
package com.zalmevio.client.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unused")
public class DateUtils {
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    private static int getCalendarField(Date date, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(calendarField);
    }

    public static String getNowDateTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    @NonNull
    public static String padZero(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * Month is 1-based here and converted with month - 1. Setting DATE to 1 first keeps a lenient
     * Calendar from rolling into the next month when today's day number is larger than the target
     * month's length. getActualMaximum then supplies the real last day. Example: (2024, 2) gives
     * "2024-02-29".
     */
    public static String getLastDateOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Unlike getLastDateOfMonth, month is 0-based here and gets +1, so (2024, 0, 5) produces
     * "2024-01-05". Only month and day are zero-padded.
     */
    public static String formatYearMonthDay(int year, int month, int day) {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("-");
        month = month + 1;
        if (month < 10) {
            builder.append("0").append(month);
        } else {
            builder.append(month);
        }
        builder.append("-");
        if (day < 10) {
            builder.append("0").append(day);
        } else {
            builder.append(day);
        }

        return builder.toString();
    }

    /**
     * Locale.CHINA affects locale-sensitive text such as month or weekday names; the time zone is
     * the device default.
     */
    public static String formatTimestamp(long timeMills, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return dateFormat.format(new Date(timeMills));
    }

    /**
     * An invalid pattern makes SimpleDateFormat throw IllegalArgumentException, which is caught,
     * so the caller receives an empty string rather than an exception.
     */
    public static String formatNow(String format) {
        String result = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            result = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String convertDateStringToFormat(String content, DatePattern toFormat) {
        return convertDateStringBetweenFormats(content, null, toFormat);
    }

    public static String convertDateStringBetweenFormats(final String content,
                                                         DatePattern fromFormat, DatePattern toFormat) {
        // A null fromFormat switches to detection. toFormat must be non-null, since its pattern is
        // read in both branches.
        return fromFormat == null ?
                convertDateStringWithPatterns(content, null, toFormat.getPattern()) :
                convertDateStringWithPatterns(content, fromFormat.getPattern(), toFormat.getPattern());
    }

    /**
     * detectDateFormat tries these in declaration order. The _EN variants use slashes, and the _CN
     * variants use the 年/月/日 characters.
     */
    public enum DatePattern {
        MM_DD("MM-dd"),

        YYYY_MM("yyyy-MM"),

        YYYY_MM_DD("yyyy-MM-dd"),

        MM_DD_HH_MM("MM-dd HH:mm"),

        MM_DD_HH_MM_SS("MM-dd HH:mm:ss"),

        YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),

        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),

        MM_DD_EN("MM/dd"),

        YYYY_MM_EN("yyyy/MM"),

        YYYY_MM_DD_EN("yyyy/MM/dd"),

        MM_DD_HH_MM_EN("MM/dd HH:mm"),

        MM_DD_HH_MM_SS_EN("MM/dd HH:mm:ss"),

        YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm"),

        YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss"),

        MM_DD_CN("MM月dd日"),

        YYYY_MM_CN("yyyy年MM月"),

        YYYY_MM_DD_CN("yyyy年MM月dd日"),

        MM_DD_HH_MM_CN("MM月dd日 HH:mm"),

        MM_DD_HH_MM_SS_CN("MM月dd日 HH:mm:ss"),

        YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm"),

        YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss"),

        HH_MM("HH:mm"),

        HH_MM_SS("HH:mm:ss");

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        private String pattern;

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * Returns null when detection finds no pattern, when parsing fails, or when formatting fails.
     */
    public static String convertDateStringWithPatterns(String content,
                                                       String fromPattern, String toPattern) {
        String toDateStr = null;
        if (fromPattern == null) {
            DatePattern pattern = detectDateFormat(content);
            if (pattern != null) {
                Date date = parseDate(content, pattern.getPattern());
                toDateStr = formatDate(date, toPattern);
            }
        } else {
            Date date = parseDate(content, fromPattern);
            toDateStr = formatDate(date, toPattern);
        }
        return toDateStr;
    }

    /**
     * A null pattern yields null without formatting.
     */
    public static String formatDate(Date date, DatePattern pattern) {
        String ret = null;

        ret = pattern != null ? formatDate(date, pattern.getPattern())
                : null;

        return ret;
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * threads. It uses the default locale, unlike the Locale.CHINA formatters above.
     */
    private static SimpleDateFormat createFormatter(String formatString) {
        return new SimpleDateFormat(formatString);
    }

    public static String formatDate(Date date, String dateFormat) {
        String ret = null;

        if (date != null) {
            try {
                ret = createFormatter(dateFormat).format(date);
            } catch (Exception e) {
                // ignore
            }
        }
        return ret;
    }

    /**
     * SimpleDateFormat.parse is lenient by default and ignores trailing text, so one string can
     * parse under several patterns. For example, "2024-05-06" also parses as MM-dd, with 2024
     * months rolling far into the future. That is why detectDateFormat can gather several
     * candidate times.
     */
    public static Date parseDate(String content, String dateFormat) {
        Date ret = null;
        if (content != null) {
            try {
                ret = createFormatter(dateFormat).parse(content);
            } catch (Exception e) {
                // ignore
            }
        }

        return ret;
    }

    /**
     * Pairs every two candidate times with their absolute difference; n times give n(n-1)/2
     * differences. A repeated difference keeps only the last pair in diffMap. One candidate is
     * returned directly. When more than one difference exists, the later time of the selected pair
     * is returned. With exactly two candidates, the later one wins if they lie within 100000000000
     * ms (about 1157 days); otherwise the one nearer the current time wins. An empty or null list,
     * or a chosen time of exactly 0, yields null.
     */
    private static Date estimateDate(List<Long> timeLen) {
        long estimatedTime = 0;
        List<Long> diffOfDates = new ArrayList<Long>();
        Map<Long, long[]> diffMap = new HashMap<Long, long[]>();

        if (timeLen != null && timeLen.size() > 0) {
            if (timeLen.size() > 1) {
                for (int i = 0; i < timeLen.size(); i++) {
                    for (int j = i + 1; j < timeLen.size(); j++) {
                        long diff = Math.abs(timeLen.get(i) - timeLen.get(j));

                        diffOfDates.add(diff);
                        long[] sourcePair = {timeLen.get(i), timeLen.get(j)};
                        diffMap.put(diff, sourcePair);
                    }
                }

                long maxDiff = -1;
                if (!diffOfDates.isEmpty()) {
                    maxDiff = diffOfDates.get(0);
                }
                for (int i = 0; i < diffOfDates.size(); i++) {
                    for (int j = i + 1; j < diffOfDates.size(); j++) {
                        if (diffOfDates.get(i) > diffOfDates.get(j)) {
                            maxDiff = diffOfDates.get(j);
                        } else {
                            maxDiff = diffOfDates.get(i);
                        }
                    }
                }
                if (maxDiff != -1) {
                    long[] sourcePair = diffMap.get(maxDiff);

                    if (diffOfDates.size() > 1) {
                        estimatedTime = Math.max(sourcePair[0], sourcePair[1]);

                    } else if (diffOfDates.size() == 1) {
                        long timeBetween2Dates = Math.abs(sourcePair[0] - sourcePair[1]);
                        if (timeBetween2Dates < 100000000000L) {
                            estimatedTime = Math.max(sourcePair[0], sourcePair[1]);
                        } else {
                            long currentTime = (new Date()).getTime();
                            long timeBetweenCurrent = Math.abs(sourcePair[0] - currentTime);
                            long timeBetweenCurrent2 = Math.abs(sourcePair[1] - currentTime);
                            if (timeBetweenCurrent > timeBetweenCurrent2) {
                                estimatedTime = sourcePair[1];
                            } else {
                                estimatedTime = sourcePair[0];
                            }
                        }
                    }
                }

            } else {
                estimatedTime = timeLen.get(0);
            }
        }

        return estimatedTime != 0 ? new Date(estimatedTime) : null;
    }

    /**
     * Month is 1-based. Any month not in the two lists, including out-of-range values such as 0 or
     * 13, takes the February branch. Years of 0 or below count as leap. Example: 1900 gives 28 and
     * 2000 gives 29.
     */
    public static int getDaysInMonth(int currentYear, int currentMonth) {
        int result = 0;

        String[] array31 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] array30 = {"4", "6", "9", "11"};

        List<String> list31 = Arrays.asList(array31);
        List<String> list30 = Arrays.asList(array30);

        if (list31.contains(String.valueOf(currentMonth))) {
            //31天
            result = 31;
        } else {
            if (list30.contains(String.valueOf(currentMonth))) {
                //30天
                result = 30;
            } else {
                //闰年
                if (currentYear <= 0) {
                    result = 29;
                } else if (((currentYear % 4 == 0) && !(currentYear % 100 == 0))
                        || (currentYear % 400 == 0)) {
                    //29天
                    result = 29;
                } else {
                    //28天
                    result = 28;
                }
            }
        }
        return result;

    }

    /**
     * Calendar.MONTH is 0-based, so a March date yields 2.
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH);
    }

    /**
     * Each pattern that parses adds its time to the candidate list, and time2Pattern maps that
     * time back to its pattern. When two patterns parse to the same time, the later enum constant
     * overwrites the earlier one. Returns null when nothing parses.
     */
    public static DatePattern detectDateFormat(String dateLiteral) {
        Map<Long, DatePattern> time2Pattern = new HashMap<Long, DatePattern>();
        List<Long> timeLen = new ArrayList<Long>();

        for (DatePattern format : DatePattern.values()) {
            Date date = parseDate(dateLiteral, format.getPattern());
            if (date != null) {
                timeLen.add(date.getTime());
                time2Pattern.put(date.getTime(), format);
            }
        }
        Date estimated = DateUtils.estimateDate(timeLen);
        if (estimated == null) {
            return null;
        }
        return time2Pattern.get(estimated.getTime());
    }

    public static String convertDateStringToPattern(String content,
                                                    String toPattern) {
        return convertDateStringWithPatterns(content, null, toPattern);
    }

    /**
     * A year not divisible by 4 gets 28 in February. A year divisible by 4 gets 29 unless it is
     * divisible by 100 and not by 400. Example: 2024 gives 29, 1900 gives 28, 2000 gives 29.
     */
    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                if (year % 4 == 1 || year % 4 == 2 || year % 4 == 3) {
                    return 28;
                }
                if (year % 400 == 0 || year % 100 != 0) {
                    return 29;
                }
                return 28;
        }
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Expects "year-month" text, for example "2024-02", which gives "2024-02-29". Empty input or
     * input without a dash returns an empty string. Non-numeric parts make parseInt throw
     * NumberFormatException.
     */
    public static String lastDateOfMonth(String yearMonth) {
        if (!TextUtils.isEmpty(yearMonth)) {
            String[] array = yearMonth.split("-");
            if (array != null && array.length > 1) {
                return lastDateOfMonthFromStrings(array[0], array[1]);
            }
        }
        return "";
    }

    public static String lastDateOfMonthFromStrings(String year, String month) {
        int realYear = Integer.parseInt(year);
        int realMonth = Integer.parseInt(month);

        return DateUtils.getLastDateOfMonth(realYear, realMonth);
    }

    /**
     * Formats as yyyy-MM-dd; a null date yields null.
     */
    public static String formatYmd(Date date) {
        return formatDate(date, DatePattern.YYYY_MM_DD);
    }
}
