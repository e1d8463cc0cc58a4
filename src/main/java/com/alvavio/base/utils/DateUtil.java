/*
 * Formats, parses and shifts dates with SimpleDateFormat and Calendar in the default time zone and
 * locale. Most helpers funnel output through dateToString(Date, String) and input through
 * stringToDate(String, String); a parse failure is printed and becomes null, which the formatting
 * side passes on as null. Each call builds its own SimpleDateFormat, so no formatter state is
 * shared. Other helpers compute week ranges, lists of past days or months, ages, and render second
 * counts as clock strings or decimal hours.
 */
package com.alvavio.base.utils;

import android.annotation.SuppressLint;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    public static final String DF_HH_MM_SS = "HH:mm:ss";
    public static final String DF_HH_MM = "HH:mm";
    public static final String DF_YYYY_MM = "yyyy-MM";
    public static final String DF_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_ = "yyyy/MM/dd";
    public static final String MM_DD = "MM/dd";

    public static final String DATE_HOUR_MIN_DEFULT_START = "00:00:00";
    public static final String DATE_HOUR_MIN_DEFULT_END = "23:59:59";
    public static final String DF_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String DF_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final int DATE = 1;
    public static final int DATE_TIME = 2;
    /**
     * Fixed approximations: month is taken as 31 days and year as 12 such months, 372 days.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 根据日期和周 算出 周一  和 周日
     *
     * @param weeksBefeence
     * @param pattern
     * @return
     */
    public static String[] getDayWeekRange(int weeksBefeence, String pattern) {

        // Returns the Monday and Sunday of the week lying weeksBefeence weeks from today; a
        // negative value goes back.
        String[] results = new String[2];
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient, so a DAY_OF_YEAR past either end of the year rolls into the
        // neighbouring year.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + (7 * weeksBefeence));
        Date date = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cs = Calendar.getInstance();
        cs.setTime(date);

        // Sunday is DAY_OF_WEEK 1, so with Monday first the shift below would be 2 − 1 = +1 and
        // land on the next Monday; stepping back to Saturday keeps Sunday as the last day of its
        // week.
        if (Calendar.SUNDAY == cs.get(Calendar.DAY_OF_WEEK)) {
            cs.add(Calendar.DATE, -1);
        }

        cs.setFirstDayOfWeek(Calendar.MONDAY);
        // For a Wednesday (4) the shift is 2 − 4 = −2, reaching Monday, and adding 6 afterwards
        // reaches Sunday.
        int dayWeek = cs.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cs.add(Calendar.DATE, cs.getFirstDayOfWeek() - dayWeek);
        String imptimeBegin = sdf.format(cs.getTime());
        cs.add(Calendar.DATE, 6);
        String imptimeEnd = sdf.format(cs.getTime());
        results[0] = imptimeBegin;
        results[1] = imptimeEnd;

        return results;

    }

    /**
     * 日期转换为默认格式yyyy-MM-dd的字符串
     *
     * @param byDate
     * @return
     */
    public static String dateToString(Date byDate) {
        return dateToString(byDate, DF_YYYY_MM_DD);

    }

    /**
     * timestamp 时间戳
     *
     * @param timestamp
     * @return
     */
    public static String dateToString(long timestamp, String formatStr) {
        // timestamp is milliseconds since the epoch.
        Date byDate = null;
        byDate = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(byDate);

    }

    public static String dateStrToString(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        // An unparseable string gives a null date, so the result is then null rather than "".
        Date date = stringToDate(dataStr);
        return dateToString(date);
    }

    public static String dateStrToString(String dataStr, String formatStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        Date date = stringToDate(dataStr);
        return dateToString(date, formatStr);
    }

    /**
     * 日期字符串2016-02-01转换为02/01
     *
     * @param dataStr
     * @return
     */
    public static String dateDeleteYear(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        Date date = stringToDate(dataStr);
        return dateToString(date, MM_DD);
    }

    /**
     * 日期转换为指定格式的字符串
     *
     * @param byDate
     * @return
     */
    public static String dateToString(Date byDate, String format) {
        // Null dates come back as null, which lets the parse-then-format helpers pass failures
        // through.
        if (byDate == null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(byDate);

    }

    /**
     * 转化时间
     *
     * @param dataStr 2016-03-04
     * @return 2016/03/04
     */
    public static String capacity_date(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return "";
        }
        // Same output as the YYYY_MM_DD_ pattern: "2016-03-04" becomes "2016/03/04".
        return dateStrToString(dataStr, "yyyy/MM/dd");
    }

    /**
     * 字符串转换为日期 默认转换格式"yyyy-MM-dd"
     *
     * @param dataStr
     * @return
     */
    public static Date stringToDate(String dataStr) {
        if (dataStr == null)
            return null;
        Date date = stringToDate(dataStr, "yyyy-MM-dd");
        return date;
    }

    /**
     * 字符串转换为日期 指定日期格式
     *
     * @param dataStr
     * @return
     */
    public static Date stringToDate(String dataStr, String dateFormatStr) {

        if (StringUtils.isEmpty(dataStr)) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        // parse reads from the start and ignores trailing text, so "2016-02-01 10:00" with
        // yyyy-MM-dd gives 2016-02-01 at midnight.
        try {
            return sdf.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String trimDate(String data) {
        // A 10-character string is returned unchanged as if already yyyy-MM-dd; anything else is
        // tried as a full date-time and then as a date, both reformatted to yyyy-MM-dd, and null
        // is returned if neither parses.
        if (TextUtils.isEmpty(data) || data.length() == 10) {
            return data;
        } else {
            Date date = stringToDate(data, "yyyy-MM-dd HH:mm:ss");
            if (date != null) {
                return dateToString(date, "yyyy-MM-dd");
            } else {
                date = stringToDate(data, "yyyy-MM-dd");
                if (date != null) {
                    return dateToString(date, "yyyy-MM-dd");
                }
            }
        }
        return null;
    }

    public static boolean dateInSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            long deltaTs = 0L;
            if (date1.before(date2)) {
                deltaTs = date2.getTime() - date1.getTime();
            } else {
                deltaTs = date1.getTime() - date2.getTime();
            }

            // This is not a calendar-day check: any two instants at most 24 hours apart count, so
            // 23:00 and 22:00 the next day return true; a null argument also returns true.
            return deltaTs > 86400000L ? false : true;
        } else {
            return true;
        }
    }

    public static Date longToDate(long l) {
        if (l == 0) {
            return null;
        }
        return new Date(l);
    }

    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        String yearStr = currentYear + "";
        return yearStr;
    }

    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int currentMonth = (calendar.get(Calendar.MONTH)) + 1;
        String monthStr = "";
        if (currentMonth < 10) {
            monthStr = "0" + currentMonth;
        } else {
            monthStr = currentMonth + "";
        }
        return monthStr;
    }

    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        Date dt = calendar.getTime();
        return dateToString(dt, DF_YYYY_MM_DD_HH_MM_SS);
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date dt = calendar.getTime();
        return dateToString(dt, DF_YYYY_MM_DD);
    }
    public static String getCurrentDateNoDate() {
        Calendar calendar = Calendar.getInstance();
        Date dt = calendar.getTime();
        return dateToString(dt, DF_YYYY_MM);
    }
    public static String getCurrentDateTime(String format) {
        Calendar calendar = Calendar.getInstance();
        Date dt = calendar.getTime();
        return dateToString(dt, format);
    }

    /**
     * type is ignored; the output is always yyyy-MM-dd HH:mm:ss.
     */
    public static String DateToString(Date date, int type) {
        return dateToString(date, DF_YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * reportTime must be non-null. A report in the future returns false; otherwise the deadline is
     * reportTime plus nDay days, and the result is true while the deadline is later than now or
     * less than 24 hours behind it. A report 10 days old with nDay 7 has a deadline 3 days past,
     * so false.
     */
    public static boolean dateWithInNDay(Date reportTime, int nDay) {
        Calendar currentTime = Calendar.getInstance();
        if (reportTime.after(currentTime.getTime())) {
            return false;
        }
        Calendar nextOperateTime = Calendar.getInstance();
        nextOperateTime.setTime(reportTime);
        nextOperateTime.set(Calendar.DATE, nextOperateTime.get(Calendar.DATE) + nDay);

        if (DateUtil.dateInSameDay(currentTime.getTime(),
                nextOperateTime.getTime())) {
            return true;
        }

        return nextOperateTime.after(currentTime);
    }

    public static Date StringToDate(String dataStr) {
        if (dataStr == null)
            return null;
        // Parses exactly as stringToDate does.
        return DateUtil.StringToDate(dataStr, "yyyy-MM-dd");
    }

    public static Date StringToDate(String dataStr, String dateFormatStr) {

        if (StringUtils.isEmpty(dataStr)) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr);
        try {
            return sdf.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * field is a Calendar field constant such as Calendar.DATE; a negative amount moves back.
     */
    public static Date addDate(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static int getAge(Date birthdayDate) {

        if (birthdayDate == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        int age = 0;
        if (birthdayDate != null) {
            now.setTime(new Date());
            birth.setTime(birthdayDate);
            if (birth.after(now)) {
                throw new IllegalArgumentException("Can't be born in the future");
            }
            age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // Subtracts one year while this year's month and day have not yet reached the birth
            // month and day.
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                // Birth month 5 day 15 with today month 5 day 14 and a year difference of 24
                // yields 23.
                age -= 1;
            }
        }
        return age;
    }

    /**
     * 获得连续7天的日期，weeksBefeence为向前偏移的周数
     */
    public static String[] getPastSevenDayArray(int weeksBefeence, String pattern) {
        // Index i holds the date daystart + i days before today, so index 0 is the most recent and
        // 6 the oldest; weeksBefeence 1 covers 7 to 13 days ago, and 0 gives today through 6 days
        // ago.
        String[] weekDayArray = new String[7];
        if (weeksBefeence == 0) {
            for (int i = 6; i > -1; i--) {
                weekDayArray[i] = getPastDate(i, pattern);
            }
        } else {
            int daystart = weeksBefeence * 7;
            for (int i = 6; i > -1; i--) {
                Log.v("DateUtil", "testDemo getSevenDayArray  (startDay)" + daystart);
                weekDayArray[i] = getPastDate(daystart + i, pattern);
            }
        }
        return weekDayArray;
    }

    /**
     * month is zero-based as in Calendar (0 is January), and lenient overflow rolls forward, so
     * day 32 of month 0 becomes 02-01.
     */
    public static String getDate(int year, int month, int day) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(year, month, day);
        Date d = mCalendar.getTime();
        return dateToString(d);
    }

    public static String getDate(int year, int month) {
        Calendar mCalendar = Calendar.getInstance();
        // The day is set to 1 first so a short target month does not overflow: from the 31st,
        // setting month 1 would otherwise resolve into March.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        return dateToString(mCalendar.getTime(), DF_YYYY_MM);
    }

    /**
     * 获得日期，数组。分别对应年、月、日
     *
     * @param dateStr
     * @return
     */
    public static int[] getDate(String dateStr) {
        Date date;
        // An empty or unparseable string falls back to today; the returned month is zero-based.
        if (StringUtils.isEmpty(dateStr)) {
            date = new Date();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DF_YYYY_MM_DD, Locale.getDefault());
            try {
                date = sdf.parse(dateStr);
            } catch (Exception e) {
                date = new Date();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 获得给定月的下一个日期
     *
     * @param intervals 向后 间隔月数
     * @return
     */
    public static String getNextDate(int intervals) {

        Calendar cal = Calendar.getInstance();
        // Calendar.add clamps the day, so the 31st plus one month into a 30-day month gives the
        // 30th.
        cal.add(Calendar.MONTH, intervals);

        return dateToString(cal.getTime(), DF_YYYY_MM_DD);
    }


    public static int[] getTime(String timeStr) {
        Date date;
        // Returns hour of day and minute; an empty or unparseable string gives the current time.
        if (StringUtils.isEmpty(timeStr)) {
            date = new Date();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DF_HH_MM, Locale.getDefault());
            try {
                date = sdf.parse(timeStr);
            } catch (Exception e) {
                date = new Date();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)};
    }

    /**
     * 获得给定日期之后若干天的日期
     *
     * @param dateStr   起始日期
     * @param intervals 向后 间隔天数
     * @param pattern   日期格式
     * @return
     */
    public static String getNextDate(String dateStr, int intervals, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        // With a ParsePosition, parse returns null on failure instead of throwing, and setTime
        // then throws NullPointerException, so dateStr must match pattern.
        cal.setTime(format.parse(dateStr, new ParsePosition(0)));
        // Lenient DAY_OF_YEAR overflow carries into the next year: Dec 31 of a non-leap year plus
        // 3 gives Jan 3.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + intervals);
        Date date = cal.getTime();
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 获得给定天数天日期
     *
     * @param intervals 向前 间隔天数
     * @return
     */
    public static String getPastDate(int intervals, String pattern) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        // A DAY_OF_YEAR below 1 rolls into the previous year, and a negative intervals gives a
        // future date.
        cal.set(Calendar.DAY_OF_YEAR, day - intervals);
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String dateStr = format.format(date);
        Log.e(null, dateStr);
        return dateStr;
    }

    /**
     * 获得给定月的上一个日期
     *
     * @param intervals 向前 间隔月数
     * @return
     */
    public static String getPastMonth(int intervals, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -intervals);
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String dateStr = format.format(date);
        Log.e(null, dateStr);
        return dateStr;
    }

    /**
     * Collects count dates intervals months apart, starting at the current month and stepping
     * back, then reverses so the oldest comes first; intervals 1, count 3 and pattern yyyy-MM in
     * May give March, April, May.
     */
    public static List<String> getPastMoreMonth(int intervals, String pattern, int count) {
        List<String> monthList = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                // Setting MONTH to its own value leaves the calendar unchanged, so the first entry
                // is the current date.
                int month = cal.get(Calendar.MONTH);
                cal.set(Calendar.MONTH, month);
            } else {
                cal.add(Calendar.MONTH, -intervals);
            }
            Date date = cal.getTime();
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            String dateStr = format.format(date);
            monthList.add(dateStr);
        }
        Collections.reverse(monthList);
        Log.e("getPastMoreMonth", monthList.size() + "");
        return monthList;
    }

    /**
     * @param date1 起始时间
     * @param date2 截至时间
     * @return 起始日期不晚于截至日期时返回true
     */
    public static boolean compareDate(Date date1, Date date2) {
        boolean flag = false;
        try {
            // Comparing zero-padded yyyy-MM-dd strings ignores time of day, and their text order
            // matches date order; a null date throws inside the try, so false is returned.
            String d1 = DateUtil.formatDateTime(date1, DF_YYYY_MM_DD);
            String d2 = DateUtil.formatDateTime(date2, DF_YYYY_MM_DD);
            if (d1.compareTo(d2) <= 0) {
                flag = true;
            }
        } catch (Exception e) {
            System.out.println("比较失败，原因：" + e.getMessage());
        }
        return flag;
    }

    /**
     * @param date1 起始时间
     * @param date2 截至时间
     * @return 起始时间字符串严格小于截至时间字符串时返回true
     */
    public static boolean compareStringDate(String date1, String date2) {
        boolean flag = false;
        try {
            int cp = date1.compareTo(date2);
            // The condition is simply cp < 0, a plain text comparison, so both strings need the
            // same zero-padded format: "2016-2-1" against "2016-10-01" gives false since '2' sorts
            // after '1'.
            if (cp <= 0 && cp != 0) {
                flag = true;
            }
        } catch (Exception e) {
            System.out.println("比较失败，原因：" + e.getMessage());
        }
        return flag;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(Date date, String style) {
        SimpleDateFormat sf = new SimpleDateFormat(style);
        return sf.format(date);
    }

    public static String sToHour(String second) {
        String str;
        int s = 0;
        if (TextUtils.isEmpty(second)) {
            str = "0h";
        } else {
            // A non-numeric string throws NumberFormatException, which is not caught.
            s = Integer.valueOf(second).intValue();
            if (s < 10) {
                // Below 60 seconds the output is 00:ss; below an hour h holds minutes and the
                // output is mm:ss, so 754 becomes 12:34; from an hour up it is hh:mm:ss with hours
                // unbounded, so 3725 becomes 01:02:05. Empty input gives "0h" instead.
                str = "00:0" + s;
            } else if (s < 60) {
                str = "00:" + s;
            } else {
                if (s < 60 * 60) {
                    int h = s / 60;
                    s = s - (60 * h);
                    if (h < 10) {
                        if (s < 10) {
                            str = "0" + h + ":0" + s;
                            return str;
                        }
                        str = "0" + h + ":" + s;
                    } else {
                        if (s < 10) {
                            str = "" + h + ":0" + s;
                            return str;
                        }
                        str = "" + h + ":" + s;
                    }
                    return str;
                } else {
                    int h = s / (60 * 60);
                    s = s - (60 * h * 60);
                    int m = s / 60;
                    s = s - (60 * m);
                    if (h < 10) {
                        if (m < 10) {
                            if (s < 10) {
                                str = "0" + h + ":0" + m + ":0" + s;
                                return str;
                            }
                            str = "0" + h + ":0" + m + ":" + s;
                            return str;

                        } else {
                            if (s < 10) {
                                str = "0" + h + ":" + m + ":0" + s;
                                return str;
                            }
                            str = "0" + h + ":" + m + ":" + s;
                            return str;
                        }

                    } else {
                        if (m < 10) {
                            if (s < 10) {
                                str = "" + h + ":0" + m + ":0" + s;
                                return str;
                            }
                            str = "" + h + ":0" + m + ":" + s;
                        } else {
                            if (s < 10) {
                                str = "" + h + ":" + m + ":0" + s;
                                return str;
                            }
                            str = "" + h + ":" + m + ":" + s;
                        }
                    }

                    return str;
                }
            }
        }

        return str;
    }

    public static String sToHour_double(String second) {
        String str;
        if (TextUtils.isEmpty(second)) {
            str = "0h";
        } else if ("0".equals(second)){
            str = "0h";
        } else {
            // Seconds become hours with one decimal rounded half-up: 5400 gives "1.5h", while 100
            // gives 0.0277, formats as "0.0" and is reported as "0h"; only the exact string "0"
            // skips this step.
            float time = Float.valueOf(second) / 3600;
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            if(df.format(time).equals("0.0")){
                str = "0h";
            }else {
                str = df.format(time) + "h";
            }
        }

        return str;
    }

    public static String getHMS(long timeMillis) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // timeMillis is read as an epoch instant in the default time zone, so 0 prints 00:00:00
        // only where the zone offset is zero.
        return new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());
    }
}
