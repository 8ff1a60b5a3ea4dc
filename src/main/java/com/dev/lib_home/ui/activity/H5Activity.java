package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.databinding.ActivityHomeHtmlBinding;
import com.dev.lib_home.vm.NoticeViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import org.json.JSONObject;

@Route(path = "/lib_home/H5Activity")
public class H5Activity extends BaseActivity<ActivityHomeHtmlBinding, NoticeViewModel>
        implements View.OnClickListener, IDataBindingListener {
    private static final String TAG = "H5Activity";
    /**
     * Set only in getData, so the lifecycle overrides check it for null before forwarding calls.
     */
    protected AgentWeb mAgentWeb;
    String webUrl;
    String title;
    /**
     * Defaults to false, which keeps the title from the extra even after the page reports its own.
     */
    boolean isOverrideTitle;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_html;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.includeId.view).statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        // A missing extra leaves webUrl and title null.
        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            isOverrideTitle = getIntent().getBooleanExtra("isOverrideTitle", false);
        }
    }

    @Override
    protected void initData() {
        // The extra's title is shown first; mWebChromeClient may replace it once the page loads.
        binding.includeId.tvTitle.setText(title);
        binding.setListener(this);
        // Both the back arrow and the title bar text close the screen.
        binding.includeId.ivBack.setOnClickListener(this);
        binding.includeId.tvTitle.setOnClickListener(this);
        getData();
    }

    private void getData() {
        // AgentWeb shows layout_empty_data when the main frame fails, asks before leaving for
        // another app, and intercepts schemes it cannot resolve.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webview, new LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件
                .useDefaultIndicator(getColor(com.dev.common.R.color.color_8B97A1), 1)//设置进度条颜色与高度
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(com.dev.common.R.layout.layout_empty_data, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // Wide viewport with overview mode scales the page to the screen width.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);  //适应屏幕
        // Replaces the whole user-agent string rather than appending to the default one.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("arkezone");
    }

    /**
     * Instance initialisers run when the activity is constructed, so this client and
     * mWebViewClient exist before getData passes them to AgentWeb, even though they are declared
     * after it.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Example: a page titled "Notice" replaces the bar text only when isOverrideTitle is
            // true.
            if (isOverrideTitle) {
                binding.includeId.tvTitle.setText(title);
            }
        }
    };
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // 当h5调原生方法时 收到h5请求
            Log.e(TAG, "shouldOverrideUrlLoading: " + uri);
            if (!XStringUtils.isEmpty(uri.toString())) {
                if (XStringUtils.isEquals(uri.getScheme(), "js")) {
                    if (XStringUtils.isEquals(uri.getHost(), "webview")) {
                        String params = uri.getQueryParameter("param");
                        if (!XStringUtils.isEmpty(params)) {
                            Log.e(TAG, "shouldOverrideUrlLoading: " + params);
                            try {
                                JSONObject jsonObject = new JSONObject(params);
                                // getString throws if "type" or "id" is missing; the catch below
                                // logs it and no screen opens.
                                String type = jsonObject.getString("type"); //collection  item  mysteryBox
                                String id = jsonObject.getString("id");
                                if (!XStringUtils.isEmpty(type) && !XStringUtils.isEmpty(id)) {
                                    // "collection" opens the hot details screen, "item" the
                                    // collection details, and "mysteryBox" the blind box details;
                                    // an unknown type opens nothing.
                                    if (XStringUtils.isEquals(type, "collection")) {  //藏品系列
                                        ARouter.getInstance()
                                                .build("/lib_hot/HotDetailsActivity")
                                                .withString("hotId", id)
                                                .navigation(H5Activity.this);
                                    } else if (XStringUtils.isEquals(type, "item")) {  //藏品单品
                                        ARouter.getInstance()
                                                .build("/lib_home/CollectionDetailsActivity")
                                                .withString("collectionId", id)
                                                .withInt("collectionType", 1)
                                                .navigation(H5Activity.this);
                                    } else if (XStringUtils.isEquals(type, "mysteryBox")) {  //盲盒
                                        ARouter.getInstance()
                                                .build("/lib_box/BlindBoxDetailsActivity")
                                                .withString("blind_box_id", id)
                                                .withString("blind_box_status", "0")
                                                .navigation(H5Activity.this);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_title) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's web lifecycle is notified before the activity's own teardown, and likewise in
        // onPause and onResume below.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
