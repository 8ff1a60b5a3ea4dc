/*
 * Keeps the Application passed to init in a static field; getApplication returns null until init
 * has run.
 */
package com.dev.common.util;

import android.app.Application;

/**
 * The running application, set by BaseApplication.
 */
public class AppGlobal {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
