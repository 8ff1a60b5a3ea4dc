/*
 * Application class whose onCreate only runs the base application's startup.
 */
package com.mivavik.club;

import com.dev.common.base.BaseApplication;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
