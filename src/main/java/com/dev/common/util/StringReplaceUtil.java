package com.dev.common.util;

import com.dev.common.library.utils.XStringUtils;

public class StringReplaceUtil {

    /**
     * Shortens a long address or hash to its first and last six characters around "****".
     */
    public static String newStrReplaceWithStr(String str) {
        String s = XStringUtils.getStrEmpty(str);
        return s.length() <= 16 ? s : s.substring(0, 6) + "****" + s.substring(s.length() - 6);
    }
}
