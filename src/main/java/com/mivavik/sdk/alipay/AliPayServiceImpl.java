// Stand-in for Alipay (a billing service, not rebuilt): nothing is paid, so the pay listener is never called; the account
// authorisation answers at once with the Alipay user id from system property app.alipayUserId.
package com.mivavik.sdk.alipay;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.alipay.AliPayService;
import com.dev.common.module_sdk.alipay.OnAliPayResultListener;
import com.dev.common.module_sdk.alipay.OnAuthResultListener;

@Route(path = "/sdk/ali_pay_service")
public class AliPayServiceImpl implements AliPayService {
    private static final String TAG = "AliPayServiceImpl";

    @Override
    public void init(Context context) {
        Log.i(TAG, "init: ");
    }

    @Override
    public void authV2(Context mContext, String authInfo, OnAuthResultListener onAuthResultListener) {
        onAuthResultListener.onResult(System.getProperty("app.alipayUserId", "alipay-user-standin"));
    }

    @Override
    public void aliPay(Context mContext, String orderInfo, OnAliPayResultListener onAliPayResultListener) {
        Log.w(TAG, "Alipay unavailable, order stays unpaid: " + orderInfo);
    }
}
