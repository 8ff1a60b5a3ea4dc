/*
 * Exposes one shared UmImpl as a facade over a UmService provider that ARouter injects in the
 * constructor, covering init, login, sharing, page tracking and events. Each method checks the
 * reference and forwards its arguments unchanged, so with no provider every call is silently
 * dropped. The class holds no state of its own, which leaves any ordering between calls, such as
 * umPreInit and umInitialize, to callers and the provider.
 */
package com.dev.common.module_sdk.umeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class UmImpl {

    private static UmImpl mUmImpl;

    /**
     * Creates the instance on the first call under the class lock. The re-check inside the lock
     * stops two racing first callers from both constructing one; later calls return the stored
     * instance.
     */
    public static UmImpl getInstance() {
        if (mUmImpl == null) {
            synchronized (UmImpl.class) {
                if (mUmImpl == null) {
                    mUmImpl = new UmImpl();
                }
            }
        }
        return mUmImpl;
    }

    public UmImpl() {
        ARouter.getInstance().inject(this);
    }

    /**
     * The field is not private because the injector in this package writes it directly. The
     * annotation's name must equal the route that the injector builds.
     */
    @Autowired(name = UmService.path)
    protected UmService mUmService;

    /**
     * 友盟预初始化
     */
    public void umPreInit(Context context) {
        if (mUmService != null) {
            mUmService.umPreInit(context);
        }
    }

    /**
     * 友盟初始化
     */
    public void umInitialize(Context context) {
        if (mUmService != null) {
            mUmService.umInitialize(context);
        }
    }

    /**
     * 调用微信登录微信
     */
    public void umLogin(Context context, OnUmCompleteListener listener) {
        // With no provider, the listener never fires, so a login waiting on onComplete gets no
        // reply.
        if (mUmService != null) {
            mUmService.umLogin(context,listener);
        }
    }

    /**
     * 转发 onActivityResult
     */
    public void umApiOnActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // The arguments pass through untouched; nothing is filtered by requestCode here.
        if (mUmService != null) {
            mUmService.umApiOnActivityResult(context, requestCode, resultCode, data);
        }
    }


    public void umApiRelease(Context context) {
        if (mUmService != null) {
            mUmService.umApiRelease(context);
        }
    }


    public void umApiOnSaveInstanceState(Context context, Bundle outState) {
        if (mUmService != null) {
            mUmService.umApiOnSaveInstanceState(context, outState);
        }
    }


    /**
     * 调用微信取消授权
     */
    public void umDeleteWeChatAuth(Context context) {
        if (mUmService != null) {
            mUmService.umDeleteWeChatAuth(context);
        }
    }

    /**
     * 调用微信分享微信好友
     */
    public void umShareWX(Context context, Bitmap bitmap) {
        if (mUmService != null) {
            mUmService.umShareWX(context,bitmap);
        }
    }

    /**
     * 调用微信分享微信好友
     */
    public void umShareWX(Context context, Bitmap bitmap, OnUmResultListener listener) {
        // Does the same share as the two-argument overload plus a listener. Whether and when the
        // listener fires is up to the provider, and it never fires without one.
        if (mUmService != null) {
            mUmService.umShareWX(context,bitmap,listener);
        }
    }


    /***
     * 分享朋友圈
     */
    public void umShareMoments(Context context, Bitmap bitmap) {
        if (mUmService != null) {
            mUmService.umShareMoments(context,bitmap);
        }
    }

    /***
     * 分享网页
     */
    public void umShareWebImage(Context context, String title, String desc, String url, String imageUrl) {
        if (mUmService != null) {
            mUmService.umShareWebImage(context,title,desc,url,imageUrl);
        }
    }


    /***
     * 分享网页
     */
    public void umShareWebImage(Context context, String title, String desc, String url, String imageUrl, String shareType) {
        // shareType is passed through as given; the five-argument overload leaves that choice to
        // the provider.
        if (mUmService != null) {
            mUmService.umShareWebImage(context,title,desc,url,imageUrl,shareType);
        }
    }


    /***
     * 是否获取到权限
     */
    public void isGrant(Context context,boolean isConfirm) {
        // Returns nothing; isConfirm is only handed on to the provider.
        if (mUmService != null) {
            mUmService.isGrant(context,isConfirm);
        }
    }


    /**
     * 友盟页面统计统计 Start
     */
    public void onPageStart(Context context) {
        // No page bookkeeping is kept here, so start and end calls reach the provider exactly as
        // callers make them.
        if (mUmService != null) {
            mUmService.onPageStart(context);
        }
    }


    /**
     * 友盟页面统计统计  End
     */
    public void onPageEnd(Context context) {
        if (mUmService != null) {
            mUmService.onPageEnd(context);
        }
    }

    /**
     *  友盟， 方式页面统计
     */
    public void onResume(Context context) {
        if (mUmService != null) {
            mUmService.onResume(context);
        }
    }


    /**
     *  友盟， 方式页面统计
     */
    public void onPause(Context context) {
        if (mUmService != null) {
            mUmService.onPause(context);
        }
    }


    /**
     * 在杀进程的时候调用
     */
    public void onKillProcess(Context context) {
        if (mUmService != null) {
            mUmService.onKillProcess(context);
        }
    }


    /**
     * 友盟埋点
     */
    public void onEvent(Context context, String name) {
        if (mUmService != null) {
            mUmService.onEvent(context,name);
        }
    }


    /**
     * 友盟埋点
     */
    public void onEventObject(Context context, String eventId, Map<String, Object> params) {
        // The same map object is passed on, not a copy.
        if (mUmService != null) {
            mUmService.onEventObject(context,eventId,params);
        }
    }

}
