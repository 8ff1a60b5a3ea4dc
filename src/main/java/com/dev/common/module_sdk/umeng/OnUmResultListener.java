/*
 * No-argument callback taken by the listener overload of umShareWX.
 */
package com.dev.common.module_sdk.umeng;

public interface OnUmResultListener {

    void onResult();

}
