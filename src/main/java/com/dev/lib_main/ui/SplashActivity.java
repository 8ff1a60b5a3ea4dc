/*
 * Runs the startup gate and ends by opening the main or login screen, chosen by login state. On
 * the first resume it asks for privacy consent if none is stored, then requests a phone
 * permission. It then checks for a new version, through the HMS update client when the package
 * "com.huawei.appmarket" is installed, or through the server's getNewVersion otherwise. The
 * version-check results, errors and dialog outcomes lead to intentNext, except a declined consent
 * and a cancelled compulsory update, which exits the process. isFlowStarted keeps this chain from
 * running twice. mCompositeDisposable holds the server request so onDestroy can dispose it.
 */
package com.dev.lib_main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.bugly.BuglyImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.AppUpdatePopup;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_main.popup.PrivacyPolicyPopup;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity implements Consumer<Disposable> {

    private final static String TAG = "SplashActivity";
    /**
     * 一个组件管理者
     */
    private CompositeDisposable mCompositeDisposable;
    private boolean isLogin;
    private String startPage;
    boolean isPrivacyPolicy;
    /**
     * Set before any popup or request starts, so a later resume returns early even if the flow is
     * still waiting on a dialog.
     */
    private boolean isFlowStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set here. All work starts from onResume.
        super.onCreate(savedInstanceState);
    }

    private void getPermissions() {
        String[] permissions;
        // On Android R and later, READ_PHONE_NUMBERS is requested; on earlier versions,
        // READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_PHONE_NUMBERS};
        } else {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    // The grant result is not checked: the flow moves on whether the permission
                    // was granted or denied.
                    next();
                });
    }

    private void next() {
        String vsName = XStringUtils.getVersionName(this);
        boolean appInstalled = AppUtils.isAppInstalled("com.huawei.appmarket");
        Log.e(TAG, "next: " + appInstalled);
        if (appInstalled) {
            huaWeiUpdate();
        } else {
            addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                    .getNewVersion("android")
                    .compose(XUtils.noLoading())
                    .compose(XSchedulers.getResultData())
                    .subscribe(newVersionBean -> {
                        int compareVersion = XStringUtils.getCompareVersion(newVersionBean.getVsVersion(), vsName);
                        // Only a result of 1 from comparing the server's version with the local
                        // version name shows the update popup. Any other result goes straight on.
                        if (compareVersion == 1) {
                            // Back press and outside taps cannot close the popup, so it can only
                            // move on through the intentNext callback it is given.
                            new XPopup.Builder(SplashActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new AppUpdatePopup(SplashActivity.this, newVersionBean, this::intentNext))
                                    .show();
                        } else {
                            intentNext();
                        }
                    }, throwable -> {
                        XException.requestHandle(this, throwable);
                        // A failed version request still lets startup continue after
                        // XException.requestHandle reports it.
                        intentNext();
                    }));
        }
    }

    private void intentNext() {
        // isLogin is refreshed on each resume, so this reflects the state at the latest resume.
        if (isLogin) {
            ARouter.getInstance().build("/lib_main/MainActivity").navigation(this);
        } else {
            ARouter.getInstance().build("/lib_login/LoginActivity").navigation(this);
        }
        // Finishing removes the splash from the back stack.
        finish();
    }

    /**
     * The whole flow starts on the first resume only, so it does not restart after returning from
     * the permission dialog or a web page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // These values are re-read on every resume, including after the early return below, so
        // they track changes made while another screen was on top.
        isLogin = UserInfoUtils.isLogin();
        startPage = XMMKVUtils.getInstance().decodeString("startPage");
        isPrivacyPolicy = UserInfoUtils.isPrivacyPolicy();

        // When the task already holds other activities and this start came from a launcher MAIN
        // intent, finishing shows the screens already open instead of starting over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    finish();
                    return;
                }
            }
        }
        if (isFlowStarted) {
            return;
        }
        isFlowStarted = true;
        if (isPrivacyPolicy) {
            getPermissions();
        } else {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyPolicyPopup(this, new PrivacyPolicyPopup.OnPrivacyPolicyClickListener() {
                        @Override
                        public void onDisagree() {
                            // After a refusal the flow does not go on. The splash stays, and
                            // because the flow has already started, a later resume will not show
                            // the popup again.
                            UmImpl.getInstance().isGrant(SplashActivity.this, false);
                            XToastUtils.show(getString(R.string.unable_to_serve_you));
                        }

                        @Override
                        public void onAgreement() {
                            // The consent flags are stored so the next launch goes straight to the
                            // permission request. The SDKs are set up only after consent is
                            // granted.
                            getPermissions();
                            UserInfoUtils.enCodeBool("isPrivacyPolicy", true);
                            UserInfoUtils.enCodeBool("init", true);

                            UmImpl.getInstance().isGrant(SplashActivity.this, true);
                            UmImpl.getInstance().umInitialize(SplashActivity.this);
                            BuglyImpl.getInstance().bugInit(SplashActivity.this);
                        }

                        @Override
                        public void onUserAgreement() {
                            // Opens the agreement in a WebViewActivity. The flow is not restarted
                            // when the user comes back, because it has already started.
                            ARouter.getInstance().build("/lib_mine/WebViewActivity")
                                    .withString("webUrl", "https://h5.shop.example/agreement")
                                    .navigation();
                        }

                        @Override
                        public void onPrivacyPolicy() {
                            ARouter.getInstance().build("/lib_mine/WebViewActivity")
                                    .withString("webUrl", "https://h5.shop.example/privicy")
                                    .navigation();
                        }
                    })).show();
        }
    }

    /**
     * 华为更新
     */
    private void huaWeiUpdate() {
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        // Initializing the HMS client must succeed before the update check. A failure skips the
        // check and continues startup.
        JosApps.getJosAppsClient(this).init(new AppParams(params)).addOnSuccessListener(v -> {
            appUpdate();
        }).addOnFailureListener(e -> intentNext());
    }

    /**
     * 应用更新
     */
    private void appUpdate() {
        // The callback holds the activity only through a WeakReference.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new Callback(this));
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        // Clears every subscription held so far, if the composite exists. The disposable passed in
        // is not added.
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 向CompositeDisposable中添加事件
     *
     * @param subscription 事件
     */
    public void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    private class Callback implements CheckUpdateCallBack {
        private final WeakReference<Context> mContextWeakReference;

        public Callback(Context context) {
            this.mContextWeakReference = new WeakReference<>(context);
        }

        /**
         * @param intent Returns the information about the new version.
         */
        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // -99 is the fallback when the update result is missing an extra.
                int status = intent.getIntExtra("status", -99);
                Log.i(TAG, "check update status is:" + status);
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i(TAG, "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");

                // The update dialog is shown only while the activity is still reachable through
                // the weak reference.
                if (info instanceof ApkUpgradeInfo) {
                    Context activity = mContextWeakReference.get();
                    if (activity != null) {
                        // Instruct the client to implement the update process using the update API of the AppGallery client.
                        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, true);
                    }
                    Log.i(TAG, "check update success and there is a new update");
                }
                Log.i(TAG, "check update isExit=" + isExit);
                // When a compulsory update is cancelled, the process ends with System.exit(0) and
                // no screen is opened.
                if (isExit) {
                    System.exit(0);
                }
                // These two checks cannot both pass, since they disagree on buttonstatus 100, so
                // each result opens at most one screen. For example, status 7 with buttonstatus
                // -99 opens nothing and the splash stays.
                if (intent.getIntExtra("buttonstatus", -99) == 100) {
                    intentNext();
                }
                if (status != 7 && intent.getIntExtra("buttonstatus", -99) != 100) {
                    intentNext();
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        /**
         * A store error ends the check without an update result, so the app goes on as when HMS
         * init fails.
         */
        @Override
        public void onMarketStoreError(int rtnCode) {
            intentNext();
        }

        @Override
        public void onUpdateStoreError(int rtnCode) {
            // An update store error also continues startup, the same as a market store error.
            intentNext();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the callback registered with the HMS update client when the activity is
        // destroyed.
        JosApps.getAppUpdateClient(SplashActivity.this).releaseCallBack();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
