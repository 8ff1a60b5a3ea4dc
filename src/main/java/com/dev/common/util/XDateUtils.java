/*
 * Converts between timestamps, date strings and display strings with SimpleDateFormat, using the
 * pattern constants declared at the top. Each call builds its own SimpleDateFormat instances, so
 * no formatter is shared between calls. Parse failures are printed and turned into an empty string
 * or 0 rather than thrown. secondToTime works separately: it splits a count of seconds into days,
 * hours and minutes for a countdown label.
 */
package com.dev.common.util;

import com.dev.common.library.utils.XStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳和毫秒转时间
 */
public class XDateUtils {
    /**
     * These patterns are meant for the format arguments of the methods below. PATTERN_YMD_HMS is
     * also the fixed input pattern of the two-argument getTimesStringFormat and of dateToStamp.
     */
    public static String PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    public static String PATTERN_MD_HM = "MM月dd日 HH:mm";
    public static String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static String PATTERN_YMD = "yyyy-MM-dd";
    public static String PATTERN_YMD2 = "yyyyMMdd";
    public static String PATTERN_YMD3 = "yyyy MM.dd";
    public static String PATTERN_HMS = "HH:mm:ss";
    public static String HM = "HH:mm";
    public static String DD = "MM/dd";

    /**
     * 时间戳转时间
     * @param timestamp 单位秒（10位） | 毫秒(13位)
     * @param format 保留格式 例：yyyy年MM月dd日 HH:mm（二十四小时），yyyy-MM-dd HH:mm（二十四小时）
     * @return
     */
    public static String getTimestampFormat(String timestamp, String format) {
        if (XStringUtils.isEmpty(timestamp)) {
            return "";
        }
        long timestampLong = 0;
        // Seconds are scaled to milliseconds; for example, "1600000000" becomes 1600000000000. If
        // neither is10Places nor is13Places accepts the string, timestampLong stays 0 and Date(0)
        // is formatted instead.
        if (XStringUtils.is10Places(timestamp)) {
            timestampLong = Long.parseLong(timestamp) * 1000;
        } else if (XStringUtils.is13Places(timestamp)) {
            timestampLong = Long.parseLong(timestamp);
        }
        // Formatting uses the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dt = new Date(timestampLong);
        return sdf.format(dt);
    }

    /**
     * 时间转时间
     * @param times
     * @param format  yyyy-MM-dd HH:mm
     * @return
     */
    public static String getTimesStringFormat(String times, String format) {
        if (XStringUtils.isEmpty(times)) {
            return "";
        }
        // The input must match PATTERN_YMD_HMS, as in 2018-09-08 14:18:05; anything that fails to
        // parse gives an empty result.
        SimpleDateFormat sdf0 = new SimpleDateFormat(PATTERN_YMD_HMS);
        Date dt0 = null;
        try {
            dt0 = sdf0.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt0 != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(dt0);
        }
        return "";
    }

    /**
     * 时间转时间
     * @param times
     * @param format1 输入格式
     * @param format2 输出格式
     * @return
     */
    public static String getTimesStringFormat(String times, String format1, String format2) {
        if (XStringUtils.isEmpty(times)) {
            return "";
        }
        // format1 describes the input and format2 the output. For example, times 20180908 with
        // format1 yyyyMMdd and format2 yyyy-MM-dd gives 2018-09-08.
        SimpleDateFormat sdf0 = new SimpleDateFormat(format1);
        Date dt0 = null;
        try {
            dt0 = sdf0.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt0 != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format2);
            return sdf.format(dt0);
        }
        return "";
    }

    /**
     * 将字符串的时间转换为时间戳
     * @param createTime 需要转换的时间 2018-09-08 14:18:05
     * @return
     */
    public static long dateToStamp(String createTime){
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_YMD_HMS);
        Date date = null;
        try {
            date = format.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns epoch milliseconds, or 0 when parsing fails.
        return date != null ? date.getTime() : 0;
    }

    /**
     * 秒转时间
     * @param currentSecond
     * @return
     */
    public static String secondToTime(long currentSecond) {
        // Example: 90061 seconds gives day 1 (90061 / 86400), hour 1 (3661 / 3600) and minute 1
        // (61 / 60), so the form with days is returned.
        long day = currentSecond / (24 * 60 * 60);
        long hour = (currentSecond % (24 * 60 * 60)) / (60 * 60);
        long minute = (currentSecond % (60 * 60)) / 60;
        long second = currentSecond % 60;

        // Days appear only when at least one whole day remains. Below that the label starts with
        // hours, which may be 0.
        if (0 < day) {
            return "剩" + day + "天" + hour + "时" + minute + "分";
        }
        return "剩" + hour + "时" + minute + "分";
    }
}
