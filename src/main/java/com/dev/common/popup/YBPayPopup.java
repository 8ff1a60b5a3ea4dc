/*
 * Full-screen popup that loads a payment web page from webUrl in an AgentWeb view hosted inside
 * constraint_web. The chrome client copies the page title into tv_title. Key events go to AgentWeb
 * first, so web history is walked before the popup handles them. The back icon also walks web
 * history; only when nothing is left to go back to does it clear the cache, destroy the web
 * lifecycle and dismiss, after which OnYeePayResultListener.onResult is called. The host Context
 * must be an Activity, since it is cast for both ImmersionBar and AgentWeb.
 */
package com.dev.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.common.OnYeePayResultListener;
import com.dev.common.R;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.impl.FullScreenPopupView;

/**
 * @Description 易宝支付
 */
public class YBPayPopup extends FullScreenPopupView implements View.OnClickListener {
    private OnYeePayResultListener resultListener;
    private TextView tv_title ;
    /**
     * Address passed to go() in onCreate; it is also written to the error log.
     */
    private String webUrl;

    public YBPayPopup(@NonNull Context context) {
        super(context);
    }

    public YBPayPopup(@NonNull Context context, String webUrl, OnYeePayResultListener resultListener) {
        super(context);
        this.webUrl = webUrl;
        this.resultListener = resultListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_ybpay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Sets a white status bar and a black navigation bar, with automatic dark-mode icons, on
        // the host Activity.
        ImmersionBar.with((Activity) getContext())
                .statusBarColorInt(Color.WHITE)
                .navigationBarColorInt(Color.BLACK)
                .autoDarkModeEnable(true)
                .init();
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        ConstraintLayout constraint_web = findViewById(R.id.constraint_web);
        iv_back.setOnClickListener(this);
        Log.e("YBPayPopup", "onCreate: "+webUrl );
        // The two clients below are final fields created during construction, so they already
        // exist when onCreate passes them here.
        mAgentWeb = AgentWeb.with((Activity) getContext())//传入Activity or Fragment
                .setAgentWebParent(constraint_web, new ConstraintLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(R.color.black)// 使用默认进度条
                .setWebChromeClient(mWebChromeClient) //WebView加载时一些参数变化或者alert对话框
                .setWebViewClient(mWebViewClient) //WebView加载时url跳转情况
                .setMainFrameErrorView(R.layout.layout_empty_data, -1) //加载出错时显示的页面
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //设置WebView url白名单的安全策略
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开"其他页面"操作选择, 询问是否需要打开
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(webUrl);

        // 混合内容采用兼容模式，仅允许被动内容
        mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Lets the page load images from the network.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);//设置webview加载的页面的模式
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);//允许js运行
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);//设置不允许访问文件数据
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);//设置不允许file URL中的js访问文件数据
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);//不允许file URL中的js访问任意来源
        mAgentWeb.getAgentWebSettings().getWebSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Lets WebView enlarge text for readability.
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    /**
     * Null until onCreate; onKeyDown, onDestroy and onClick all check for null before using it.
     */
    protected AgentWeb mAgentWeb;
    //  WebViewClient主要帮助WebView去处理一些页面控制和请求通知
    private final WebViewClient mWebViewClient = new WebViewClient() {
        // Both overrides defer to the AgentWeb defaults without changing them.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };
    // WebChromeClient主要辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // tv_title is assigned in onCreate before the page starts loading, so it is set by the
            // time titles arrive.
            tv_title.setText(title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result means AgentWeb consumed the key, e.g. by going back a page; otherwise the
        // popup's own handling runs.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view whether the popup closed through the back icon or some other way.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back) {
            // back() returns false when there is no history; only then does the popup close, so a
            // tap on a deeper page just goes back one page.
            if (mAgentWeb != null && !mAgentWeb.back()) {
                mAgentWeb.clearWebCache();
                mAgentWeb.getWebLifeCycle().onDestroy();
                // The listener takes no arguments, so it signals only that the page was left,
                // after dismissal has finished.
                dismissWith(() -> {
                    resultListener.onResult();
                });
            }

        }
    }
}
