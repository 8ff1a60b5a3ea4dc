package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * YeePay payment page: the YeePay wallet page's web view, under the payment route.
 */
@Route(path = "/lib_mine/YBPayWebViewActivity/")
public class YBPayWebViewActivity extends YBWebViewActivity {
}
