/*
 * Centered dialog that offers an app update described by a NewVersionBean. onCreate shows the
 * version as "V" plus vsVersion, shows the description, and hides the cancel button when
 * vsForceUpdate equals "1", so a forced update cannot be dismissed from here. Tapping update
 * disables the button and starts an APK download through DownloadManager. The download listener
 * writes the percentage onto the same button and re-enables it when the file is done. Cancel
 * dismisses, then calls the optional OnUpdateResultListener.
 */
package com.dev.common.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.dev.common.OnUpdateResultListener;
import com.dev.common.R;
import com.dev.common.entity.NewVersionBean;
import com.dev.common.library.utils.XStringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;

public class AppUpdatePopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Must come from one of the longer constructors before the popup is shown, because onCreate
     * reads it without a null check.
     */
    private NewVersionBean newVersionBean;

    /**
     * App版本更新弹窗
     */
    public AppUpdatePopup(@NonNull Context context) {
        super(context);
    }

    public AppUpdatePopup(@NonNull Context context, NewVersionBean newVersionBean) {
        super(context);
        this.newVersionBean = newVersionBean;
    }

    public AppUpdatePopup(@NonNull Context context, NewVersionBean newVersionBean, OnUpdateResultListener listener) {
        super(context);
        this.newVersionBean = newVersionBean;
        this.listener = listener;
    }

    /**
     * Set in onCreate, then read in onClick to pass forcedUpgrade to the download manager.
     */
    private boolean isForce;
    /**
     * Kept as a field so the download callbacks can change its text and clickability.
     */
    private TextView tv_update;
    private OnUpdateResultListener listener;

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        //版本号
        TextView tv_version = findViewById(R.id.tv_version);
        //内容
        TextView tv_content = findViewById(R.id.tv_content);
        //立即更新
        tv_update = findViewById(R.id.tv_update);
        //赋值
        tv_version.setText("V" + newVersionBean.getVsVersion());
        tv_content.setText(newVersionBean.getVsDesc());


        tv_cancel.setOnClickListener(this);
        tv_update.setOnClickListener(this);

        //类型（1：强制更新）
        isForce = XStringUtils.isEquals(newVersionBean.getVsForceUpdate(), "1");

        // With a forced update the cancel button is gone, so the update button is the only action
        // in the layout.
        if (isForce) {
            tv_cancel.setVisibility(GONE);
        } else {
            tv_cancel.setVisibility(VISIBLE);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_app_update;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // The listener is optional; without one the dialog just closes.
            if (listener != null) {
                dismissWith(() -> listener.onCancel());
            } else {
                dismiss();
            }

        } else if (id == R.id.tv_update) {
            // Disabling the button blocks repeated taps from starting further downloads until done
            // re-enables it.
            tv_update.setFocusable(false);
            tv_update.setClickable(false);
            // The context is cast to Activity, so the popup must be built with an Activity
            // context. The file name is "nft_" plus the version, e.g. version 2.1.0 gives
            // nft_2.1.0.apk.
            DownloadManager manager = DownloadManager.Companion.getInstance(new DownloadManager.Builder((Activity) getContext())
                    // 设置的是下载APK的地址
                    .apkUrl(newVersionBean.getVsUrl())
                    // 设置的是下载APK的文件名
                    .apkName("nft_" + newVersionBean.getVsVersion() + ".apk")
                    // 设置显示通知栏的小图标
                    .smallIcon(R.drawable.icon_logo)
                    // 是否打印下载中的日志
                    .enableLog(false)
                    // 下载完成之后是否弹出安装提示页面
                    .jumpInstallPage(true)
                    // 是否显示通知栏
                    .showNotification(true)
                    // 是否显示背景toast
                    .showBgdToast(false)
                    // 强制更新
                    .forcedUpgrade(isForce)
                    .onDownloadListener(new OnDownloadListenerAdapter() {
                        @Override
                        public void downloading(int max, int progress) {
                            // Converts to a percentage through double division, e.g. progress 512
                            // of max 1024 gives 50. Results above 100 are skipped. If max is 0 and
                            // progress is positive, the result is Infinity, which casts to
                            // Integer.MAX_VALUE and is skipped too.
                            int currentProgress = (int) ((double) progress / max * 100);
                            if (currentProgress > 100) {
                                return;
                            }
                            tv_update.setText("正在下载..." + currentProgress + "%");

                        }


                        @Override
                        public void done(File apk) {
                            // Restores the button and its original label so the user can tap it
                            // again after the download finishes.
                            tv_update.setFocusable(true);
                            tv_update.setClickable(true);
                            tv_update.setText(getContext().getString(R.string.update_immediately));
                        }
                    }));
            manager.download();


        }

    }

    @Override
    protected int getMaxWidth() {
        // Width is 80% of the screen unless popupInfo.maxWidth was set, e.g. 1080 px gives 864 px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

}
