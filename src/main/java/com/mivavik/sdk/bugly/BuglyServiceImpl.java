// Stand-in for Bugly crash reporting (its SDK would reach servers this host can't): calls are only logged.
package com.mivavik.sdk.bugly;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.bugly.BuglyService;

/**
 * Registered under the path constant that BuglyService declares, so a lookup by that constant
 * reaches this class.
 */
@Route(path = BuglyService.path)
public class BuglyServiceImpl implements BuglyService {
    private static final String TAG = "BuglyServiceImpl";

    @Override
    public void init(Context context) {
        Log.i(TAG, "init: ");
    }

    @Override
    public void buglyInit(Context context) {
        // Same as init apart from the log text.
        Log.i(TAG, "buglyInit: ");
    }

    @Override
    public void updateUserId(Context context, String userId) {
        // The id is written into the log as given; a null prints as null.
        Log.i(TAG, "updateUserId: " + userId);
    }

    @Override
    public void updateDeviceId(Context context, String deviceId) {
        Log.i(TAG, "updateDeviceId: " + deviceId);
    }

    @Override
    public void testError() {
        // Raises no error; it writes one log line like the other methods.
        Log.i(TAG, "testError: ");
    }
}
