// Stand-in for Umeng (analytics are dropped; WeChat login is a sign-in service, not rebuilt): login answers at once with the openid
// from system property app.wechatOpenid; sharing goes through UmShareManager.
package com.mivavik.sdk.umeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.umeng.OnUmCompleteListener;
import com.dev.common.module_sdk.umeng.OnUmResultListener;
import com.dev.common.module_sdk.umeng.UmService;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under the path constant that UmService declares, so a lookup by that constant reaches
 * this class.
 */
@Route(path = UmService.path)
public class UmServiceImpl implements UmService {
    @Override
    public void init(Context context) {
        Log.i("UmServiceImpl", "init: ");
    }

    @Override
    public void umPreInit(Context context) {
    }

    /**
     * Empty like umPreInit: nothing is set up, so later calls have no initialization to depend on.
     */
    @Override
    public void umInitialize(Context context) {
    }

    @Override
    public void umLogin(Context context, OnUmCompleteListener listener) {
        Map<String, String> info = new HashMap<>();
        // System.getProperty returns the second argument when app.wechatOpenid is unset, so every
        // login made without the property shares one openid.
        info.put("openid", System.getProperty("app.wechatOpenid", "wx-openid-standin"));
        // A fixed relative path, the same for every login.
        info.put("iconurl", "avatar/wechat.png");
        // The listener runs on the caller's thread before umLogin returns, so callers must not
        // expect the answer to arrive later.
        listener.onComplete(info);
    }

    /**
     * Empty, as are the release and saved-state hooks after it: the calls are accepted and nothing
     * is kept.
     */
    @Override
    public void umApiOnActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void umApiRelease(Context context) {
    }

    @Override
    public void umApiOnSaveInstanceState(Context context, Bundle outState) {
    }

    /**
     * No authorization is stored, so there is nothing to delete.
     */
    @Override
    public void umDeleteWeChatAuth(Context context) {
    }

    @Override
    public void umShareWX(Context context, Bitmap bitmap) {
        // Each share form hands its arguments unchanged to the single UmShareManager instance,
        // which does the work.
        UmShareManager.getInstance().umShareWX(context, bitmap);
    }

    @Override
    public void umShareWX(Context context, Bitmap bitmap, OnUmResultListener listener) {
        UmShareManager.getInstance().umShareWX(context, bitmap, listener);
    }

    @Override
    public void umShareMoments(Context context, Bitmap bitmap) {
        // The moments share has no listener form, so its caller gets no result callback.
        UmShareManager.getInstance().umShareMoments(context, bitmap);
    }

    /**
     * The slots carry UmShareManager's order (imgUrl, url, title, text), as in the six-argument form.
     */
    @Override
    public void umShareWebImage(Context context, String title, String desc, String url, String imageUrl) {
        UmShareManager.getInstance().umShareWebImage(context, title, desc, url, imageUrl);
    }

    /**
     * Callers pass (imgUrl, url, urlCircle, title, text) in these slots, the order UmShareManager takes.
     */
    @Override
    public void umShareWebImage(Context context, String title, String desc, String url, String imageUrl, String shareType) {
        UmShareManager.getInstance().umShareWebImage(context, title, desc, url, imageUrl, shareType);
    }

    /**
     * The consent flag is dropped.
     */
    @Override
    public void isGrant(Context context, boolean isConfirm) {
    }

    @Override
    public void onPageStart(Context context) {
    }

    @Override
    public void onPageEnd(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onKillProcess(Context context) {
    }

    /**
     * This and onEventObject drop the event and its params without reading them, as the page and
     * lifecycle hooks above do.
     */
    @Override
    public void onEvent(Context context, String name) {
    }

    @Override
    public void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
