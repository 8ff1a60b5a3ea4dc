// Stand-in for carrier one-tap login (a sign-in service, not rebuilt): the network counts as usable; the SIM's phone number
// comes from the setting app.oneLoginPhone. With it, the user is taken to confirm at once and the token names that number;
// without it, the user is taken to leave the carrier's page (error -20302, which the app passes over silently). The answer
// comes on the main thread after the call returns, as the carrier's page answers once the user has tapped on it. A page that
// is dismissed (dismissAuthActivity) before the user has confirmed it never answers: the pending answer is dropped.
package com.mivavik.sdk.one_login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.OnRequestListener;
import com.dev.common.OnResultListener;
import com.dev.common.module_sdk.one_login.OneLoginService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Route(path = OneLoginService.path)
public class OneLoginServiceImpl implements OneLoginService {
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The answer of the carrier's page that is still open, or null. */
    private Runnable pending;

    @Override
    public void init(Context context) {
        Log.i("OneLoginServiceImpl", "init: ");
    }

    @Override
    public void requestToken(Context context, OnRequestListener onRequestListener) {
        String phone = System.getProperty("app.oneLoginPhone");
        Map<String, Object> result = new HashMap<>();
        if (phone == null) {
            result.put("status", 500);
            result.put("errorCode", "-20302");
        } else {
            result.put("status", 200);
            result.put("process_id", UUID.randomUUID().toString().replace("-", ""));
            result.put("token", "ol-" + phone);
            result.put("authcode", UUID.randomUUID().toString().replace("-", ""));
        }
        pending = () -> {
            pending = null;
            onRequestListener.onResult(new JSONObject(result));
        };
        main.post(pending);
    }

    @Override
    public void getCurrentNetworkInfo(Context context, OnResultListener onResultListener) {
        Map<String, Object> result = new HashMap<>();
        result.put("networkType", "1");
        onResultListener.onResult(new JSONObject(result));
    }

    @Override
    public void dismissAuthActivity() {
        if (pending != null) main.removeCallbacks(pending);
        pending = null;
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void deletePreResultCache() {
    }

    @Override
    public void removeOneLoginListener() {
    }
}
