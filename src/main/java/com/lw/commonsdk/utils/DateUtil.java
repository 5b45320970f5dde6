/*
 * Static helpers that convert between epoch timestamps, date strings and Calendar fields, and that
 * render durations, week names and chart labels. Units differ by method: the int and String
 * overloads of format, getTimeString, isWeek, getWeekFromTimestamp and getCurHour take seconds,
 * while most other timestamp helpers take milliseconds, and the duration formatters state their
 * own unit. Every computation uses the device's default time zone and locale, and isChinese
 * chooses between year-first and day-first patterns inside format and getDate. The string parsers
 * dateToTimestamp2 and dateToTimestamp3 rebuild their input as "yyyy-MM-dd HH:mm:ss" and hand it
 * to dateToTimestamp, which returns 0 when parsing fails. No mutable state is shared: each call
 * creates its own SimpleDateFormat and Calendar, so the methods have no required call order.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * The private constructor blocks instantiation because every member is static.
     */
    private DateUtil() {

    }

    /**
     * Style codes for format(String, int). Styles 1, 4, 5, 10, 11, 12, 14 and 16 switch pattern on
     * isChinese, so the trailing pattern notes show only the Chinese branch. Style 1 actually
     * emits two spaces between date and time.
     */
    public static final int PATTERN_STYLE_1 = 1;//yyyy/MM/dd HH:mm
    public static final int PATTERN_STYLE_2 = 2; //yyyy-MM-dd
    public static final int PATTERN_STYLE_3 = 3; //MM-dd HH:mm
    public static final int PATTERN_STYLE_4 = 4;  //MM/dd
    public static final int PATTERN_STYLE_5 = 5; //yyyy/MM/dd
    public static final int PATTERN_STYLE_6 = 6; //HH:mm
    public static final int PATTERN_STYLE_7 = 7; // MM月dd日
    public static final int PATTERN_STYLE_8 = 8; // mm:ss
    /**
     * Styles 9 to 16 map to MM/dd, MM/dd HH:mm, full date with seconds, year and month, MM alone,
     * year and month with Chinese units, HH alone, and an English "dd MMM" form. Style 16 uses "dd
     * MMM" only when the language is "en" and otherwise falls back to the style 4 rule.
     */
    public static final int PATTERN_STYLE_9 = 9;
    public static final int PATTERN_STYLE_10 = 10;
    public static final int PATTERN_STYLE_11 = 11;
    public static final int PATTERN_STYLE_12 = 12;
    public static final int PATTERN_STYLE_13 = 13;
    public static final int PATTERN_STYLE_14 = 14;
    public static final int PATTERN_STYLE_15 = 15;
    public static final int PATTERN_STYLE_16 = 16;


    /**
     * Codes for convert. convert matches on the literals 1 and 2, so these constants must keep
     * those values.
     */
    public static final int CONVERT_STYLE_1 = 1;//（yyyy-MM-dd HH:mm:ss）---（HH:mm）
    public static final int CONVERT_STYLE_2 = 2;//yyyy年MM月dd日---MM月dd日


    /**
     * Re-renders a date string in a shorter form. Style 1 parses a full timestamp and formats it
     * with PATTERN_STYLE_6, so a string ending in "14:07:09" becomes "14:07". Style 2 turns a
     * Chinese year-month-day string into month-day with PATTERN_STYLE_7. Any other style, and any
     * parse failure, returns the input unchanged.
     */
    public static String convert(String date, int style) {
        try {
            String result = "";
            switch (style) {
                case 1:
                    Date originDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
                    // The parsed Date is in milliseconds and selects the long overload of format,
                    // which divides by 1000 before formatting.
                    result = DateUtil.format(originDate.getTime(), 6);
                    return result;
                case 2:
                    originDate = new SimpleDateFormat("yyyy年MM月dd日").parse(date);
                    result = DateUtil.format(originDate.getTime(), 7);
                    return result;
                default:
                    return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Takes seconds since the epoch. It forwards as a decimal string, which format(String, int)
     * multiplies back to milliseconds.
     */
    public static String format(int timestamp, int style) {
        return format(String.valueOf(timestamp), style);
    }

    /**
     * Takes milliseconds and cuts them to whole seconds, so any sub-second part is dropped. With
     * an unknown style the returned text is the seconds value, not the original milliseconds.
     */
    public static String format(long timestamp, int style) {
        return format(String.valueOf(timestamp / 1000), style);
    }

    /**
     * The string must hold whole seconds since the epoch. A null string gives "", and an unknown
     * style returns the string as given. A non-numeric string makes Long.parseLong throw
     * NumberFormatException, which is not caught here.
     */
    public static String format(String timestamp, int style) {
        if (timestamp == null) {
            return "";
        } else {
            SimpleDateFormat dateFormat = null;
            switch (style) {
                case PATTERN_STYLE_1:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.US);
                    } else {
                        dateFormat = new SimpleDateFormat("dd/MM/yyyy  HH:mm", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_2:
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    break;
                case PATTERN_STYLE_3:
                    dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
                    break;
                case PATTERN_STYLE_4:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
                    } else {
                        dateFormat = new SimpleDateFormat("dd/MM", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_5:
                    if (isChinese()) {
                        // This branch uses the default locale, while the other branches fix
                        // Locale.US or Locale.CHINA. Only numeric fields appear in the pattern.
                        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    } else {
                        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_6:
                    dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    break;
                case PATTERN_STYLE_7:
                    dateFormat = new SimpleDateFormat("MM月dd日", Locale.US);
                    break;
                case PATTERN_STYLE_8:
                    dateFormat = new SimpleDateFormat("mm:ss", Locale.US);
                    break;
                case PATTERN_STYLE_9:
                    dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
                    break;
                case PATTERN_STYLE_10:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA);
                    } else {
                        dateFormat = new SimpleDateFormat("dd/MM HH:mm", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_11:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.CHINA);
                    } else {
                        dateFormat = new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_12:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("yyyy/MM", Locale.US);
                    } else {
                        dateFormat = new SimpleDateFormat("MM/yyyy", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_13:
                    dateFormat = new SimpleDateFormat("MM", Locale.US);
                    break;
                case PATTERN_STYLE_14:
                    if (isChinese()) {
                        dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.US);
                    } else {
                        dateFormat = new SimpleDateFormat("MM/yyyy", Locale.US);
                    }
                    break;
                case PATTERN_STYLE_15:
                    dateFormat = new SimpleDateFormat("HH", Locale.US);
                    break;
                case PATTERN_STYLE_16:
                    // Style 16 checks the language alone, so any English locale gets "dd MMM" with
                    // US month abbreviations. Other languages fall through to the isChinese test.
                    String language = Locale.getDefault().getLanguage();
                    if (StringUtils.equals("en", language)) {
                        dateFormat = new SimpleDateFormat("dd MMM", Locale.US);
                    } else {
                        if (isChinese()) {
                            dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
                        } else {
                            dateFormat = new SimpleDateFormat("dd/MM", Locale.US);
                        }
                    }
                    break;
            }

            if (dateFormat != null) {
                // The seconds are multiplied by 1000 in long arithmetic, so large second counts do
                // not overflow.
                return dateFormat.format(new Date(Long.parseLong(timestamp) * 1000));
            } else {
                return timestamp;
            }

        }
    }

    /**
     * Takes seconds. Field 7 of Calendar is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for
     * Saturday. Subtracting 1 gives an index from 0 to 6 into the Sunday-first array of Chinese
     * labels.
     */
    public static String getWeekFromTimestamp(int timestamp) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        // The cast to long comes before the multiplication so that seconds times 1000 does not
        // overflow an int.
        cal.setTime(new Date(((long) timestamp) * 1000));
        int w = cal.get(7) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Takes milliseconds. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The result
     * is true only when all three match the current date in the default time zone.
     */
    public static boolean isToday(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar otherDay = Calendar.getInstance();
        otherDay.setTimeInMillis(timestamp);
        int temp = 0;
        if (today.get(1) == otherDay.get(1) && today.get(2) == otherDay.get(2)) {
            temp = today.get(5) - otherDay.get(5);
        } else {
            return false;
        }
        return temp != 0 ? false : true;
    }

    /**
     * Accepts "yyyy-MM-dd" (10 characters), "yyyy-MM-dd HH:mm" (16 characters) or the full
     * "yyyy-MM-dd HH:mm:ss". The first two are padded to midnight or to zero seconds before
     * parsing. It returns epoch milliseconds, or 0 when parsing fails. Only ParseException is
     * caught.
     */
    public static long dateToTimestamp(String date) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = 0;
        try {
            switch (date.length()) {
                case 10:
                    date += " 00:00:00";
                    break;
                case 16:
                    date += ":00";
                    break;
            }
            Date translate = sDateFormat.parse(date);
            timestamp = translate.getTime();
            return timestamp;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * Reads the first eight characters as yyyyMMdd. The second argument is split by 60 into the
     * hour and minute fields: 510 gives hour 8 and minute 30, which builds "yyyy-MM-dd 08:30:00".
     * Any exception, such as a string shorter than eight characters, leads to dateToTimestamp(""),
     * and that parse fails and returns 0.
     */
    public static long dateToTimestamp2(String date, int gmtSeconds) {
        try {
            String year = date.substring(0, 4);
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);
            StringBuffer buffer = new StringBuffer();
            buffer.append(year);
            buffer.append("-");
            buffer.append(month);
            buffer.append("-");
            buffer.append(day);
            buffer.append(" ");
            int temp = gmtSeconds / 60;
            // Values under 10 get a leading zero so the string matches the fixed "HH:mm:ss" width.
            if (temp < 10) {
                buffer.append("0");
                buffer.append(temp);
                buffer.append(":");
            } else {
                buffer.append(temp);
                buffer.append(":");
            }
            temp = gmtSeconds % 60;
            if (temp < 10) {
                buffer.append("0");
                buffer.append(temp);
                buffer.append(":");
            } else {
                buffer.append(temp);
                buffer.append(":");
            }
            buffer.append("00");
            return dateToTimestamp(buffer.toString());
        } catch (Exception e) {
            return dateToTimestamp("");
        }
    }

    /**
     * Expects a 14-character yyyyMMddHHmmss string. The string is rebuilt with separators and
     * parsed by dateToTimestamp. A shorter string throws StringIndexOutOfBoundsException from
     * substring, because this method has no try block.
     */
    public static long dateToTimestamp3(String date) {
        String year = date.substring(0, 4);
        String month = date.substring(4, 6);
        String day = date.substring(6, 8);
        String hour = date.substring(8, 10);
        String min = date.substring(10, 12);
        String sec = date.substring(12, 14);

        StringBuffer buffer = new StringBuffer();
        buffer.append(year);
        buffer.append("-");
        buffer.append(month);
        buffer.append("-");
        buffer.append(day);
        buffer.append(" ");
        buffer.append(hour);
        buffer.append(":");
        buffer.append(min);
        buffer.append(":");
        buffer.append(sec);

        return dateToTimestamp(buffer.toString());
    }

    /**
     * Parses the slash-separated form "yyyy/MM/dd HH:mm:ss" and logs the raw input under the tag
     * "dev". It then passes the Date through getTimeStamp, which drops milliseconds. It returns 0
     * when parsing fails.
     */
    public static long dateToTimestamp4(String date) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long timestamp = 0;
        try {
            LogUtils.d("dev", "----------dateStr:" + date);
            Date translate = sDateFormat.parse(date);
            timestamp = getTimeStamp(translate);
            return timestamp;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * True only when the timestamp has the current year and month and a day-of-month exactly one
     * higher than today. Because the month must match, the first day of next month is never
     * reported as tomorrow.
     */
    public static boolean isTomorrow(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(timestamp);
        int temp = 0;
        if (today.get(1) == tomorrow.get(1) && today.get(2) == tomorrow.get(2)) {
            temp = tomorrow.get(5) - today.get(5);
        } else {
            return false;
        }
        return temp != 1 ? false : true;
    }

    //判断时间戳是否是当前星期
    public static boolean isWeek(int dateStr) {
        //获取当前日期
        Calendar c = Calendar.getInstance();
        // Only the week number is compared, not the year, so the same week number in another year
        // also returns true. The week boundaries follow the default locale's first day of week.
        int currentWeek = c.get(Calendar.WEEK_OF_YEAR);

        // The input is in seconds, and the 1000L literal makes the product long so it cannot
        // overflow int.
        c.setTime(new Date(dateStr * 1000L));
        int paramWeek = c.get(Calendar.WEEK_OF_YEAR);

        return (paramWeek == currentWeek);
    }

    /**
     * 返回时间字符串
     *
     * @param timestamp 时间戳（秒）
     * @return 当天返回相对时间描述，否则返回月日
     */
    public static String getTimeString(int timestamp) {
        // Relative wording compares calendar fields, not elapsed time. On the same day at 10:59
        // and 11:01 the hour difference is 1, so the text is "1小时前" even though only two minutes
        // passed. A minute difference below 1, which includes future times on the same day, gives
        // "刚刚". Other days use PATTERN_STYLE_4.
        try {
            String result = "";
            Calendar today = Calendar.getInstance();
            Calendar timeTmp = Calendar.getInstance();
            timeTmp.setTimeInMillis(timestamp * 1000l);

            if (today.get(today.YEAR) == timeTmp.get(today.YEAR)) {
                if (today.get(today.MONTH) == timeTmp.get(today.MONTH)) {
                    if (today.get(today.DAY_OF_MONTH) == timeTmp.get(today.DAY_OF_MONTH)) {
                        int time_hour = today.get(today.HOUR_OF_DAY) - timeTmp.get(today.HOUR_OF_DAY);
                        if (time_hour < 1) {
                            int time_minute = today.get(today.MINUTE) - timeTmp.get(today.MINUTE);
                            if (time_minute < 1) {
                                result = "刚刚";
                            } else {
                                result = time_minute + "分钟前";
                            }
                        } else {
                            result = time_hour + "小时前";
                        }
                    } else {
                        result = format(timestamp, PATTERN_STYLE_4);
                    }
                } else {
                    result = format(timestamp, PATTERN_STYLE_4);
                }
            } else {
                result = format(timestamp, PATTERN_STYLE_4);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //把日期转为时间戳
    public static long getTimeStamp(Date date) {
        String sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdate, pos);
        return strtodate.getTime();
    }

    //获取闹钟时间戳
    public static long getAlarmTimeStamp(Date date) {
        long timeStamp = getTimeStamp(date);
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.setTimeInMillis(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if (alarmCalendar.get(Calendar.HOUR_OF_DAY) < calendar.get(Calendar.HOUR_OF_DAY)) {
            return timeStamp + 24 * 3600 * 1000;
        } else if (alarmCalendar.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)) {
            if (alarmCalendar.get(Calendar.MINUTE) <= calendar.get(Calendar.MINUTE)) {
                return timeStamp + 24 * 3600 * 1000;
            } else {
                return timeStamp;
            }
        } else {
            return timeStamp;
        }
    }

    /**
     * Applies the same next-occurrence rule as getAlarmTimeStamp to a raw millisecond value,
     * without dropping milliseconds first.
     */
    public static long getAlarmTimeStamp2(long timeStamp) {
        Calendar alarmCalendar = Calendar.getInstance();
        alarmCalendar.setTimeInMillis(timeStamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if (alarmCalendar.get(Calendar.HOUR_OF_DAY) < calendar.get(Calendar.HOUR_OF_DAY)) {
            return timeStamp + 24 * 3600 * 1000;
        } else if (alarmCalendar.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)) {
            if (alarmCalendar.get(Calendar.MINUTE) <= calendar.get(Calendar.MINUTE)) {
                return timeStamp + 24 * 3600 * 1000;
            } else {
                return timeStamp;
            }
        } else {
            return timeStamp;
        }
    }

    /**
     * Position 0 is Sunday and 6 is Saturday, matching the resource order. Values outside 0..6
     * throw ArrayIndexOutOfBoundsException.
     */
    public static String getWeek(Context context, int position) {
        String[] week = {context.getString(R.string.public_sunday), context.getString(R.string.public_monday), context.getString(R.string.public_tuesday), context.getString(R.string.public_wednesday),
                context.getString(R.string.public_thursday), context.getString(R.string.public_friday), context.getString(R.string.public_saturday)};
        return week[position];
    }


    /**
     * Uses the same Sunday-first index as getWeek, but reads the detail-screen strings through
     * StringUtils, so no Context is needed.
     */
    public static String getWeek2(int position) {
        String[] week = {StringUtils.getString(R.string.public_details_sunday), StringUtils.getString(R.string.public_details_monday), StringUtils.getString(R.string.public_details_tuesday), StringUtils.getString(R.string.public_details_wednesday),
                StringUtils.getString(R.string.public_details_thursday), StringUtils.getString(R.string.public_details_friday), StringUtils.getString(R.string.public_details_saturday)};
        return week[position];
    }

    public static Calendar getDate(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar;
    }

    //把Calendar转为时间戳
    public static long getStamp(Calendar cal) {
        try {
            String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s, new ParsePosition(0)).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Turns a comma-separated list of Sunday-based day indexes into space-separated day names, so
     * "1,3,5" becomes Monday, Wednesday and Friday. Only the last name has no trailing space. An
     * empty or null string gives the not-repeat label. A non-numeric entry throws
     * NumberFormatException.
     */
    public static String getRepeatWeek(Context context, String repeat) {
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isEmpty(repeat)) {
            builder.append(context.getString(R.string.public_not_repeat));
        } else {
            String[] repeats = repeat.split(",");
            for (int i = 0; i < repeats.length; i++) {
                if (i == (repeats.length - 1)) {
                    builder.append(getWeek(context, Integer.parseInt(repeats[i])));
                } else {
                    builder.append(getWeek(context, Integer.parseInt(repeats[i])) + " ");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Compares the hour of day, 0 to 23, in the default time zone. Minutes and seconds are
     * ignored.
     */
    public static boolean equalHour(long timeStame, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStame);
        return (calendar.get(Calendar.HOUR_OF_DAY) == hour);
    }

    /**
     * Truncates to midnight of the timestamp's day, adds the hour offset and subtracts 1 ms. An
     * offset of 24 gives 23:59:59.999 of the same day. An offset of 0 gives the last millisecond
     * of the previous day.
     */
    public static Long getHourTime(Long dateTime, int offset_hour) {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getDefault());
        cd.setTimeInMillis(dateTime);
        cd.set(Calendar.HOUR_OF_DAY, 0);// 控制时
        cd.set(Calendar.SECOND, 0);
        cd.set(Calendar.MINUTE, 0);// 控制分
        cd.set(Calendar.MILLISECOND, 0);
        return cd.getTimeInMillis() + offset_hour * 60 * 60 * 1000 - 1;
    }


    /**
     * The day offset is added before the time is cleared, so month and year boundaries are handled
     * by Calendar. The 1 ms is subtracted only for an offset of 24, so 24 ends the shifted day at
     * 23:59:59.999 while 0 lands exactly on its midnight.
     */
    public static Long getHourTime(Long dateTime, int offset_hour, int offset_day) {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getDefault());
        cd.setTimeInMillis(dateTime);
        cd.add(Calendar.DAY_OF_MONTH, offset_day);
        cd.set(Calendar.HOUR_OF_DAY, 0);// 控制时
        cd.set(Calendar.SECOND, 0);
        cd.set(Calendar.MINUTE, 0);// 控制分
        cd.set(Calendar.MILLISECOND, 0);
        return cd.getTimeInMillis() + offset_hour * 60 * 60 * 1000 - (offset_hour == 24 ? 1 : 0);
    }

    /**
     * 显示时间
     *
     * @param time 单位 毫秒
     * @return h m
     */
    public static String getHourMinute(long time) {
        // Minutes are what remains after the whole hours. For 3,900,000 ms, hour is 1 and minute
        // is 5, which gives "1 h 05m". Below one hour the hour part is left out, giving for
        // example "05m".
        long hour = time / 1000 / 3600;
        long minute = (time - hour * 60 * 60 * 1000) / 1000 / 60;

        String strTime = "";
        if (hour >= 1) {
            strTime = strTime + hour + " h ";
        }

        strTime = strTime + (minute >= 10 ? minute : "0" + minute) + "m";
        return strTime;
    }

    /**
     * 显示时间
     *
     * @param time 单位 毫秒
     * @return h:m
     */
    public static String getHourMinute2(long time) {
        // For 3,900,000 ms this gives "1:05". Hours are not padded once they reach 1, and below
        // one hour the result reads "00:05".
        long hour = time / 1000 / 3600;
        long minute = (time - hour * 60 * 60 * 1000) / 1000 / 60;

        String strTime = "";
        if (hour >= 1) {
            strTime = strTime + hour;
        } else {
            strTime = "00";
        }
        strTime = strTime + ":" + (minute >= 10 ? minute : "0" + minute) + "";
        return strTime;
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return h min s
     */
    public static String getHourMinuteSecond2(long time) {
        // Takes seconds. For 3725 it computes hour 1, minute 2 and second 5, giving "01h02min05s".
        // Without whole hours the hour part is dropped, giving "02min05s".
        long hour = time / 3600;
        long minute = (time - hour * 60 * 60) / 60;
        long second = time - hour * 60 * 60 - minute * 60;
        if (hour > 0) {
            return (hour >= 10 ? hour : "0" + hour) + "h" + (minute >= 10 ? minute : "0" + minute) + "min" + (second >= 10 ? second : "0" + second) + "s";
        } else {
            return (minute >= 10 ? minute : "0" + minute) + "min" + (second >= 10 ? second : "0" + second) + "s";
        }
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return h:min:s
     */
    public static String getHourMinuteSecond3(long time) {
        // For 3725 seconds this gives "01:02:05", and for 125 seconds "00:02:05". Hours of 100 or
        // more print without truncation.
        long hour = time / 3600;
        long minute = (time - hour * 60 * 60) / 60;
        long second = time - hour * 60 * 60 - minute * 60;

        String min = (minute >= 10 ? minute : "0" + minute) + ":";
        String sec = second >= 10 ? second + "" : "0" + second;
        if (hour > 0) {
            return (hour >= 10 ? hour + ":" : "0" + hour + ":") + min + sec;
        } else {
            return "00:" + min + sec;
        }
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return m'ss''
     */
    public static String getMinuteSecond(long time) {
        // Minutes are not capped at 59: 3725 seconds gives "62'05''". The single and double quote
        // marks stand for minutes and seconds.
        long minute = time / 60;
        long second = time - minute * 60;

        return (minute >= 10 ? minute : "0" + minute) + "'" + (second >= 10 ? second + "''" : "0" + second + "''");
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return m:ss
     */
    public static String getMinuteSecond2(long time) {
        // Colon form of getMinuteSecond: 125 seconds gives "02:05".
        long minute = time / 60;
        long second = time - minute * 60;

        return (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second);
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return m
     */
    public static String getMinute(long time) {
        // Whole minutes only, so the seconds are truncated: 125 seconds gives "02'".
        long minute = time / 60;
        return (minute >= 10 ? minute : "0" + minute) + "'";
    }

    /**
     * 显示时间
     *
     * @param time 单位 秒
     * @return m'ss''
     */
    public static String getHourMinuteSecond(long time) {
        // Produces the same text as getMinuteSecond, with hours folded into minutes.
        long minute = time / 60;
        long second = time - minute * 60;

        return (minute >= 10 ? minute : "0" + minute) + "'" + (second >= 10 ? second + "''" : "0" + second + "''");
    }


    //获取年龄
    public static int getAgeByBirthday(long birthday) {
        // The age is the year difference, reduced by one when this year's birthday has not yet
        // come. If today is day 10 of the birth month and the birth day is 15, the result drops by
        // one. On the birthday itself it does not.
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthday)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthday);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }

        return age;
    }

    //获取手机当前时区相对 GMT 的小时偏移
    public static int getZoneTime() {
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes daylight saving time at the current instant. Integer division
        // truncates toward zero, so +5:30 gives 5 and -3:30 gives -3.
        int zoneTime = tz.getOffset(System.currentTimeMillis()) / 3600000;//毫秒转小时
        return zoneTime;
    }

    /**
     * 是否 24 小时制
     *
     * @return 是否 24 小时制
     */
    public static boolean get24HourMode(final Context context) {
        // Reflects the user's system setting for 24-hour time, not the locale default.
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    ////时间到天 eg: 2018,1,22 。return 20180122的long类型
    public static long getTimeId(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String sMonth = String.valueOf(month);
        String sDay = String.valueOf(day);
        if (month < 10) {
            sMonth = "0" + month;
        }
        if (day < 10) {
            sDay = "0" + day;
        }

        String sId = "" + year + sMonth + sDay;

        return Long.parseLong(sId);
    }

    //时间到分钟     eg: 201801221230（HH：mm）
    public static String getTimeId(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String sMonth = String.valueOf(month);
        String sDay = String.valueOf(day);
        String shour = String.valueOf(hour);
        String sMinute = String.valueOf(minute);
        if (month < 10) {
            sMonth = "0" + month;
        }
        if (day < 10) {
            sDay = "0" + day;
        }
        if (minute < 10) {
            sMinute = "0" + minute;
        }

        String sId = "" + year + sMonth + sDay + shour + sMinute;

        return sId;
    }

    /**
     * Treats the argument as a count of seconds, not as an epoch time. Whole days are discarded by
     * the modulo, so 90061 seconds, which is 1 day 1:01:01, gives "01:01:01".
     */
    public static String getCusTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        long allSeconds = time;
        long hours = allSeconds % (24 * 60 * 60) / (60 * 60);
        long minutes = allSeconds % (60 * 60) / 60;
        long seconds = allSeconds % 60;

        StringBuilder sb = new StringBuilder();
        // A US-locale DecimalFormat with pattern "00" pads each field to two digits in ASCII
        // whatever the device locale is.
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
// 得到DecimalFormat的一个实例，在国际化处理中会有用到
        df.applyPattern("00");
// 对时间进行补齐处理
        if (hours > 0) {
            sb.append(df.format(hours));
            sb.append(":");
        } else {
            sb.append("00:");
        }

        sb.append(df.format(minutes));
        sb.append(":");
        sb.append(df.format(seconds));
        return sb.toString();
    }

    /**
     * 查看距离结束时间差
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 相差天数
     */
    public static int getDaysInterval(long startTime, long endTime) {
        // Whole 24-hour periods between the two instants, truncated toward zero. 36 hours gives 1,
        // and an end before the start gives a negative or zero count. Calendar days and daylight
        // saving time are not considered.
        int hours = (int) ((endTime - startTime) / 24 / 3600 / 1000);
        return hours;
    }

    /**
     * 查看距离结束时间差
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 相差天数
     */
    public static long getDaysIntervalCycle(long startTime, long endTime) {
        // Same computation as getDaysInterval, kept as long so very large spans are not narrowed
        // to int.
        long hours = ((endTime - startTime) / 24 / 3600 / 1000);
        return hours;
    }


    /**
     * 查看开始时间和结束时间是否是同一天
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return boolean 是否相等
     */
    public static boolean equalDay(long startTime, long endTime) {
        boolean result = false;
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(startTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);

            // Dates are compared in the default time zone, so two instants can share a day on one
            // device and not on another.
            if (calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && calendar1.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && calendar1.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                result = true;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查看开始时间和结束时间是否是同一个月
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return boolean 是否相等
     */
    public static boolean equalMonth(long startTime, long endTime) {
        boolean result = false;
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(startTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endTime);

            // True when year and month both match. The day is ignored.
            if (calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && calendar1.get(Calendar.MONTH) + 1 == calendar.get(Calendar.MONTH) + 1) {
                result = true;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes milliseconds, unlike getCurHour, which takes seconds.
     */
    public static Integer getCurYear(long curTime) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(curTime);
        return ca.get(Calendar.YEAR);
    }

    /**
     * 是否是简体中文版本
     */
    public static boolean isChinese() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Requires both language "zh" and country "CN". Other Chinese locales, such as zh_TW,
        // count as non-Chinese and get the day-first patterns and English month names.
        if (StringUtils.equals("zh", language) && StringUtils.equals("CN", country)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是0点
     */
    public static boolean isZeroPoint(long time) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        // Seconds and milliseconds are ignored, so any instant from 00:00:00 to 00:00:59.999
        // counts as midnight.
        return ca.get(Calendar.HOUR_OF_DAY) == 0 && ca.get(Calendar.MINUTE) == 0;
    }

    /**
     * 是否过期
     */
    public static boolean isCloseAlarm(long startTime, long endTime) {
        // Compares the two instants field by field, from year down to minute, and returns true
        // when the start is at or before the end. Seconds are ignored: on the same day, a start at
        // 10:15:50 and an end at 10:15:05 still return true.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endTime);

        int syear = startCalendar.get(Calendar.YEAR);
        int smonth = startCalendar.get(Calendar.MONTH);
        int sday = startCalendar.get(Calendar.DAY_OF_MONTH);
        int shour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int smin = startCalendar.get(Calendar.MINUTE);

        int eyear = endCalendar.get(Calendar.YEAR);
        int emonth = endCalendar.get(Calendar.MONTH);
        int eday = endCalendar.get(Calendar.DAY_OF_MONTH);
        int ehour = endCalendar.get(Calendar.HOUR_OF_DAY);
        int emin = endCalendar.get(Calendar.MINUTE);

        boolean isCload = false;
        if (syear < eyear) {
            isCload = true;
        } else if (syear == eyear) {
            if (smonth < emonth) {
                isCload = true;
            } else if (smonth == emonth) {
                if (sday < eday) {
                    isCload = true;
                } else if (sday == eday) {
                    if (shour < ehour) {
                        isCload = true;
                    } else if (shour == ehour) {
                        if (smin < emin) {
                            isCload = true;
                        } else if (smin == emin) {
                            isCload = true;
                        } else {
                            isCload = false;
                        }
                    } else {
                        isCload = false;
                    }
                } else {
                    isCload = false;
                }
            } else {
                isCload = false;
            }
        } else {
            isCload = false;
        }

        return isCload;
    }

    /**
     * 获取类似 ISO8601 格式的时间字符串
     */
    public static String getISODate(long timestamp) {
        // In this pattern the "Z" after the dot prints an offset such as +0800 where ISO 8601
        // would have milliseconds, and no milliseconds are printed at all.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.Z");
        Date date = new Date(timestamp);
        return df.format(date);
    }

    /**
     * Hour labels: 7 gives "07:00" and 14 gives "14:00". Negative input is not padded.
     */
    public static String getOnHour(int time) {
        if (time < 10) {
            return "0" + time + ":00";
        } else {
            return time + ":00";
        }
    }

    /**
     * Axis labels by chart type. Type 1 gives seven Sunday-first weekday names, type 2 four
     * day-of-month marks, type 3 thirteen numbered slots, and any other type five hour marks with
     * an empty first label. Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> getChartX(int type) {
        switch (type) {
            case 1:
                return Arrays.asList(StringUtils.getString(R.string.public_sunday), StringUtils.getString(R.string.public_monday), StringUtils.getString(R.string.public_tuesday), StringUtils.getString(R.string.public_wednesday),
                        StringUtils.getString(R.string.public_thursday), StringUtils.getString(R.string.public_friday), StringUtils.getString(R.string.public_saturday));
            case 2:
                return Arrays.asList("6", "13", "20", "27");
            case 3:
                return Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13");
            default:
                return Arrays.asList("", "06:00", "12:00", "18:00", "24:00");
        }
    }

    public static int getMonthDays(long timestamp) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(timestamp);
        // getActualMaximum respects leap years, so February gives 28 or 29 depending on the
        // timestamp's year.
        int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        return lastDay;
    }

    /**
     * The month is zero-based as in Calendar, and the year comes from the timestamp, so leap-year
     * February depends on that year.
     */
    public static int getMonthDays2(long timestamp, int month) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(timestamp);
        ca.set(Calendar.MONTH, month);  //这里month是从0到11的，代表月份，如设置为0，代表1月份

        ca.set(Calendar.DAY_OF_MONTH, 1);//这里一定要设置成1号（即这个月的第一天），设置其他日期，比如2月30号，系统会错误的认为会3月2号
        // roll keeps the month fixed, so moving back from day 1 wraps to the last day instead of
        // the previous month.
        ca.roll(Calendar.DAY_OF_MONTH, -1);//在本月内向前滚动一天，从1号滚到本月的最后一天
        int lastDay = ca.get(Calendar.DAY_OF_MONTH);
        return lastDay;
    }

    /**
     * Returns one second before the first day of the month after the given zero-based month,
     * keeping the timestamp's milliseconds. For month 11, MONTH is set to 12, which lenient
     * Calendar turns into January of the next year, so the result is 23:59:59 on the last day of
     * December. For month 0 the year is raised first, so the result falls at the end of January of
     * the following year.
     */
    public static long getMonthEndTime(long timestamp, int month) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timestamp);
            int year = (month == 0) ? ca.get(Calendar.YEAR) + 1 : ca.get(Calendar.YEAR);
            ca.set(Calendar.YEAR, year);
            ca.set(Calendar.MONTH, month + 1); //这里month是从0到11的，代表月份，如设置为0，代表1月份
            ca.set(Calendar.DAY_OF_MONTH, 1);//这里一定要设置成1号（即这个月的第一天），设置其他日期，比如2月30号，系统会错误的认为会3月2号

            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            return ca.getTimeInMillis() - 1000;
        } catch (Exception e) {

            return 0;
        }
    }


    /**
     * The year is read through a "yyyy" format, then clear() resets every other field to January 1
     * 00:00. After the time is set to 23:59:59.999, rolling DAY_OF_YEAR back from day 1 wraps to
     * the last day, day 365 or 366. The result is therefore the final millisecond of the year.
     */
    public static long getYearEndTime(long timestamp) {
        try {
            Date date = new Date(timestamp);
            String format = "yyyy";
            SimpleDateFormat simple2 = new SimpleDateFormat(format);
            String ds = simple2.format(date);
            //获取当前年份
            Integer year = Integer.valueOf(ds);
            Calendar ca = Calendar.getInstance();
            ca.clear();
            //设置年份
            ca.set(Calendar.YEAR, year);

            ca.set(Calendar.HOUR_OF_DAY, 23);
            ca.set(Calendar.MINUTE, 59);
            ca.set(Calendar.SECOND, 59);
            ca.set(Calendar.MILLISECOND, 999);

            //取年份中的最后一天
            ca.roll(Calendar.DAY_OF_YEAR, -1);

            return ca.getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Moves back to the Sunday of the timestamp's week, since DAY_OF_WEEK minus 1 is the number of
     * days since Sunday, and clears the time to the second. On a Wednesday the tenth (DAY_OF_WEEK
     * 4) the day becomes 7. A day below 1 is carried into the previous month by lenient Calendar.
     * The returned value is one second before that Sunday, that is Saturday 23:59:59, and it keeps
     * the input's milliseconds.
     */
    public static long getWeekStartTime(Long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_WEEK) + 1);//1、sunday ； 7 ，saturday
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            return calendar.getTimeInMillis() - 1000;
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Gives one second before midnight on the first day of the zero-based month in the timestamp's
     * year, which is the last second of the month before. Milliseconds are not cleared, so the
     * input's millisecond part carries over.
     */
    public static long getMonthStartTime(long timestamp, int month) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timestamp);
            ca.set(Calendar.MONTH, month); //这里month是从0到11的，代表月份，如设置为0，代表1月份
            ca.set(Calendar.DAY_OF_MONTH, 1);//这里一定要设置成1号（即这个月的第一天），设置其他日期，比如2月30号，系统会错误的认为会3月2号
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            return ca.getTimeInMillis() - 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Gives the last second of the month before the timestamp's month, with the same retained
     * milliseconds as the two-argument form.
     */
    public static long getMonthStartTime(long timestamp) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timestamp);
            ca.set(Calendar.DAY_OF_MONTH, 1);//这里一定要设置成1号（即这个月的第一天），设置其他日期，比如2月30号，系统会错误的认为会3月2号
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            return ca.getTimeInMillis() - 1000;
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Gives 23:59:59 on the last day of the previous year, one second before the timestamp's year
     * begins. Milliseconds carry over from the input.
     */
    public static long getYearStartTime(long timestamp) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timestamp);
            ca.set(Calendar.MONTH, 0); //这里month是从0到11的，代表月份，如设置为0，代表1月份
            ca.set(Calendar.DAY_OF_MONTH, 1);//这里一定要设置成1号（即这个月的第一天），设置其他日期，比如2月30号，系统会错误的认为会3月2号
            ca.set(Calendar.HOUR_OF_DAY, 0);
            ca.set(Calendar.MINUTE, 0);
            ca.set(Calendar.SECOND, 0);
            return ca.getTimeInMillis() - 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Takes a one-based month. In the zh_CN locale it returns the number followed by "月".
     * Elsewhere it returns the localized month name. Any value not in 2..12, including 0 and 13,
     * falls to the January branch.
     */
    public static String getDate(int month) {
        String date = "";
        switch (month) {
            case 2:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_february);
                }
                break;
            case 3:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_march);
                }
                break;
            case 4:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_april);
                }
                break;
            case 5:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_may);
                }
                break;
            case 6:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_june);
                }
                break;
            case 7:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_july);
                }
                break;
            case 8:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_august);
                }
                break;
            case 9:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_september);
                }
                break;
            case 10:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_october);
                }
                break;
            case 11:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_november);
                }
                break;
            case 12:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_december);
                }
                break;
            default:
                if (isChinese()) {
                    date = month + "月";
                } else {
                    date = StringUtils.getString(R.string.public_january);
                }
                break;
        }
        return date;
    }

    /**
     * 获取时间段到下个整点时刻的时间差
     */
    public static long getNextHourTime(Calendar calendar) {
        // Adds the milliseconds left in the hour: minutes and seconds use 59 and the final unit is
        // 1000 ms. At 10:45:30.250 that is 14*60000 + 29*1000 + 750 = 869,750 ms, which ends
        // exactly at 11:00:00.000. At an exact hour it gives 3,600,000, a full hour, never 0.
        int nowMin = calendar.get(Calendar.MINUTE);
        int nowSecond = calendar.get(Calendar.SECOND);
        int nowMilli = calendar.get(Calendar.MILLISECOND);

        int min = (59 - nowMin);
        int second = (59 - nowSecond);
        int milli = (1000 - nowMilli);
        return min * 60 * 1000 + second * 1000 + milli;
    }

    /**
     * Takes seconds, unlike getCurMonth and getCurDay, which take milliseconds.
     */
    public static Integer getCurHour(long curTime) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(curTime * 1000);
        return ca.get(Calendar.HOUR_OF_DAY);
    }

    public static Integer getCurMonth(long curTime) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(curTime);
        // Calendar months are zero-based, so 1 is added to give 1 to 12.
        return ca.get(Calendar.MONTH) + 1;
    }

    public static Integer getCurDay(long curTime) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(curTime);
        return ca.get(Calendar.DAY_OF_MONTH);
    }



    /**
     * 传入秒数转换 时分秒
     */
    public static String getOnSecond(long second) {
        // Takes seconds and returns HH:MM:SS. For 3725, minute is 62, so hour 1, minute 2 and
        // second 5 give "01:02:05". Zero or negative input gives all zeros. When more than 99
        // hours remain, the output is clamped to "99:59:59" so the hour field stays two digits.
        if (second <= 0)
            return "00:00:00";
        int minute = (int) (second / 60);
        int hour = 0;
        if (minute < 60) {
            int seconds = (int) (second % 60);
            return ("00:" + unitFormat(minute) + ":" + unitFormat(seconds));
        }
        hour = minute / 60;
        if (hour > 99)
            return "99:59:59";
        minute = minute % 60;
        int seconds = (int) (second - hour * 3600 - minute * 60);
        return (unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(seconds));
    }

    /**
     * Pads 0..9 with a leading zero. Negative values and values of 10 or more are printed
     * unchanged.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 传入秒数转换 时分
     */
    public static String secToTime2(int second) {
        // Takes seconds and shows whole minutes, dropping the seconds. 3725 gives "1h2m", and 2700
        // gives "0h45m". Hours above 24 collapse to ">24h", while 24 hours and 59 minutes still
        // prints in full.
        if (second <= 0)
            return "0h0m";
        int minute = second / 60;
        int hour = 0;
        if (minute < 60) {
            return ("0h" + minute + "m");
        }
        hour = minute / 60;
        if (hour > 24)
            return ">24h";
        minute = minute % 60;
        return (hour + "h" + minute + "m");
    }


    /**
     * Keeps the calendar date of the given millisecond time and replaces its hour, minute and
     * second with the current wall-clock values. The input's milliseconds are kept, and the
     * current milliseconds are not copied.
     */
    public static long getCurTimeOnSomeDay(long time) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(System.currentTimeMillis());
        int hour = current.get(Calendar.HOUR_OF_DAY);
        int minute = current.get(Calendar.MINUTE);
        int second = current.get(Calendar.SECOND);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }

}
