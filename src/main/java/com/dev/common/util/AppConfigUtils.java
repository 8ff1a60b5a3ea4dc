/*
 * Keeps the app's H5 host in MMKV storage under the key "appHost". setAppConfig stores either the
 * server-sent host or the built-in default. getAppHost reads it back and uses Constant.H5_URL
 * whenever the stored value is empty.
 */
package com.dev.common.util;

import com.dev.common.entity.AppConfigBean;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;

public class AppConfigUtils {

    public static void setAppConfig(AppConfigBean data) {
        // A non-null config is stored even when its host is empty. For example, a null srcHost
        // passes through getStrEmpty and is stored, and getAppHost then falls back to H5_URL.
        if(data != null) {
            enCodeString("appHost",XStringUtils.getStrEmpty(data.getSrcHost()));
        } else {
            enCodeString("appHost", Constant.H5_URL);
        }
    }

    public static void enCodeString(String key,String value) {
        XMMKVUtils.getInstance().enCodeString(key,value);
    }

    public static String decodeString(String key) {
        return XMMKVUtils.getInstance().decodeString(key);
    }


    public static String getAppHost() {
        // Reads storage twice; an empty or missing stored host yields the built-in H5 address.
        return XStringUtils.isEmpty(decodeString("appHost")) ? Constant.H5_URL : decodeString("appHost");
    }
}
