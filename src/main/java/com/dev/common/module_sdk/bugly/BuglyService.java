/*
 * Contract that another module implements and registers with ARouter at path. As an IProvider, it
 * also receives ARouter's init(Context) call when first created.
 */
package com.dev.common.module_sdk.bugly;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BuglyService extends IProvider {

    String path = "/sdk/bugly_service";

    void buglyInit(Context context);

    void updateUserId(Context context,String userId);

    void updateDeviceId(Context context,String deviceId);

    void testError();

}
