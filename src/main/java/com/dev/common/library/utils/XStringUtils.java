/*
 * Null-tolerant string helpers: emptiness, equality and string conversion, whole-string digit
 * checks for second and millisecond timestamps, leading-zero trimming, version comparison, and the
 * app's own version name and code. The trimming and version helpers pass input through
 * getStrEmpty, so null is handled as "". getVersionName and getVersionCode share getPackageInfo
 * and return "" when it yields null.
 */
package com.dev.common.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dev.common.util.XUtils;

import java.util.Objects;

public class XStringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so " " is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isEquals(String str1, String str2) {
        // Two nulls are equal; null and any string are not.
        return Objects.equals(str1, str2);
    }

    /**
     * null becomes "", anything else its string form.
     */
    public static String getStrEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static String getDefaultZeroNumber(String str) {
        // Only null or "" become "0"; any other text, numeric or not, is returned as is.
        return isEmpty(str) ? "0" : str;
    }

    /**
     * A 10-digit timestamp is in seconds, a 13-digit one in milliseconds.
     */
    public static boolean is10Places(String str) {
        // matches needs the whole string to be exactly ten digits, so a sign, space or point
        // fails.
        return str != null && str.matches("\\d{10}");
    }

    public static boolean is13Places(String str) {
        return str != null && str.matches("\\d{13}");
    }

    public static boolean is6to12Places(String str) {
        // Counts characters of any kind, not digits.
        return str != null && str.length() >= 6 && str.length() <= 12;
    }

    /**
     * Drops the leading zeros of a number, e.g. "000012" becomes "12" (and "000" becomes "0").
     */
    public static String replaceStringBefore(String str) {
        return getStrEmpty(str).replaceFirst("^0+(?=.)", "");
    }

    public static String setPhone(String phone) {
        return XUtils.hidePhoneNo(phone);
    }

    /**
     * 1 when version1 is newer than version2, -1 when older, 0 when equal; compared part by part
     * ("1.10.0" is newer than "1.9.5"), a missing part counting as 0.
     */
    public static int getCompareVersion(String version1, String version2) {
        String[] parts1 = getStrEmpty(version1).split("\\.");
        String[] parts2 = getStrEmpty(version2).split("\\.");
        // Runs to the longer array; versionPart gives 0 past an array's end, so "1.0" and "1"
        // compare equal (1 vs 1, then 0 vs 0).
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int compare = Long.compare(versionPart(parts1, i), versionPart(parts2, i));
            if (compare != 0) return compare;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // Non-digits are stripped, so "2-beta" gives 2, and an empty part gives 0.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : getStrEmpty(info.versionName);
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request no optional package data; a NameNotFoundException yields null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
