/*
 * Exposes one shared BuglyImpl whose methods forward to a BuglyService provider that ARouter
 * injects during construction, so callers do not depend on the module that implements it. When no
 * provider is registered, the field stays null and each call does nothing.
 */
package com.dev.common.module_sdk.bugly;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuglyImpl {

    private static BuglyImpl mBuglyImpl;

    public static BuglyImpl getInstance() {
        if (mBuglyImpl == null) {
            synchronized (BuglyImpl.class) {
                if (mBuglyImpl == null) {
                    mBuglyImpl = new BuglyImpl();
                }
            }
        }
        return mBuglyImpl;
    }

    public BuglyImpl() {
        ARouter.getInstance().inject(this);
    }

    /**
     * The field is not private because the injector in this package assigns it directly. The
     * annotation's name is the route that the injector resolves.
     */
    @Autowired(name = BuglyService.path)
    protected BuglyService buglyService;

    /**
     * 初始化
     */
    public void bugInit(Context context) {
        if (buglyService != null) {
            buglyService.buglyInit(context);
        }
    }

    /**
     * 设置用户id
     */
    public void setUserid(Context context,String userId) {
        if (buglyService != null) {
            buglyService.updateUserId(context,userId);
        }
    }

    /**
     * 测试崩溃
     */
    public void testError() {
        if (buglyService != null) {
            buglyService.testError();
        }
    }
}
