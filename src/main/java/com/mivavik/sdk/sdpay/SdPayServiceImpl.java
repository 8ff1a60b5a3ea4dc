// Stand-in for SandPay (a billing service, not rebuilt): the request is only logged, the order stays unpaid and no result comes back.
package com.mivavik.sdk.sdpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.sdpay.SdPayService;

@Route(path = SdPayService.path)
public class SdPayServiceImpl implements SdPayService {
    private static final String TAG = "SdPayServiceImpl";

    @Override
    public void init(Context context) {
        Log.i(TAG, "init: ");
    }

    @Override
    public void sdPay(Activity activity, String payMethod) {
        Log.w(TAG, "SandPay unavailable, order stays unpaid: " + payMethod);
    }

    @Override
    public void sdOpen(Activity activity, String payMethod) {
        Log.w(TAG, "SandPay unavailable, wallet not opened: " + payMethod);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
