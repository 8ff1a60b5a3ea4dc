/*
 * Navigation helpers that turn server-configured values into screen changes. A value is either a
 * web URL, opened in the in-app H5 page, or an ARouter path string from RoutePath. Routes are
 * opened with ARouter's navigation() without a context. The two poster-share paths build the same
 * XPopup and SharePosterPopup2. Its callback passes a share target and a bitmap, which go to
 * UmImpl.
 */
package com.dev.common.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.entity.FastButtonsBean;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.SharePosterPopup2;
import com.dev.common.popup.YaoQingPopup;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

/**
 * 跳页面
 */
public class NavUtils {
    /**
     * 根据后台配置进行跳页面
     */
    public static void toHomeNav(String navigatePath, String title){
        // Any path starting with "http", including "https", opens in the H5 page with
        // isOverrideTitle true and an empty title. Anything else must be a registered ARouter
        // path. A null path throws here.
        if (navigatePath.startsWith("http")){
            toH5(navigatePath, true, "");
        } else {
            ARouter.getInstance()
                    .build(navigatePath)
                    .navigation();
        }
    }

    /**
     * Description：跳转公告详情--off
     */
    public static void toNoticeNavByH5(String url, String title) {
        // Unlike toHomeNav, this passes isOverrideTitle false together with the caller's own
        // title.
        toH5(url, false, title);
    }

    /**
     * Description：跳转公告详情--on
     */
    public static void toNoticeNavByNativate(String url, String title) {
        // The url argument is sent as the "id" extra, not as "url".
        toNativate(url, title);
    }

    /**
     * The target screen can find these values only under the exact extra keys "isOverrideTitle",
     * "url" and "title".
     */
    public static void toH5(String url, boolean isOpen, String title) {
        ARouter.getInstance()
                .build(RoutePath.H5Activity)
                .withBoolean("isOverrideTitle", isOpen)
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    public static void toNativate(String id, String title) {
        ARouter.getInstance()
                .build(RoutePath.NativateHtmlActivity)
                .withString("title", title)
                .withString("id", id)
                .navigation();
    }

    /**
     * The popup has a blurred, shadowed background, no status bar and dragging turned off.
     */
    public static void share(Context context, String image, String url) {
        XPopup.Builder builder =
                new XPopup.Builder(context)
                .hasStatusBar(false)
                .hasBlurBg(true)
                .hasShadowBg(true)
                .enableDrag(false);

        SharePosterPopup2 popup = new SharePosterPopup2(context, image, url, (type, bitmap) -> {
            // Type 0 sends the bitmap to umShareWX and type 1 to umShareMoments; any other type
            // does nothing.
            if (type == 0) {
                UmImpl.getInstance().umShareWX(context, bitmap);
            } else if (type == 1) {
                UmImpl.getInstance().umShareMoments(context, bitmap);
            }
        });
        builder.asCustom(popup).show();
    }


    /**
     * 根据后台配置去跳转 首页快捷按钮
     */
    public static void HomeToNativate(Context mContext, FastButtonsBean fastButtonsBean) {

        // showType 1 treats goPath as a URL for the H5 page. Any other showType treats goPath as a
        // code from "1" to "4", compared ignoring case. An unmatched code does nothing, and a null
        // goPath throws.
        if(fastButtonsBean.getShowType() == 1){
            toH5(fastButtonsBean.getGoPath(), true, fastButtonsBean.getTitle());
        } else {
            // Code "1" opens CompoundActivity with no extras.
            if (fastButtonsBean.getGoPath().equalsIgnoreCase("1")) {
                ARouter.getInstance()
                        .build(RoutePath.CompoundActivity)
                        .navigation();
            } else if (fastButtonsBean.getGoPath().equalsIgnoreCase("2")) {
                // Code "2" is the same poster share as share(), using the bean's poster URL and
                // share QR code URL.
                new XPopup.Builder(mContext)
                        .hasStatusBar(false)
                        .hasBlurBg(true)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .asCustom(new SharePosterPopup2(mContext,
                                fastButtonsBean.getPosterUrl(),
                                fastButtonsBean.getShareQrCodeUrl(),
                                (type, bitmap) -> {
                                    if (type == 0) {
                                        UmImpl.getInstance().umShareWX(mContext, bitmap);
                                    } else if (type == 1) {
                                        UmImpl.getInstance().umShareMoments(mContext, bitmap);
                                    }
                                }))
                        .show();
            } else if(fastButtonsBean.getGoPath().equalsIgnoreCase("3")){
                //跳转navigatePath = 3 去盲盒
                LiveEventBus.get(LiveEventCode.CHANGE_MODULE_HOT).post("CHANGE_MODULE_HOT");
            } else if (fastButtonsBean.getGoPath().equalsIgnoreCase("4")) {
                // Code "4" shows YaoQingPopup, which neither the back key nor an outside tap can
                // dismiss.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(false) // 按照返回键是否关闭弹窗，默认为true
                        .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗，默认为true
                        .asCustom(new YaoQingPopup(mContext))
                        .show();
            }
        }
    }

}
