// Stand-in for the unserved AgentWeb library: a thin wrapper over an android.webkit.WebView added to the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** Settings, lifecycle, URL loader and JS-interface holder are this object itself. */
public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) { return new Builder(activity); }
    public static Builder with(Fragment fragment) { return new Builder(fragment.requireActivity()); }

    public AgentWeb getAgentWebSettings() { return this; }
    public WebSettings getWebSettings() { return webView.getSettings(); }
    public AgentWeb getWebLifeCycle() { return this; }
    public AgentWeb getUrlLoader() { return this; }
    public AgentWeb getJsInterfaceHolder() { return this; }

    public void onPause() { webView.onPause(); }
    public void onResume() { webView.onResume(); }
    public void onDestroy() { webView.destroy(); }
    public void reload() { webView.reload(); }
    public void addJavaObject(String name, Object object) { webView.addJavascriptInterface(object, name); }
    public void clearWebCache() { webView.clearCache(true); }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Indicator, error view, security and other-page options are accepted and ignored. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebChromeClient chromeClient;
        private WebViewClient viewClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient c) { chromeClient = c; return this; }
        public Builder setWebViewClient(WebViewClient c) { viewClient = c; return this; }
        public Builder useDefaultIndicator(int color) { return this; }
        public Builder useDefaultIndicator(int color, int height) { return this; }
        public Builder setMainFrameErrorView(int layout, int clickId) { return this; }
        public Builder setSecurityType(SecurityType t) { return this; }
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays w) { return this; }
        public Builder interceptUnkownUrl() { return this; }
        public Builder createAgentWeb() { return this; }
        public Builder ready() { return this; }

        public AgentWeb go(String url) {
            // The WebView keeps the platform's default settings, so JavaScript stays off unless
            // the caller enables it through getWebSettings(), unlike AgentWeb, whose default
            // settings turn it on.
            WebView w = new WebView(activity);
            w.setWebChromeClient(chromeClient);
            w.setWebViewClient(viewClient);
            parent.addView(w, params);
            w.loadUrl(url);
            return new AgentWeb(w);
        }
    }
}
