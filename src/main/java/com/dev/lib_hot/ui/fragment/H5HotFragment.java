/*
 * Hosts a web page in an AgentWeb view built from the "url" argument and links it to the app in
 * two directions. Page scripts reach a JavaScript object named "app" that answers login and user
 * queries and accepts pay and share requests. Links with scheme "js" and host "webview" carry a
 * JSON "param" that routes to native detail screens. onPageStarted records the current page URL,
 * and isPageFromWebUrlOrigin compares it with the starting URL, so user data, payment and sharing
 * are served only to pages with the same scheme, host and port. Bridge calls run off the main
 * thread, so pay and share requests are posted to PayHandle, which opens the payment popup or
 * starts sharing on the main looper.
 */
package com.dev.lib_hot.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.bean.H5NativateBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.AppConfigUtils;
import com.dev.common.util.NavUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.databinding.H5HotFragmentBinding;
import com.dev.lib_hot.vm.HotViewModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONObject;

public class H5HotFragment extends BaseFragment<H5HotFragmentBinding, HotViewModel> {
    private final static String TAG = "H5HotFragment";

    /**
     * Starting URL taken from the "url" argument and used as the origin reference for bridge
     * checks; it stays null when the fragment has no arguments.
     */
    private String webUrl;
    /**
     * Volatile because onPageStarted writes it on the UI thread while bridge methods read it on
     * the JavaScript bridge thread. It is null until the first page starts loading, and every
     * origin check fails until then.
     */
    private volatile String currentPageUrl;
    protected AgentWeb mAgentWeb;
    /**
     * Payment popup currently shown; the pay listener dismisses it through this field, so each new
     * pay request replaces the reference.
     */
    private PayPopup popup;
    private PayHandle payHandle;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.dev.lib_hot.R.layout.h5_hot_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    public static H5HotFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        H5HotFragment fragment = new H5HotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParam() {
        if (getArguments() != null) {
            webUrl = getArguments().getString("url");
        }
    }

    @Override
    protected void initData() {
        // The handler exists before getData starts loading the page, so payOrder and shareWx find
        // it ready when the page calls them.
        payHandle = new PayHandle(Looper.getMainLooper());
        getData();
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                //刷新H5界面
                mAgentWeb.getUrlLoader().reload();
                binding.refreshLayout.finishRefresh();
            });
        }
    }

    private void getData() {
        // The web view fills the container (-1 is MATCH_PARENT in both directions), uses a 1-high
        // progress bar, shows the shared empty-data layout on main-frame errors, and starts
        // loading webUrl at go().
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.constraintWeb, new ConstraintLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1), 1)    //设置进度条颜色与高度
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(com.dev.common.R.layout.layout_empty_data, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // A wide viewport with overview mode lays the page out at its declared viewport width and
        // zooms it out to fit the screen.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Replaces the default user agent entirely, so pages see only this fixed string.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("arkezone-android");

        // Page scripts reach AndroidInterface's annotated methods through the global name "app".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("app", new AndroidInterface());
    }

    /**
     * Scheme and host are compared without regard to case and ports exactly. For example, a start
     * URL with scheme https and host a.test matches a page at https with host A.test, because both
     * ports are -1 when none is given. An explicit :443 on one side alone does not match, and
     * neither does http. An empty current or start URL returns false.
     */
    private boolean isPageFromWebUrlOrigin() {
        // Reads the volatile field once so the whole check uses one value even if a new page
        // starts mid-check.
        String pageUrl = currentPageUrl;
        if (XStringUtils.isEmpty(pageUrl) || XStringUtils.isEmpty(webUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(webUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    public class AndroidInterface {
        private Gson gson = new Gson();

        @JavascriptInterface
        public String getLoginStatus() {
            Map<String, Object> map = new ArrayMap<>();
            // The login flag is sent as 1 or 0 and is returned without an origin check.
            map.put("isLogin", UserInfoUtils.isLogin() ? 1 : 0);
            return gson.toJson(new H5NativateBean()
                    .setData(map));
        }

        @JavascriptInterface
        public String getUserInfo() {
            Map<String, Object> map = new ArrayMap<>();
            // Pages outside the starting origin get the same envelope with an empty data map.
            if (!isPageFromWebUrlOrigin()) {
                return gson.toJson(new H5NativateBean()
                        .setData(map));
            }
            map.put("userId", UserInfoUtils.getUsrId());
            map.put("userHash", UserInfoUtils.getUsrHash());
            map.put("userCode", UserInfoUtils.getUsrCode());
            map.put("userPhone", UserInfoUtils.getUsrPhone());
            map.put("userHeadPortrait", UserInfoUtils.getUsrHeadPortrait());
            // staticUrl carries the app host from AppConfigUtils.
            map.put("staticUrl", AppConfigUtils.getAppHost());
            return gson.toJson(new H5NativateBean()
                    .setData(map));
        }

        @JavascriptInterface
        public void payOrder(String dataJson) {
            if (!isPageFromWebUrlOrigin()) {
                return;
            }
            // Parsed as a raw Map, so Gson turns JSON numbers into Double; PayHandle.asString
            // turns them back into plain strings.
            Map map = new Gson().fromJson(dataJson,
                new TypeToken<Map>() {
                }.getType());
            // Only payloads that contain payIntentType are forwarded; what = 1 selects the payment
            // branch in PayHandle.
            if (map.containsKey("payIntentType")) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = map;
                payHandle.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void shareWx(String dataJson) {
            if (!isPageFromWebUrlOrigin()) {
                return;
            }
            Map map = new Gson().fromJson(dataJson,
                    new TypeToken<Map>() {
                    }.getType());
            // bgUrl is required and h5Url is optional; what = 2 selects the sharing branch.
            if (map.containsKey("bgUrl")) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = map;
                payHandle.sendMessage(msg);
            }
        }
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            Log.e(TAG, "shouldOverrideUrlLoading: " + uri);
            if (!XStringUtils.isEmpty(uri.toString()) && XStringUtils.isEquals(uri.getScheme(), "js")
                && XStringUtils.isEquals(uri.getHost(), "webview")) {
                String param = uri.getQueryParameter("param");
                if (!XStringUtils.isEmpty(param)) {
                    Log.e(TAG, "shouldOverrideUrlLoading: " + param);
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        String type = jsonObject.getString("type");
                        String id = jsonObject.getString("id");
                        if (!XStringUtils.isEmpty(type) && !XStringUtils.isEmpty(id)) {
                            // "collection" opens hot details, "item" opens collection details,
                            // "mysteryBox" opens blind-box details with status "0"; any other type
                            // opens nothing.
                            if (XStringUtils.isEquals(type, "collection")) {
                                //跳转到活动详情
                                ARouter.getInstance().build("/lib_hot/HotDetailsActivity")
                                    .withString("hotId", id)
                                    .navigation(getActivity());
                            } else if (XStringUtils.isEquals(type, "item")) {
                                //跳转到单品详情
                                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                                        .withString("collectionId", id)
                                        .withInt("collectionType", 1)
                                        .navigation(getContext());
                            } else if (XStringUtils.isEquals(type, "mysteryBox")) {
                                //跳转到盲盒详情
                                ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                                        .withString("blind_box_id", id)
                                        .withString("blind_box_status", "0")
                                        .navigation(getContext());
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Routing is only a side effect: for every URL, js links included, the return value is
            // left to the base client.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before super so origin checks apply to the new page as soon as it starts
            // loading.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Logs each console message serialized as JSON and returns true, marking it handled.
            Log.d("onConsoleMessage", new Gson().toJson(consoleMessage));
            return true;
        }
    };

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();//恢复
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause(); //暂停应用内所有WebView ， 调用mWebView.resumeTimers/onResume 恢复。
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // super runs first; AgentWeb's cache is then cleared and its web view destroyed.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();  //销毁AgentWeb ,在OnDestroy 时调用,会 Destroy WebView
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onLoad() {

    }

    /**
     * Runs on the main looper. what = 1 shows the payment popup, what = 2 starts sharing, and
     * other codes are ignored.
     */
    private class PayHandle extends Handler {
        public PayHandle(Looper looper) {
            super(looper);
        }

        /**
         * Turns Gson's Doubles into plain strings: 12345.0 gives "12345", 9.90 gives "9.9", and
         * 1.0E7 gives "10000000" rather than exponent form. Other values go through
         * String.valueOf, and null stays null.
         */
        private String asString(Object value) {
            if (value instanceof Number) {
                return BigDecimal.valueOf(((Number) value).doubleValue()).stripTrailingZeros().toPlainString();
            }
            return value == null ? null : String.valueOf(value);
        }

        @Override
        public void handleMessage(Message msg) {
            // The payload is the map built by payOrder or shareWx from page JSON.
            Map<String, Object> data = (Map<String, Object>) msg.obj;
            if (msg.what == 1) {
                if (data != null) {
                    String payIntentType = asString(data.get("payIntentType"));
                    String orderId = asString(data.get("orderId"));
                    String amount = asString(data.get("amount"));
                    // Integer.valueOf needs a whole-number string: a payIntentType of 2 arrives as
                    // 2.0 and asString turns it into "2". The popup cannot be closed by dragging,
                    // the back key or touching outside, so only the listener below dismisses it.
                    popup = (PayPopup) new XPopup.Builder(getActivity())
                            .enableDrag(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .moveUpToKeyboard(false)
                            .asCustom(new PayPopup(getActivity(), orderId, amount,
                                    Integer.valueOf(payIntentType), new OnPaySuccessResultListener() {
                                @Override
                                public void onResult() {
                                    // On success the payment popup closes, a success popup opens
                                    // if the fragment is still attached, and onCancel is then
                                    // called.
                                    popup.dismiss();
                                    if (getActivity() != null) {
                                        new XPopup.Builder(getActivity())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                                .asCustom(new SuccessPopup(getActivity(), "购买成功", "", 1,
                                                        () -> {

                                                        }))
                                                .show();
                                    }
                                    onCancel();
                                }

                                @Override
                                public void onCancel() {
                                    popup.dismiss();
                                }
                            }))
                            .show();
                }
            } else if (msg.what == 2) {
                if (data != null) {
                    String bgUrl = asString(data.get("bgUrl"));
                    String h5Url = asString(data.get("h5Url"));
                    // Hands the activity, background URL and page URL to NavUtils.share; h5Url may
                    // be null when the page left it out.
                    NavUtils.share(getActivity(), bgUrl, h5Url);
                }
            }
        }
    }

}
