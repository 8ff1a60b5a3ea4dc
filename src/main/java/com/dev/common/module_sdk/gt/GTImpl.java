/*
 * Keeps one lazily created GTImpl that forwards init, verification and teardown to the GTService
 * provider that ARouter injects in its constructor. Every call is skipped while no provider is
 * injected.
 */
package com.dev.common.module_sdk.gt;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class GTImpl {

    private static GTImpl gtImpl;

    public static GTImpl getInstance() {
        if (gtImpl == null) {
            synchronized (GTImpl.class) {
                if (gtImpl == null) {
                    gtImpl = new GTImpl();
                }
            }
        }
        return gtImpl;
    }

    public GTImpl() {
        ARouter.getInstance().inject(this);
    }

    @Autowired(name = GTService.path)
    protected GTService gtService;

    public void gtInit(Context context) {
        if (gtService != null) {
            gtService.gtInit(context);
        }
    }

    /**
     * With no provider, the listener is never called, so a caller waiting for a token from
     * onResult gets no answer.
     */
    public void gtVerify(Context context, OnGTResultListener onGTResultListener) {
        if (gtService != null) {
            gtService.gtVerify(context,onGTResultListener);
        }
    }

    public void gtDestroy() {
        if (gtService != null) {
            gtService.gtDestroy();
        }
    }
}
