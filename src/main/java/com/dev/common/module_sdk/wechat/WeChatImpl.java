/*
 * Lazily created, shared entry point for WeChat payment. Construction asks ARouter to inject the
 * instance, which runs the generated injector that fills mWeChatService from the
 * "/sdk/we_chat_service" route. wxPay then forwards its arguments to that service.
 */
package com.dev.common.module_sdk.wechat;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatImpl {

    private static WeChatImpl mWeChatImpl;

    protected WeChatService mWeChatService;

    public WeChatImpl() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Double-checked locking means only the first caller constructs the instance and runs
     * injection; later calls return the stored object.
     */
    public static WeChatImpl getInstance() {
        if (mWeChatImpl == null) {
            synchronized (WeChatImpl.class) {
                if (mWeChatImpl == null) {
                    mWeChatImpl = new WeChatImpl();
                }
            }
        }
        return mWeChatImpl;
    }

    public void wxPay(Context context, String appId, String partnerId, String prepayId, String packageValue, String sign) {
        // If injection resolved no service, the payment request is dropped silently and the caller
        // gets no callback.
        if (mWeChatService != null) {
            mWeChatService.wxPay(context, appId, partnerId, prepayId, packageValue, sign);
        }
    }

}
