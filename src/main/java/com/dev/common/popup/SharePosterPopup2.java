/*
 * Bottom sheet for sharing an invitation poster. It shows the poster and a QR code in its own
 * layout. A second, detached layout (layout_invite_friends2) is filled with the same poster, a
 * larger QR code and the user's invitation code. The share and save actions render that detached
 * NestedScrollView into a screen-sized bitmap with XUtils.createViewBitmap, then either pass it to
 * the OnSharePosterClickListener with a scene code or save it with XImageUtils.saveBitmap. The QR
 * bitmap is generated once in onCreate and used in both layouts.
 */
package com.dev.common.popup;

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
import com.dev.common.R;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Description 自定义分享海报
 */
public class SharePosterPopup2 extends BottomPopupView implements View.OnClickListener {
    private String posterUrl;//海报
    private OnSharePosterClickListener onSharePosterClickListener;
    /**
     * Source of the QR content through XUtils.getShareQrCodeUrl; when it is empty no QR code is
     * built.
     */
    private String shareQrCodeUrl;
    /**
     * Root of the detached poster layout; it is never added to the popup, only rendered to a
     * bitmap in onClick.
     */
    private NestedScrollView nestedScrollView;

    public SharePosterPopup2(@NonNull Context context) {
        super(context);
    }

    public SharePosterPopup2(@NonNull Context context, String posterUrl, String shareQrCodeUrl, OnSharePosterClickListener onSharePosterClickListener) {
        super(context);
        this.posterUrl = posterUrl;
        this.shareQrCodeUrl = shareQrCodeUrl;
        this.onSharePosterClickListener = onSharePosterClickListener;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.layout_popup_share_poster2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String usrCode = UserInfoUtils.getUsrCode();
        // Inflated with no parent, so these views exist only to be rendered and are never visible
        // on screen.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_friends2, null, false);
        nestedScrollView = inflate.findViewById(R.id.nestedScrollView);
        ImageView iv_sharePoster = inflate.findViewById(R.id.iv_sharePoster);
        ImageView iv_shareQrCode = inflate.findViewById(R.id.iv_shareQrCode);
        TextView tv_shareInvitationCode = inflate.findViewById(R.id.tv_shareInvitationCode);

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
        // Height left for the visible poster after subtracting 225 dp and 96 px; e.g. a 2400 px
        // screen at density 3 gives 2400 - 675 - 96 = 1629 px.
        int cropPosterHeight =  ScreenUtils.getScreenHeight() - SizeUtils.dp2px(225) - 96;
        // The visible copy is loaded at the cropped height, while the detached copy above uses the
        // overload without a height.
        XImageLoaderUtils.loadPosterImageUrl(iv_poster, posterUrl, cropPosterHeight);
        if (!XStringUtils.isEmpty(shareQrCodeUrl)) {
            try {
                HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                        .setBitmapMargin(1)
                        .setBitmapColor(Color.BLACK)
                        .setBitmapBackgroundColor(Color.WHITE)
                        .create();
                // Encodes a 700x700 QR bitmap, black on white with a margin of 1; an encoding
                // failure raises WriterException, which is caught below.
                Bitmap bitmap = ScanUtil.buildBitmap(XUtils.getShareQrCodeUrl(shareQrCodeUrl), HmsScan.QRCODE_SCAN_TYPE, 700, 700, options);
                // The detached layout gets the QR code at once; the visible one waits until the
                // poster size is known.
                iv_shareQrCode.setImageBitmap(bitmap);
                // Loads the poster again only to read its pixel size, which sets the size of the
                // on-screen QR view.
                Glide.with(getContext()).asBitmap().load(posterUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imgW = resource.getWidth();
                        int imgH = resource.getHeight();
                        //               图片宽度/图片高度 * 固定高度 = 最终宽度
                        int qrCodeW = (int) (cropPosterHeight * imgW / imgH * 0.2);
                        ViewGroup.LayoutParams layoutParams = iv_qrCode.getLayoutParams();
                        layoutParams.width = qrCodeW;
                        layoutParams.height = qrCodeW;

                        iv_qrCode.setImageBitmap(bitmap);
                    }

                    // Nothing needs releasing here because the loaded bitmap is not kept after
                    // onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } catch (WriterException e) {
                XToastUtils.show("生成二维码出错了");
            }
            // The invitation code reaches the detached poster only in this branch, so an empty
            // shareQrCodeUrl leaves it blank.
            tv_shareInvitationCode.setText(usrCode);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_circleFriends) {
            // Scene 1 is passed for the circle share and 0 for the friends share; the listener
            // receives the rendered detached poster before the sheet is dismissed.
            onSharePosterClickListener.onResult(1, XUtils.createViewBitmap(nestedScrollView,
                    ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()));
            dismiss();
        } else if (id == R.id.tv_wechatFriends) {

            onSharePosterClickListener.onResult(0, XUtils.createViewBitmap(nestedScrollView,
                    ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()));
            dismiss();
        } else if (id == R.id.tv_savePicture) {
            // Saves the same screen-sized render, then dismisses after 200 ms rather than at once.
            XImageUtils.saveBitmap(getContext(), XUtils.createViewBitmap(nestedScrollView,
                    ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()));
            postDelayed(this::dismiss, 200);
        }
    }

    public interface OnSharePosterClickListener {
        /**
         * scene is 1 or 0, as chosen in onClick; bitmap is a fresh render of the detached poster
         * at the screen width and height.
         */
        void onResult(int scene, Bitmap bitmap);
    }
}
