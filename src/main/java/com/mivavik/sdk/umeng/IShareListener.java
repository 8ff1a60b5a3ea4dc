package com.mivavik.sdk.umeng;

/**
 * The share target picked in SharePopup.
 */
public interface IShareListener {
    void onWeChat();

    void onWeChatMoments();
}
