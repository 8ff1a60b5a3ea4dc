/*
 * Route-addressed contract for the provider behind GTImpl; gtVerify hands its outcome back through
 * OnGTResultListener.
 */
package com.dev.common.module_sdk.gt;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GTService extends IProvider {

    String path = "/sdk/gt_service";

    void gtInit(Context context);

    void gtVerify(Context context, OnGTResultListener onGTResultListener);

    void gtDestroy();
}
