/*
 * Scans QR codes with an HMS Scan Kit RemoteView camera preview added to the "rim" frame and
 * limited to a square centred on the screen. Every activity lifecycle callback is forwarded to the
 * RemoteView. A code decoded from the camera, or from a gallery image picked through iv_image, is
 * returned to the caller as the "SCAN_RESULT" extra with RESULT_OK, after which the activity
 * finishes. The back button finishes without a result, and a looping animation moves the scan
 * line.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.lib_home.R;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.IOException;

@Route(path = "/lib_home/CustomScanActivity")
public class CustomScanActivity extends AppCompatActivity {
    private RemoteView remoteView;
    /**
     * Side of the scan square in dp; it is multiplied by screen density to get pixels.
     */
    private final int SCAN_FRAME_SIZE = 240;
    private ImageView iv_back, iv_image, scan_area, iv_scanLine;
    private FrameLayout frameLayout;
    private View titleBar;
    /**
     * Request code used to match the gallery pick in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;
    private int mScreenWidth;
    private int mScreenHeight;
    private TranslateAnimation mAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        titleBar = findViewById(R.id.view);
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
        scan_area = findViewById(R.id.scan_area);
        iv_scanLine = findViewById(R.id.iv_scanLine);
        frameLayout = findViewById(R.id.rim);
        // Runs after iv_scanLine is looked up, since initAnimation starts the animation on that
        // view.
        initAnimation();
        // Example: density 3 gives a 720px square, so on a 1080px-wide screen left = 540 - 360 =
        // 180 and right = 540 + 360 = 900.
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // 扫描区域。
        Rect scanFrame = new Rect();
        // 扫描区域单位：像素。
        scanFrame.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        scanFrame.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        // Top and bottom are computed from the full screen height, so the box is centred on the
        // display rather than on frameLayout.
        scanFrame.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        scanFrame.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        // 参数：当前上下文、扫描区域、扫码格式（QRCODE_SCAN_TYPE：二维码）
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanFrame).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        // 监听获取扫描结果的回调方法。
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only a non-null first result with a non-empty value ends the scan; anything else
                // leaves the camera scanning.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    // The whole HmsScan object is returned to the caller, not just its text.
                    intent.putExtra("SCAN_RESULT", result[0]);
                    setResult(RESULT_OK, intent);
                    CustomScanActivity.this.finish();
                }
            }
        });
        // 加载remoteView。
        remoteView.onCreate(savedInstanceState);
        // 将扫描视图加入布局。
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT makes the camera preview fill the rim frame.
        frameLayout.addView(remoteView, params);
        setBackOperation();
        setPictureScanOperation();
        setFlashOperation();
    }

    private void setPictureScanOperation() {
        iv_image = findViewById(R.id.iv_image);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system image picker; the chosen image comes back in onActivityResult
                // under REQUEST_CODE_PHOTO.
                Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickImage, REQUEST_CODE_PHOTO);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // RemoteView relies on each lifecycle call here and in the overrides below to start,
        // pause, stop and release the camera.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // The animation repeats forever, so it is cancelled when the screen is destroyed.
        if (mAnimation != null) {
            mAnimation.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    private void setBackOperation() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomScanActivity.this.finish();
            }
        });
    }

    private void setFlashOperation() {

    }

    // 接收从图库查询到的图片的URI，解码得到Bitmap图片，设置解码参数并调用解码接口decodeWithBitmap进行解码。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored and the camera keeps scanning.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                // A failed image load throws IOException, which is only logged, so the activity
                // stays open.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Photo mode sets the analyser up to decode a still bitmap rather than camera
                // frames.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                // Same acceptance check as the camera callback: the first result must exist and
                // hold non-empty text.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra("SCAN_RESULT", hmsScans[0]);
                    setResult(RESULT_OK, intent);
                    CustomScanActivity.this.finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 扫描线动画
     */
    private void initAnimation() {
        // Moves the line down from its own position by 0 to 20% of the parent's height with x
        // unchanged, over 2 seconds at constant speed, restarting from the top with no end (-1
        // repeats).
        mAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.2f);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new LinearInterpolator());
        iv_scanLine.startAnimation(mAnimation);
    }
}
