/*
 * Holds one shared SdPayImpl that forwards payment, opening and activity results to an
 * SdPayService provider, which ARouter injects when the instance is built. Each method checks for
 * the provider first and does nothing without one.
 */
package com.dev.common.module_sdk.sdpay;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class SdPayImpl {

    private static SdPayImpl sdPayImpl;

    public static final String TYPE_C2B = "04010004";
    public static final String TYPE_OPEN = "00000001";

    private CompositeDisposable mCompositeDisposable;

    /**
     * The class lock guards only the first construction, and the second null check inside it stops
     * two racing first callers from both building an instance.
     */
    public static SdPayImpl getInstance() {
        if (sdPayImpl == null) {
            synchronized (SdPayImpl.class) {
                if (sdPayImpl == null) {
                    sdPayImpl = new SdPayImpl();
                }
            }
        }
        return sdPayImpl;
    }

    public SdPayImpl() {
        ARouter.getInstance().inject(this);
    }

    @Autowired(name = SdPayService.path)
    protected SdPayService sdPayService;

    /**
     * 支付
     */
    public void sdPay(Activity activity, String payMethod) {
        if (sdPayService != null) {
            sdPayService.sdPay(activity, payMethod);
        }
    }

    /**
     * 开通
     */
    public void sdPay2(Activity activity, String payMethod) {
        if (sdPayService != null) {
            // Despite the method's name, this call routes to sdOpen, not sdPay.
            sdPayService.sdOpen(activity, payMethod);
        }
    }


    /**
     * 支付结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data pass through unchanged and unfiltered. With no
        // provider, the result is dropped.
        if (sdPayService != null) {
            sdPayService.onActivityResult(requestCode, resultCode, data);
        }
    }
}
