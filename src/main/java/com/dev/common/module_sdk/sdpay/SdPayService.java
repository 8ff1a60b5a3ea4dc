package com.dev.common.module_sdk.sdpay;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SdPayService extends IProvider {

    String path = "/sdk/sd_pay_service";

    /**
     * 支付
     */
    void sdPay(Activity activity,String payMethod);

    /**
     * 开通
     */
    void sdOpen(Activity activity,String payMethod);

    /**
     * 支付结果
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

}
