/*
 * Shows a full-screen popup that asks the server for a YB payment URL as soon as it is created and
 * loads that URL in an embedded AgentWeb view. The page's title fills the header, and the page's
 * camera requests go through a PermissionX prompt. The back arrow first steps back through the web
 * history. Once no history is left, it tears the web view down, dismisses the popup and then posts
 * "update_mine_yee_pay". Network subscriptions go into a lazily created CompositeDisposable, which
 * onDestroy clears along with the web view.
 */
package com.dev.common.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

/**
 * @Description 易宝注册弹窗
 */
public class YBRegisterPopup extends FullScreenPopupView implements View.OnClickListener, Consumer<Disposable> {

    /**
     * Header text, replaced by each page title that mWebChromeClient receives.
     */
    private TextView tv_title;
    /**
     * Created on the first addSubscribe call and cleared in onDestroy; it stays null if nothing
     * has subscribed yet.
     */
    private CompositeDisposable mCompositeDisposable;
    private ConstraintLayout constraint_web;
    /**
     * Stays null until the payment-info request succeeds and initWeb runs, so the key, click and
     * destroy handlers all check for null first.
     */
    private AgentWeb mAgentWeb;

    public YBRegisterPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_yb_register;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The context is cast to Activity here, in initWeb and in the permission prompt, so the
        // popup must be built with an Activity context; the prompt also needs it to be a
        // FragmentActivity.
        ImmersionBar.with(((Activity) getContext())).statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.BLACK)
                .autoDarkModeEnable(true)
                .init();
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        constraint_web = findViewById(R.id.constraint_web);
        iv_back.setOnClickListener(this);
        // The payment request is sent on every creation, before the web view exists.
        getYBPay();

    }

    /**
     * @Description 查询支付信息
     */
    private void getYBPay() {
        // Sends an empty JSON map as the body and shows a loading indicator while the call runs.
        // On success the returned URL, passed through getStrEmpty, becomes the page to load. On
        // failure the throwable goes to XException.requestHandle and no web view is built.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getYBPayInfo(XUtils.getRequestBody(new HashMap<>()))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(data -> {
                    initWeb(XStringUtils.getStrEmpty(data.getUrl()));
                }, e -> XException.requestHandle(getContext(), e)));
    }

    private void initWeb(String url) {
        // Puts the web view into constraint_web at full size. It shows layout_empty_data when the
        // main frame fails and asks the user before leaving for another app.
        mAgentWeb = AgentWeb.with(((Activity) getContext()))//传入Activity
                .setAgentWebParent(constraint_web, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(R.color.black)// 设置ProgressBar 的颜色
                .setWebChromeClient(mWebChromeClient)//WebChromeClient
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.layout_empty_data, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        // Wide viewport plus overview mode scale the page to the popup's width, and
        // TEXT_AUTOSIZING adjusts text size within that layout.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Header follows the current page, so going back in web history also brings back that
            // page's title.
            tv_title.setText(title);
        }

        // 申请相机权限后，授予网页请求的资源
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            ((Activity) getContext()).runOnUiThread(() -> PermissionX.init((FragmentActivity) getContext())
                    .permissions(Manifest.permission.CAMERA)
                    .request((allGranted, grantedList, deniedList) -> {
                        // Grants only video capture, and only when the camera permission was
                        // granted and the page listed RESOURCE_VIDEO_CAPTURE. For example, a page
                        // asking for audio and video with the camera granted gets video only. A
                        // page asking only for audio, or any request after the camera is refused,
                        // is denied.
                        if (allGranted && requestsVideoCapture(request.getResources())) {
                            request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                        } else {
                            request.deny();
                        }
                    })
            );
        }
    };

    /**
     * Returns false for a null array and true as soon as any entry equals RESOURCE_VIDEO_CAPTURE.
     */
    private static boolean requestsVideoCapture(String[] resources) {
        if (resources == null) {
            return false;
        }
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the web view first; only when AgentWeb does not consume it, or no
        // web view exists yet, does the popup's default handling run.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any request still in flight, so its callback cannot call initWeb on a
        // destroyed popup.
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if(mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back) {
            // back() is true when it could step back in the web history, and then the popup stays
            // open. The web view is torn down and the popup closed only when there is nothing left
            // to go back to. The arrow does nothing while mAgentWeb is null.
            if(mAgentWeb != null && !mAgentWeb.back()) {
                mAgentWeb.clearWebCache();
                mAgentWeb.getWebLifeCycle().onDestroy();
                dismissWith(() -> {
                    // Runs only after the dismiss finishes, so listeners on this key react once
                    // the popup is gone.
                    LiveEventUtils.post("update_mine_yee_pay");
                });
            }
        }
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 保存订阅后的监听
     */
    public void addSubscribe(Disposable disposable) {
        // Lazily created, so popups that never subscribe allocate nothing.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
