/*
 * Builds an order request as a JSONObject and signs it. Fixed and generated fields go into the
 * JSON, and a chosen subset is copied to a map. That subset is ordered by MD5Utils.sortMap, hashed
 * with MD5Utils.getMD5, upper-cased and stored as the "sign" field.
 */
package com.dev.common.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TestUtUtils {
    /**
     * Returns the signed JSON, or null if any step throws, including a JSONException from put or
     * getString, so callers must test for null.
     */
    public static JSONObject test() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", "10");
            json.put("sign_type", "MD5");
            json.put("mer_no", "YOUR_MERCHANT_NO");
            json.put("mer_key", "YOUR_MERCHANT_KEY");
            // Order number, creation time and expiry come from AppUtils; expire_time is put into
            // the JSON but not copied into the signed map.
            json.put("mer_order_no", AppUtils.getOrderNumber());
            json.put("create_time", AppUtils.getOrderTime());
            json.put("expire_time", AppUtils.getOrderExpireTime());
            json.put("order_amt", "0.01");
            json.put("notify_url", "http://sandcash/notify");
            json.put("return_url", "https://www.taobao.com");
            json.put("create_ip", "172_12_12_12");
            json.put("goods_name", "测试商品");
            json.put("store_id", "100001");
            json.put("product_code", "00000001");
            json.put("clear_cycle","0");
            JSONObject payExtraJson = new JSONObject();
            payExtraJson.put("userId", "00001");
            payExtraJson.put("nickName", "哈哈哈哈");
            // pay_extra is stored as the nested object's JSON text, so getString below returns
            // that text and it is signed verbatim.
            json.put("pay_extra", payExtraJson.toString());
            json.put("accsplit_flag", "NO");
            json.put("jump_scheme", "sandcash://scpay");
            json.put("activity_no", "");
            json.put("benefit_amount", "");
            json.put("extend", "123");
            // Only the keys copied here are signed; expire_time, goods_name, product_code,
            // clear_cycle and jump_scheme travel unsigned.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("version", json.getString("version"));
            paramsMap.put("mer_no", json.getString("mer_no"));
            paramsMap.put("mer_key", json.getString("mer_key"));
            paramsMap.put("mer_order_no", json.getString("mer_order_no"));
            paramsMap.put("create_time", json.getString("create_time"));
            paramsMap.put("order_amt", json.getString("order_amt"));
            paramsMap.put("notify_url", json.getString("notify_url"));
            paramsMap.put("return_url", json.getString("return_url"));
            paramsMap.put("create_ip", json.getString("create_ip"));
            paramsMap.put("store_id", json.getString("store_id"));
            paramsMap.put("pay_extra", json.getString("pay_extra"));
            paramsMap.put("accsplit_flag", json.getString("accsplit_flag"));
            paramsMap.put("sign_type", json.getString("sign_type"));
            // Optional fields are signed only when non-empty: activity_no and benefit_amount are
            // "", so TextUtils.isEmpty skips them, while extend "123" is added.
            if (!TextUtils.isEmpty(json.optString("activity_no"))) {
                paramsMap.put("activity_no", json.getString("activity_no"));
            }
            if (!TextUtils.isEmpty(json.optString("benefit_amount"))) {
                paramsMap.put("benefit_amount", json.getString("benefit_amount"));
            }
            if (!TextUtils.isEmpty(json.optString("extend"))) {
                paramsMap.put("extend", json.getString("extend"));
            }

            // sign string: sorted key=value pairs joined by '&', then the signing key
            List<Map.Entry<String, String>> sortedEntries = MD5Utils.sortMap(paramsMap);
            StringBuilder builder = new StringBuilder();
            // Every pair ends with "&", so the last pair runs straight into the key suffix, e.g.
            // a=1&b=2&key=K.
            for (Map.Entry<String, String> entry : sortedEntries) {
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(entry.getValue());
                builder.append("&");
            }
            builder.append("key");
            builder.append("=");
            builder.append("YOUR_SIGN_KEY");
            // The digest is upper-cased before storing, and "sign" is added only after hashing, so
            // it is never part of its own input.
            String tmp = MD5Utils.getMD5(builder.toString()).toUpperCase();
            json.put("sign", tmp);
            return json;
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }

    }
}
