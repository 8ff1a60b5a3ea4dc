/*
 * Static helpers that read the app's package name and build order strings from the clock in
 * yyyyMMddHHmmss form. Each call makes its own SimpleDateFormat, so no formatter state is shared.
 */
package com.dev.common.entity;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtils {
    /**
     * 获取App包名
     *
     * @return 包名，获取失败时为 null
     */
    public static String getPackageName(Context context) {
        PackageInfo info = null;
        // Any exception from the package lookup is printed and turned into a null return.
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return info.packageName;
    }

    /**
     * 获取订单编号
     */
    public static String getOrderNumber() {
//获取订单编号
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

        // The suffix always falls in 10000..99999: nextDouble times 90000 truncates to 0..89999,
        // then 10000 is added, so a draw of 0.5 gives 55000.
        return sdf.format(new Date()) + ((int) (new Random().nextDouble() * 90000.0) + 10000);
    }

    /**
     * 获取创建时间
     */
    public static String getOrderTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

        return sdf.format(new Date());
    }

    /**
     * 获取过期时间
     */
    public static String getOrderExpireTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

        Calendar nowTime = Calendar.getInstance();
        Date d = null;
        try {
            // Reparsing the formatted time drops milliseconds before 30 minutes are added; if
            // parsing fails, the current time is returned without the shift.
            d = sdf.parse(getOrderTime());
            if (d != null) {
                nowTime.setTime(d);//把当前时间赋给日历
                nowTime.add(Calendar.MINUTE, 30);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(nowTime.getTime());
    }
}
