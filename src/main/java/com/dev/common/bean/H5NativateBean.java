/*
 * Builds a payload holding a fixed platform label, the app version name read once when the object
 * is created, and a caller-supplied data map; setData returns this so calls can be chained.
 */
package com.dev.common.bean;

import com.dev.common.base.BaseApplication;
import com.dev.common.library.utils.XStringUtils;

import java.util.Map;

public class H5NativateBean {
    private String platform = "android";
    private String versionName = XStringUtils.getVersionName(BaseApplication.mContext);
    private Map<String, Object> data;

    public H5NativateBean setData(Map<String, Object> data) {
        this.data = data;
        return this;
    }
}
