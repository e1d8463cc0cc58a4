package com.alvavio.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. Timestamps are milliseconds; an empty pattern means "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String getFormatTimeFromTimestamp(long timestamp, String pattern) {
        return format(pattern).format(new Date(timestamp));
    }

    public static String timeStamp2Date(long timestamp, String pattern) {
        return format(pattern).format(new Date(timestamp));
    }

    /**
     * The time read with the pattern, or null if it does not match.
     */
    public static Date parseServerTime(String time, String pattern) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            LogUtil.e("TimeUtil", "parseServerTime: " + time + " does not match " + pattern);
            return null;
        }
    }

    /**
     * How long ago the time was, in words: "刚刚" under a minute (or in the future), then "N分钟前",
     * "N小时前", "N天前" up to 30 days, and after that the date as yyyy-MM-dd.
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        long gap = System.currentTimeMillis() - timestamp;
        if (gap < MINUTE) {
            return "刚刚";
        } else if (gap < HOUR) {
            return gap / MINUTE + "分钟前";
        } else if (gap < DAY) {
            return gap / HOUR + "小时前";
        } else if (gap < 30 * DAY) {
            return gap / DAY + "天前";
        }
        return getFormatTimeFromTimestamp(timestamp, "yyyy-MM-dd");
    }

    /**
     * Calendar days from start to end: 0 on the same day, 1 if end is the next day, negative if
     * end is earlier.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = startOfDay(startDate);
        Calendar to = startOfDay(endDate);
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (double) DAY);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern == null || pattern.length() == 0 ? DEFAULT_PATTERN : pattern,
                Locale.getDefault());
    }
}
