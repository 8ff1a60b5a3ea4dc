/*
 * Keeps one shared AliPayImpl that forwards authorization and payment requests to an AliPayService
 * provider found through ARouter. The constructor's inject call fills mAliPayService. When that
 * field stays null, both request methods return without doing anything and the listener is never
 * called.
 */
package com.dev.common.module_sdk.alipay;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliPayImpl {

    private static AliPayImpl mAliPayImpl;

    @Autowired(name = "/sdk/ali_pay_service")
    protected AliPayService mAliPayService;

    public AliPayImpl() {
        // ARouter.inject finds the matching AliPayImpl$$ARouter$$Autowired injector, which sets
        // mAliPayService from its route path.
        ARouter.getInstance().inject(this);
    }

    public static AliPayImpl getInstance() {
        if (mAliPayImpl == null) {
            synchronized (AliPayImpl.class) {
                if (mAliPayImpl == null) {
                    mAliPayImpl = new AliPayImpl();
                }
            }
        }
        return mAliPayImpl;
    }

    public void authV2(Context mContext, String authInfo, OnAuthResultListener onAuthResultListener) {
        if (mAliPayService != null) {
            mAliPayService.authV2(mContext, authInfo, onAuthResultListener);
        }
    }

    public void aliPay(Context mContext, String orderInfo, OnAliPayResultListener onAliPayResultListener) {
        if (mAliPayService != null) {
            mAliPayService.aliPay(mContext, orderInfo, onAliPayResultListener);
        }
    }


}
