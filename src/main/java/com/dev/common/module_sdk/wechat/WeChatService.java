package com.dev.common.module_sdk.wechat;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * This is a routed provider. WeChatImpl gets an instance by route path, so callers depend only on
 * this interface.
 */
public interface WeChatService extends IProvider {

    /**
     * @param context：上下文
     * @param appid：应用的唯一标识
     * @param partnerid：商家提供参数
     * @param prepayid：预支付交易会话ID
     * @param packageValue：包名
     * @param sign：签名
     */
    void wxPay(Context context,
               String appid,
               String partnerid,
               String prepayid,
               String packageValue, String sign);
}
