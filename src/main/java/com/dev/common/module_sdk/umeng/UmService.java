/*
 * Contract for the provider behind UmImpl, which ARouter looks up at path. As an IProvider, an
 * implementation also gets init(Context) when ARouter first creates it. Two methods are
 * overloaded: umShareWX with an optional OnUmResultListener, and umShareWebImage with an extra
 * shareType. umLogin reports through OnUmCompleteListener, and the lifecycle methods take the
 * caller's Context on each call.
 */
package com.dev.common.module_sdk.umeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface UmService extends IProvider {

    String path = "/sdk/um_service";

    void umPreInit(Context context);

    void umInitialize(Context context);

    void umLogin(Context context, OnUmCompleteListener listener);

    void umApiOnActivityResult(Context context, int requestCode, int resultCode, Intent data);

    void umApiRelease(Context context);

    void umApiOnSaveInstanceState(Context context, Bundle outState);

    void umDeleteWeChatAuth(Context context);

    void umShareWX(Context context, Bitmap bitmap);

    /**
     * This is the listener overload; callers of the other umShareWX form get no completion signal
     * from this interface.
     */
    void umShareWX(Context context, Bitmap bitmap, OnUmResultListener listener);

    void umShareMoments(Context context, Bitmap bitmap);

    void umShareWebImage(Context context, String title, String desc, String url, String imageUrl);

    void umShareWebImage(Context context, String title, String desc, String url, String imageUrl, String shareType);

    void isGrant(Context context,boolean isConfirm);

    void onPageStart(Context context);

    void onPageEnd(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onKillProcess(Context context);

    void onEvent(Context context, String name);

    void onEventObject(Context context, String eventId, Map<String, Object> params);
}
