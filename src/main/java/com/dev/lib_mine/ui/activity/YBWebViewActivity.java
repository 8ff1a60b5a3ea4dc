/*
 * Opens the URL from the intent's "webUrl" extra in an AgentWeb view that fills constraintWeb, and
 * mirrors each page title into the included title bar. Both back paths step through the web
 * history and close the activity only when AgentWeb has none left. YBPayWebViewActivity reuses all
 * of this unchanged under a second route.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.base.BaseViewModel;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ActivityYbwebViewBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

/**
 * YeePay wallet page: shows the page at the "webUrl" extra, titled with the page's title.
 */
@Route(path = "/lib_mine/YBWebViewActivity")
public class YBWebViewActivity extends BaseActivity<ActivityYbwebViewBinding, BaseViewModel> implements IDataBindingListener {

    private String webUrl;
    private AgentWeb mAgentWeb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ybweb_view;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        // getStringExtra yields null for an absent extra; the value is passed through
        // XStringUtils.getStrEmpty before it reaches go().
        webUrl = XStringUtils.getStrEmpty(getIntent().getStringExtra("webUrl"));
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        // Attaches a full-size web view to constraintWeb and begins loading immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.constraintWeb, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Replaces the title bar text with every title the page reports, including
                        // titles of later pages reached by links.
                        binding.includeId.setTitle(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(webUrl);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.dev.common.R.id.iv_back) {
            // Shares onBackPressed's rule, so the title bar's back button first goes back within
            // the web history.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        // AgentWeb's lifecycle tears down its web view before the activity finishes destroying
        // itself.
        super.onDestroy();
    }
}
