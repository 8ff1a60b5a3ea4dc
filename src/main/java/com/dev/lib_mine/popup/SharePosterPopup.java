/*
 * Shows a bottom sheet that previews a poster and lets the user share it to one of two targets or
 * save it to the gallery. onCreate inflates a second invite layout that is never attached to the
 * screen. That layout holds the poster, a QR code built from shareQrCodeUrl and the user's code.
 * Its scroll view, kept in nestedScrollView, is what each share or save button renders into a
 * bitmap. The visible sheet shows only a scaled poster preview and the same QR bitmap, and share
 * results go to the listener passed to the constructor.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 分享海报
 */
@SuppressLint("ViewConstructor")
public class SharePosterPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Scroll view of the off-screen invite layout, set in onCreate and rendered to a bitmap by
     * onClick, so onClick relies on onCreate having run first.
     */
    private NestedScrollView nestedScrollView;
    private String posterUrl, shareQrCodeUrl;
    private OnSharePosterClickListener onSharePosterClickListener;

    public SharePosterPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * shareQrCodeUrl is passed through XUtils.getShareQrCodeUrl before encoding. The one-argument
     * constructor leaves the poster URL, QR source and listener all null.
     */
    public SharePosterPopup(@NonNull Context context, String posterUrl, String shareQrCodeUrl, OnSharePosterClickListener onSharePosterClickListener) {
        super(context);
        this.posterUrl = posterUrl;
        this.shareQrCodeUrl = shareQrCodeUrl;
        this.onSharePosterClickListener = onSharePosterClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_share_poster;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String usrCode = UserInfoUtils.getUsrCode();
        // Inflated with no parent and never attached, so it serves only as the source of the
        // shared or saved bitmap.
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_friends, null, false);
        nestedScrollView = inflateView.findViewById(R.id.nestedScrollView);
        ImageView iv_sharePoster = inflateView.findViewById(R.id.iv_sharePoster);
        ImageView iv_shareQrCode = inflateView.findViewById(R.id.iv_shareQrCode);
        TextView tv_shareInvitationCode = inflateView.findViewById(R.id.tv_shareInvitationCode);
        ImageView iv_poster = findViewById(R.id.iv_poster);
        ImageView iv_qrCode = findViewById(R.id.iv_qrCode);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_circleFriends = findViewById(R.id.tv_circleFriends);
        TextView tv_wechatFriends = findViewById(R.id.tv_wechatFriends);
        TextView tv_savePicture = findViewById(R.id.tv_savePicture);
        tv_cancel.setOnClickListener(this);
        tv_circleFriends.setOnClickListener(this);
        tv_wechatFriends.setOnClickListener(this);
        tv_savePicture.setOnClickListener(this);
        XImageLoaderUtils.loadPosterImageUrl(iv_sharePoster, posterUrl);
        // Preview height is the screen height minus 68+44+62+51 = 225 dp and a further 96 px; e.g.
        // a 2400 px screen at density 3 gives 2400 - 675 - 96 = 1629 px.
        int imageHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(68 + 44 + 62 + 51) - 96;
        XImageLoaderUtils.loadPosterImageUrl(iv_poster, posterUrl, imageHeight);
        // With no QR source, neither QR image is filled and the invitation code text is left
        // unset.
        if (!XStringUtils.isEmpty(shareQrCodeUrl)) {
            try {
                HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(1).setBitmapColor(Color.BLACK).setBitmapBackgroundColor(Color.WHITE).create();
                // Encodes a 700 x 700 px black-on-white QR code with a margin of 1. A
                // WriterException skips the rest of the try block and shows a toast.
                Bitmap bitmap = ScanUtil.buildBitmap(XUtils.getShareQrCodeUrl(shareQrCodeUrl), HmsScan.QRCODE_SCAN_TYPE, 700, 700, options);
                iv_shareQrCode.setImageBitmap(bitmap);

                // The poster is loaded as a bitmap here only to read its size, so the preview QR
                // view can be sized against the poster's displayed width.
                Glide.with(getContext())
                        .asBitmap()
                        .load(posterUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                // The multiply and divide are int arithmetic before the 0.2
                                // factor. For imageHeight 1629 and a 1080 x 1920 poster,
                                // 1629*1080/1920 = 916, and 916 * 0.2 gives 183 px. That is a
                                // fifth of the preview's width when the poster is shown at
                                // imageHeight.
                                double ratio = imageHeight * bitmapWidth / bitmapHeight * 0.2;
                                int qrCodeSize = (int) ratio;
                                ViewGroup.LayoutParams params = iv_qrCode.getLayoutParams();
                                params.width = qrCodeSize;
                                params.height = qrCodeSize;
                                // Shows the generated QR bitmap, not the loaded poster; the poster
                                // resource is used only for its dimensions.
                                iv_qrCode.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } catch (WriterException e) {
                XToastUtils.show("生成二维码出错了");
            }
            // Sits outside the try, so the invitation code is still shown after a QR encoding
            // failure.
            tv_shareInvitationCode.setText(usrCode);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {// 取消
            dismiss();
        } else if (id == R.id.tv_circleFriends) {// 朋友圈
            // Each share or save renders nestedScrollView at full screen width and height. Type 1
            // goes with the circleFriends button and 0 with the wechatFriends button.
            onSharePosterClickListener.onResult(1, XUtils.createViewBitmap(nestedScrollView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
            dismiss();
        } else if (id == R.id.tv_wechatFriends) {// 微信好友
            onSharePosterClickListener.onResult(0, XUtils.createViewBitmap(nestedScrollView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
            dismiss();
        } else if (id == R.id.tv_savePicture) {// 保存到相册
            Bitmap bitmap = XUtils.createViewBitmap(nestedScrollView, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            XImageUtils.saveBitmap(getContext(), bitmap);
            // Unlike the share buttons, saving closes the sheet 200 ms later instead of at once.
            postDelayed(() -> dismiss(), 200);
        }
    }

    /**
     * Receives the share type (1 or 0, as chosen in onClick) and the rendered poster bitmap;
     * saving to the gallery does not call it.
     */
    public interface OnSharePosterClickListener {
        void onResult(int type, Bitmap bitmap);
    }
}
