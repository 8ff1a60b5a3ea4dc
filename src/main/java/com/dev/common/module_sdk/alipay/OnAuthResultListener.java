/*
 * Callback for a finished authorization, receiving its result status string.
 */
package com.dev.common.module_sdk.alipay;

public interface OnAuthResultListener {
    void onResult(String resultStatus);
}
