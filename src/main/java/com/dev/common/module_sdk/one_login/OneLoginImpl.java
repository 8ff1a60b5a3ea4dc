/*
 * Offers one shared OneLoginImpl whose methods pass login calls straight to the OneLoginService
 * provider that ARouter injects in the constructor. The class keeps no state beyond that
 * reference, so call-order rules, caching and listener lifetime belong to the provider. While the
 * reference is null, every method returns without effect.
 */
package com.dev.common.module_sdk.one_login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.OnRequestListener;
import com.dev.common.OnResultListener;

public class OneLoginImpl {

    private static OneLoginImpl oneLoginImpl;

    public static OneLoginImpl getInstance() {
        if (oneLoginImpl == null) {
            synchronized (OneLoginImpl.class) {
                if (oneLoginImpl == null) {
                    oneLoginImpl = new OneLoginImpl();
                }
            }
        }
        return oneLoginImpl;
    }

    public OneLoginImpl() {
        ARouter.getInstance().inject(this);
    }

    @Autowired(name = OneLoginService.path)
    protected OneLoginService oneLoginService;

    /**
     * OneLoginService.init is also the IProvider hook, so ARouter has already called it once when
     * it created the provider; this method forwards a further call.
     */
    public void init(Context context) {
        if (oneLoginService != null) {
            oneLoginService.init(context);
        }
    }

    /**
     * If no provider is present, the listener is never called, and a caller waiting on a token
     * gets no reply.
     */
    public void requestToken(Context context, OnRequestListener onRequestListener) {
        if (oneLoginService != null) {
            oneLoginService.requestToken(context,onRequestListener);
        }
    }

    public void getCurrentNetworkInfo(Context context,OnResultListener onResultListener){
        if (oneLoginService != null) {
            oneLoginService.getCurrentNetworkInfo(context,onResultListener);
        }
    }

    public void dismissAuthActivity(){
        if (oneLoginService != null) {
            oneLoginService.dismissAuthActivity();
        }
    }

    public void stopLoading(){
        if (oneLoginService != null) {
            oneLoginService.stopLoading();
        }
    }

    public void deletePreResultCache(){
        if (oneLoginService != null) {
            oneLoginService.deletePreResultCache();
        }
    }

    public void removeOneLoginListener(){
        if (oneLoginService != null) {
            oneLoginService.removeOneLoginListener();
        }
    }
}
