/*
 * OkHttp interceptor that rebuilds each outgoing request URL with five extra query parameters and
 * passes the rebuilt request on down the chain. The parameters are the current user's usrId and
 * usrHash, the app's versionCode and versionName, and platform=android. The values are read again
 * on every call, so a change of user shows up on the next request.
 */
package com.dev.common.http;

import com.dev.common.base.BaseApplication;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendUrlParamInterceptor implements Interceptor {
    private static final String TAG = "AppendUrlParamIntercept";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request requestOrg = chain.request();
        // HttpUrl encodes the appended values, and a parameter already present with the same name
        // is kept alongside the new one, not replaced.
        HttpUrl url = requestOrg.url().newBuilder()
                .addQueryParameter("usrId", UserInfoUtils.getUsrId())
                .addQueryParameter("usrHash", UserInfoUtils.getUsrHash())
                .addQueryParameter("versionCode", XStringUtils.getVersionCode(BaseApplication.mContext))
                .addQueryParameter("versionName", XStringUtils.getVersionName(BaseApplication.mContext))
                .addQueryParameter("platform", "android")
                .build();
        Request.Builder requestBuilder = requestOrg.newBuilder()
                .url(url);
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
