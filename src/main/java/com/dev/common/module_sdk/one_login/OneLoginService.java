/*
 * Contract resolved by route at path. init carries @Override because it redeclares IProvider's
 * init(Context), which ARouter calls when it first creates the provider. Results come back through
 * OnRequestListener and OnResultListener.
 */
package com.dev.common.module_sdk.one_login;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dev.common.OnRequestListener;
import com.dev.common.OnResultListener;

public interface OneLoginService extends IProvider {

    String path = "/sdk/one_login_service";

    @Override
    void init(Context context);

    void requestToken(Context context, OnRequestListener onRequestListener);

    void getCurrentNetworkInfo(Context context, OnResultListener onResultListener);

    void dismissAuthActivity();

    void stopLoading();

    void deletePreResultCache();

    void removeOneLoginListener();
}
