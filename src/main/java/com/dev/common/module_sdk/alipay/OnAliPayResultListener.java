/*
 * Callback for a finished payment; it carries no result data.
 */
package com.dev.common.module_sdk.alipay;

public interface OnAliPayResultListener {
    void onResult();
}
