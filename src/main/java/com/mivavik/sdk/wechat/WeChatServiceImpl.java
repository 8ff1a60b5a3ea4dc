/*
 * Registered with ARouter as the WeChatService implementation at "/sdk/we_chat_service". init only
 * logs, and wxPay forwards the payment fields from the caller into WXPayUtils' builder.
 */
package com.mivavik.sdk.wechat;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.wechat.WeChatService;

@Route(path = "/sdk/we_chat_service")
public class WeChatServiceImpl implements WeChatService {
    @Override
    public void init(Context context) {
        Log.i("WeChatServiceImpl", "init: ");
    }

    @Override
    public void wxPay(Context context, String partnerid, String prepayid, String noncestr, String timestamp, String sign) {
        // The app id and package value are fixed literals here. The partner id, prepay id, nonce,
        // timestamp and sign are passed through exactly as the caller gives them.
        new WXPayUtils.WXPayBuilder()
                .setAppId("YOUR_WECHAT_APP_ID")
                .setPartnerId(partnerid)
                .setPrepayId(prepayid)
                .setPackageValue("Sign=WXPay")
                .setNonceStr(noncestr)
                .setTimeStamp(timestamp)
                .setSign(sign)
                .build()
                .toWXPayNotSign(context);
    }
}
