package com.dev.common.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;

public class BaseApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AppGlobal.init(this);
        Utils.init(this);
        XMMKVUtils.init(this);
        // ARouter first: every *Impl injects its provider once, in its constructor.
        ARouter.init(this);
        // Splash starts analytics and crash reporting only on the first consent; later launches start them here.
        if (UserInfoUtils.init()) {
            UmImpl.getInstance().umInitialize(this);
            BuglyImpl.getInstance().bugInit(this);
        }
    }
}
