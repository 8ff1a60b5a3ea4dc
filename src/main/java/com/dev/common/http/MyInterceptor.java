/*
 * Signs each outgoing request and logs it. Parameters come from a form body or, for any other
 * non-multipart body, from its JSON text flattened by jsonToMap. When the URL mentions usrId or
 * usrHash, the current user's values are merged in, and XUtils.getSign turns the map into a "sign"
 * header. Multipart bodies, requests without a body and parse failures get an empty sign. The
 * request is then sent, and its URL, parameters and response are logged with usrHash removed.
 */
package com.dev.common.http;

import android.util.Log;

import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInterceptor implements Interceptor {
    private static final String TAG = "MyInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //第一步获取request对象
        Request request = chain.request();
        // Stays empty unless a map is built and signed below; the header is added with whatever
        // value this holds in every case.
        String sign = "";
        if (request.body() != null) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                if (formBody != null && formBody.size() > 0) {
                    Map<String, Object> params = new HashMap<>();
                    for (int i = 0; i < formBody.size(); i++) {
                        params.put(formBody.name(i), formBody.value(i));
                    }
                    String url = request.url().url().toString();
                    // This is a plain substring test on the full URL. In the client NetworkApi
                    // builds, AppendUrlParamInterceptor runs first, so the URL already carries
                    // both values. A form of a=1 is therefore signed as {a=1, usrId=…, usrHash=…}.
                    if (!XStringUtils.isEmpty(url) && (url.contains("usrId") || url.contains("usrHash"))) {
                        params.put("usrId", UserInfoUtils.getUsrId());
                        params.put("usrHash", UserInfoUtils.getUsrHash());
                    }
                    sign = XUtils.getSign(params);
                }
            } else if (!(requestBody instanceof MultipartBody)) {
                String paramContent = getParamContent(requestBody);
                try {
                    Map<String, Object> params;
                    if (XStringUtils.isEmpty(paramContent)) {
                        params = new HashMap<>();
                    } else {
                        // If the JSON is malformed, jsonToMap returns null and the put below
                        // throws. The catch swallows that exception and sign stays empty.
                        params = jsonToMap(paramContent);
                    }
                    String url = request.url().url().toString();
                    if (!XStringUtils.isEmpty(url) && (url.contains("usrId") || url.contains("usrHash"))) {
                        params.put("usrId", UserInfoUtils.getUsrId());
                        params.put("usrHash", UserInfoUtils.getUsrHash());
                    }
                    sign = XUtils.getSign(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Request.Builder builder = request.newBuilder();
        builder.addHeader("sign", sign);

        Request signedRequest = builder.build();

        // the user hash is kept out of the log
        HttpUrl loggedUrl = signedRequest.url().newBuilder().removeAllQueryParameters("usrHash").build();
        String currentUrl = loggedUrl.toString();
        //获取response 对象并返回
        Response response = chain.proceed(signedRequest);
        Log.e(TAG, "\n");
        Log.e(TAG, "||========================================请求开始========================================");
        Log.e(TAG, "||请求链接: " + currentUrl);
        // Logs the original request rebuilt with the stripped URL, so the added sign header does
        // not appear in the parameters shown.
        Log.e(TAG, "||请求参数: " + XHttpUtils.getRequestInfo(request.newBuilder().url(loggedUrl).build()));
        Log.e(TAG, "||请求响应: " + XHttpUtils.getResponseInfo(response));
        Log.e(TAG, "||========================================请求结束========================================");
        return response;
    }

    /**
     * Serializes the body into an Okio buffer and reads it back as UTF-8 text.
     */
    private String getParamContent(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    /**
     * Recursively flattens JSON into maps. Object keys stay as keys, array elements are keyed by
     * their index as a string, nested containers become nested maps and scalars become trimmed
     * strings. For example, [{"k":1},2] gives {"0": {"k": "1"}, "1": "2"}. Text that does not
     * start with [ or { yields an empty map, and a JSONException while parsing returns null.
     */
    public Map<String, Object> jsonToMap(String json) {
        json = json.trim();
        Map<String, Object> map = new HashMap<>();
        try {
            if (json.charAt(0) == '[') {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    Object value = array.get(i);
                    if ((value instanceof JSONArray) || (value instanceof JSONObject)) {
                        map.put("" + i, jsonToMap(value.toString().trim()));
                    } else {
                        map.put("" + i, array.getString(i));
                    }
                }
            } else if (json.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(json);
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = jsonObject.get(key);
                    if ((value instanceof JSONArray) || (value instanceof JSONObject)) {
                        map.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        map.put(key, value.toString().trim());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return map;
    }
}
