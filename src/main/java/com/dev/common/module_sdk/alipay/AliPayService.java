/*
 * Provider contract, resolved through ARouter, that starts Alipay authorization with authInfo or
 * payment with orderInfo and reports back through the listener.
 */
package com.dev.common.module_sdk.alipay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliPayService extends IProvider {

    void authV2(Context mContext, String authInfo, OnAuthResultListener onAuthResultListener);

    void aliPay(Context mContext, String orderInfo, OnAliPayResultListener onAliPayResultListener);
}
