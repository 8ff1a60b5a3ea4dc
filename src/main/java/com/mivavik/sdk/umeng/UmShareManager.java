/*
 * Shares images and web links to WeChat chat or Moments through the Umeng social SDK, using one
 * process-wide instance. Each share method builds UMImage or UMWeb media and a ShareAction on the
 * given context, with the shared shareListener as its callback, which logs each outcome and shows
 * a toast. The web-link methods first show a SharePopup through XPopup and start the share only
 * when a target is picked. mOnUmResultListener is the one piece of shared state: only the
 * three-argument umShareWX sets it, and every other share method and every callback clears it.
 */
package com.mivavik.sdk.umeng;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.dev.common.R;
import com.dev.common.module_sdk.umeng.OnUmResultListener;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XToastUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmShareManager {
    private static final String TAG = "UmShareManager";
    /**
     * Created on the first getInstance call and then reused for every share.
     */
    private static UmShareManager mMUmShareManager;
    /**
     * The caller's listener for the share in progress; only a successful share notifies it.
     */
    private OnUmResultListener mOnUmResultListener;

    public static UmShareManager getInstance() {
        if (mMUmShareManager == null) {
            synchronized (UmShareManager.class) {
                if (mMUmShareManager == null) {
                    mMUmShareManager = new UmShareManager();
                }
            }
        }
        return mMUmShareManager;
    }

    /**
     * One listener object serves every share. A share started while another is pending replaces or
     * clears the pending caller listener.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e(TAG, "onStart: " + platform);
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG, "onResult: " + platform);
            // The toast text comes from the application context, so it does not depend on the
            // Activity that started the share.
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.shared));
            // A listener set by the three-argument overload is notified once and then cleared.
            OnUmResultListener listener = mOnUmResultListener;
            mOnUmResultListener = null;
            if (listener != null) {
                listener.onResult();
            }
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e(TAG, "onError: " + t.getMessage());
            // On error the caller's listener is dropped without being notified, and the toast
            // shows the throwable's message.
            mOnUmResultListener = null;
            XToastUtils.show(t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e(TAG, "onCancel: " + platform);
            // Cancelling also drops the caller's listener without notifying it.
            mOnUmResultListener = null;
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.share_cancel));
        }
    };
    /**
     * @desc 微信分享图片
     */
    public void umShareWX(Context context, Bitmap bitmap) {
        // Clears any listener left over from an earlier three-argument call, so this share cannot
        // notify it.
        this.mOnUmResultListener = null;
        UMImage image = new UMImage(context, bitmap);
        // The same image serves as its own thumbnail.
        image.setThumb(image);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // before anything is shared. The text sent along is the app_name string.
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withText(context.getString(R.string.app_name)).withMedia(image).setCallback(shareListener).share();
    }

    /**
     * Same as the two-argument overload, except that the given listener is notified when the share
     * succeeds.
     */
    public void umShareWX(Context context, Bitmap bitmap, OnUmResultListener listener) {
        this.mOnUmResultListener = listener;
        UMImage image = new UMImage(context, bitmap);
        image.setThumb(image);
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withText(context.getString(R.string.app_name)).withMedia(image).setCallback(shareListener).share();
    }

    /**
     * @desc 分享到朋友圈
     */
    public void umShareMoments(Context context, Bitmap bitmap) {
        // Clears the pending listener for the same reason as in umShareWX, then shares the bitmap
        // to Moments instead of a chat.
        this.mOnUmResultListener = null;
        UMImage image = new UMImage(context, bitmap);
        image.setThumb(image);
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(context.getString(R.string.app_name)).withMedia(image).setCallback(shareListener).share();
    }

    /**
     * The media is built before the popup is shown, and both targets share the same UMWeb for url.
     */
    public void umShareWebImage(Context context, String imgUrl, String url, String tit, String text) {
        this.mOnUmResultListener = null;
        UMImage image = new UMImage(context, imgUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(tit);
        web.setThumb(image);
        web.setDescription(text);
        // Showing the popup only offers the choice; the ShareAction runs only inside the
        // IShareListener callbacks.
        new XPopup.Builder(context).asCustom(new SharePopup(context, new IShareListener() {
            @Override
            public void onWeChat() {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withText(context.getString(R.string.app_name)).withMedia(web).setCallback(shareListener).share();
            }

            @Override
            public void onWeChatMoments() {
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(context.getString(R.string.app_name)).withMedia(web).setCallback(shareListener).share();
            }
        })).show();
    }

    /**
     * The variant with a separate link for Moments. Its media is built inside each callback, so
     * nothing is created unless a target is chosen.
     */
    public void umShareWebImage(Context context, String imgUrl, String url, String urlCircle, String tit, String text) {
        this.mOnUmResultListener = null;
        new XPopup.Builder(context).asCustom(new SharePopup(context, new IShareListener() {
            @Override
            public void onWeChat() {
                UMImage image = new UMImage(context, imgUrl);
                UMWeb web = new UMWeb(url);
                web.setTitle(tit);
                web.setThumb(image);
                web.setDescription(text);
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withText(context.getString(R.string.app_name)).withMedia(web).setCallback(shareListener).share();
            }

            @Override
            public void onWeChatMoments() {
                UMImage image = new UMImage(context, imgUrl);
                // urlCircle is used for Moments, while the chat target above uses url.
                UMWeb web = new UMWeb(urlCircle);
                web.setTitle(tit);
                web.setThumb(image);
                web.setDescription(text);
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText(context.getString(R.string.app_name)).withMedia(web).setCallback(shareListener).share();
            }
        })).show();
    }
}
