// Stand-in for the Geetest captcha (a sign-in service, not rebuilt): every check passes at once with made-up local values.
package com.mivavik.sdk.gt;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.module_sdk.gt.GTService;
import com.dev.common.module_sdk.gt.OnGTResultListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Route(path = GTService.path)
public class GTServiceImpl implements GTService {
    @Override
    public void init(Context context) {
        Log.i("GTServiceImpl", "init: ");
    }

    @Override
    public void gtInit(Context context) {
    }

    /**
     * Answers with the five GT4 fields the callers send to the server.
     */
    @Override
    public void gtVerify(Context context, OnGTResultListener onGTResultListener) {
        Map<String, Object> result = new HashMap<>();
        result.put("captcha_id", "local-captcha");
        result.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
        result.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
        result.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
        result.put("captcha_output", UUID.randomUUID().toString());
        onGTResultListener.onResult(new JSONObject(result).toString());
    }

    @Override
    public void gtDestroy() {
    }
}
